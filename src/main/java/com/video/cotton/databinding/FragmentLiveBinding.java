/*
 * Holds the two views of the live layout, a paging refresh container and a list, as public final
 * fields. The subclass sets them once from its mapped slots, and they do not change afterwards.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

public abstract class FragmentLiveBinding extends ViewDataBinding {
    public final PageRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    protected FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PageRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
