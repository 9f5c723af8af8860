// Stand-in for the Pangle content SDK (DP, not served here): a built widget and its fragment. The
// SDK never starts here, so none is ever built.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
