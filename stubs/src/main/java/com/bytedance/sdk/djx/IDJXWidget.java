// Stand-in for the Pangle short-drama SDK (DJX, not served here): a built widget and its fragment.
// The SDK never starts here, so none is ever built.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();
}
