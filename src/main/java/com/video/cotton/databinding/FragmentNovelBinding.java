/*
 * Exposes the five views of the novel layout that callers work with: an app bar, a banner, a type
 * list, the paging refresh container and a state layout. The subclass passes them in once from its
 * mapped slots, and the fields do not change after construction.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

public abstract class FragmentNovelBinding extends ViewDataBinding {
    public final AppBarLayout appBarClassify;
    public final Banner bannerHome;
    public final RecyclerView recyclerType;
    public final PageRefreshLayout refreshLayout;
    public final StateLayout state;

    protected FragmentNovelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarClassify, Banner bannerHome, RecyclerView recyclerType,
        PageRefreshLayout refreshLayout, StateLayout state) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarClassify = appBarClassify;
        this.bannerHome = bannerHome;
        this.recyclerType = recyclerType;
        this.refreshLayout = refreshLayout;
        this.state = state;
    }
}
