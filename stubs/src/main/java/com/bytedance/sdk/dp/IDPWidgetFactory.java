// Stand-in for the Pangle content SDK (DP, not served here): builds the video feed widget (DPSdk's
// not-started factory builds none).
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);
}
