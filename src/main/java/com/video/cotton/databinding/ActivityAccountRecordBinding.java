/*
 * Abstract binding for the account record screen that holds its title bar, paging refresh layout
 * and list as public final fields. The subclass constructor sets them once from the mapped views,
 * and the class adds no variables of its own.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;

public abstract class ActivityAccountRecordBinding extends ViewDataBinding {

    @NonNull
    public final PageRefreshLayout recordRefresh;
    @NonNull
    public final RecyclerView recyclerAccount;
    @NonNull
    public final TitleBar titleBar;

    protected ActivityAccountRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PageRefreshLayout recordRefresh, RecyclerView recyclerAccount, TitleBar titleBar) {
        // _localFieldCount goes straight to ViewDataBinding; the implementing subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.recordRefresh = recordRefresh;
        this.recyclerAccount = recyclerAccount;
        this.titleBar = titleBar;
    }

}
