/*
 * Abstract binding for the classify screen. It holds the app bar, a LinearLayout, the content
 * list, the paging refresh layout, the title bar and the type label as public final fields, plus a
 * bindable type string. Subclasses implement setType to store the value and schedule a rebind.
 * getType just returns the stored field, which stays null until setType is called.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;

public abstract class ActivityClassifyBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarClassify;
    @NonNull
    public final LinearLayout llClassify;
    @NonNull
    public final RecyclerView recyclerContent;
    @NonNull
    public final PageRefreshLayout refreshContent;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final AppCompatTextView typeView;
    @Bindable
    protected String type;

    protected ActivityClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarClassify, LinearLayout llClassify, RecyclerView recyclerContent
        , PageRefreshLayout refreshContent, TitleBar titleBar, AppCompatTextView typeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarClassify = appBarClassify;
        this.llClassify = llClassify;
        this.recyclerContent = recyclerContent;
        this.refreshContent = refreshContent;
        this.titleBar = titleBar;
        this.typeView = typeView;
    }
    public abstract void setType(@Nullable String type);
    @Nullable
    public String getType() {
        return type;
    }
}
