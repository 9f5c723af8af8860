/*
 * Declares the views of a detail layout and one bindable Topic. The layout has a collapsing app
 * bar, a toolbar, a back icon, a paging refresh container around a list, and text items. The
 * concrete binding fills the fields through the constructor and implements setTopic. That method
 * stores the topic and triggers the pass that copies the topic's picture, name and blurb into
 * views. No getter for the topic is declared.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.Topic;

public abstract class ActivityTopicDetailsBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout barTopic;

    @NonNull
    public final CollapsingToolbarLayout collBar;

    @NonNull
    public final Toolbar detailToolbar;

    @NonNull
    public final ShapeImageView ivBack;

    @NonNull
    public final ShapeLinearLayout llDetails;

    @NonNull
    public final RecyclerView recyclerTopicDetails;

    @NonNull
    public final PageRefreshLayout refreshTopicDetails;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final ShapeTextView tvYp;

    /**
     * Current topic, possibly null; when it is null, the binding pass passes null for each value
     * to the adapters.
     */
    @Bindable
    protected Topic mTopic;

    /**
     * Stores the views only. The concrete binding's pass fills title with the topic's blurb.
     */
    protected ActivityTopicDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout barTopic, CollapsingToolbarLayout collBar, Toolbar detailToolbar,
        ShapeImageView ivBack, ShapeLinearLayout llDetails, RecyclerView recyclerTopicDetails,
        PageRefreshLayout refreshTopicDetails, AppCompatTextView title, ShapeTextView tvYp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barTopic = barTopic;
        this.collBar = collBar;
        this.detailToolbar = detailToolbar;
        this.ivBack = ivBack;
        this.llDetails = llDetails;
        this.recyclerTopicDetails = recyclerTopicDetails;
        this.refreshTopicDetails = refreshTopicDetails;
        this.title = title;
        this.tvYp = tvYp;
    }

    /**
     * The concrete binding writes mTopic here and marks it dirty, so it is the only way to change
     * what the views show.
     */
    public abstract void setTopic(@Nullable Topic topic);
}
