// Stand-in for the Pangle short-drama SDK (DJX, not served here): one short drama.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public int index;
    public String title;
    public String coverImage;
    public String desc;
}
