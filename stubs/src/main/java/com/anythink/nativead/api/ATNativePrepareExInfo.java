// Stand-in for the TopOn/AnyThink ad SDK (not served here): which child views of a native ad are
// clickable. The app passes none, so it holds none.
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareExInfo {
    private final List<View> clickViewList = new ArrayList<>();

    public List<View> getClickViewList() {
        return clickViewList;
    }
}
