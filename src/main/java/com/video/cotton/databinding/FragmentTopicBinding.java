/*
 * Holds three final view handles, assigned once by the subclass constructor: a title bar, a paged
 * refresh layout and a recycler. There are no bindable variables, so the binding only gives typed
 * access to these views.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;

public abstract class FragmentTopicBinding extends ViewDataBinding {

    @NonNull
    public final TitleBar rankBar;
    @NonNull
    public final RecyclerView recyclerTopic;
    @NonNull
    public final PageRefreshLayout refreshTopic;

    protected FragmentTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBar rankBar, RecyclerView recyclerTopic, PageRefreshLayout refreshTopic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankBar = rankBar;
        this.recyclerTopic = recyclerTopic;
        this.refreshTopic = refreshTopic;
    }
}
