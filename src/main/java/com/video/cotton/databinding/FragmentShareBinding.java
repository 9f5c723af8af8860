/*
 * Declares the share-list binding: eight views as public final fields, passed in once by a
 * subclass, and two observable values, visible and count. Their setters are abstract so the
 * subclass can flag a rebind when a value changes. No getters are declared, so the values are
 * readable only from subclasses.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentShareBinding extends ViewDataBinding {
    public final AppCompatImageView ivBack;
    public final RecyclerView recyclerView;
    public final com.hjq.bar.TitleBar titleBar;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvSubtitle;
    public final AppCompatTextView tvAction;
    public final com.hjq.shape.view.ShapeTextView btnShare;
    public final AppCompatTextView tvCount;
    /**
     * These use boxed types, so either value can be null until its setter runs.
     */
    @Bindable
    protected Boolean visible;
    @Bindable
    protected Integer count;

    protected FragmentShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView ivBack, RecyclerView recyclerView, com.hjq.bar.TitleBar titleBar,
        AppCompatTextView tvTitle, AppCompatTextView tvSubtitle, AppCompatTextView tvAction,
        com.hjq.shape.view.ShapeTextView btnShare, AppCompatTextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvAction = tvAction;
        this.btnShare = btnShare;
        this.tvCount = tvCount;
    }

    public abstract void setVisible(Boolean visible);

    public abstract void setCount(Integer count);
}
