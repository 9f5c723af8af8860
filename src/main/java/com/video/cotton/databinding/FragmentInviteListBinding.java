/*
 * Holds the two views of the invite list layout, a paging refresh container and a list, as public
 * final fields. The subclass fills them once in its constructor, and callers read them directly.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

public abstract class FragmentInviteListBinding extends ViewDataBinding {
    public final PageRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    protected FragmentInviteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PageRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
