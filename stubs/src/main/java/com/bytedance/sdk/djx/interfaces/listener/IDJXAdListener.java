// Stand-in for the Pangle short-drama SDK (DJX, not served here): the app's listener for the feed's
// ad events. The SDK never starts here, so no event comes; subclasses override nothing.
package com.bytedance.sdk.djx.interfaces.listener;

public abstract class IDJXAdListener {
}
