/*
 * Holds the two views of the rank layout, a list and the paging refresh container, as public final
 * fields. The subclass fills them once in its constructor, and callers read them directly.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

public abstract class FragmentRankBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final PageRefreshLayout refreshLayout;

    protected FragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, PageRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
