/*
 * Declares the search screen's twelve view references as public final fields that callers use
 * directly. The constructor fills them once from the views a concrete subclass finds in the
 * inflated layout.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;

/**
 * 搜索
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText editQuery;
    @NonNull
    public final FrameLayout frBanner;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final RecyclerView recyclerContent;
    @NonNull
    public final RecyclerView recyclerHot;
    @NonNull
    public final RecyclerView recyclerTip;
    @NonNull
    public final PageRefreshLayout refreshContent;
    @NonNull
    public final PageRefreshLayout refreshHot;
    @NonNull
    public final LinearLayout searchBack;
    @NonNull
    public final StateLayout stateTip;
    @NonNull
    public final AppCompatTextView tvSearch;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observed fields;
     * ActivitySearchBindingImpl passes 0. A subclass must pass its views in exactly this parameter
     * order.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText editQuery, FrameLayout frBanner, AppCompatImageView ivBack,
        AppCompatImageView ivClose, RecyclerView recyclerContent, RecyclerView recyclerHot,
        RecyclerView recyclerTip, PageRefreshLayout refreshContent,
        PageRefreshLayout refreshHot, LinearLayout searchBack, StateLayout stateTip,
        AppCompatTextView tvSearch) {
        // The base class has to be set up first, after which each final field is assigned exactly
        // once.
        super(_bindingComponent, _root, _localFieldCount);
        this.editQuery = editQuery;
        this.frBanner = frBanner;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.recyclerContent = recyclerContent;
        this.recyclerHot = recyclerHot;
        this.recyclerTip = recyclerTip;
        this.refreshContent = refreshContent;
        this.refreshHot = refreshHot;
        this.searchBack = searchBack;
        this.stateTip = stateTip;
        this.tvSearch = tvSearch;
    }
}
