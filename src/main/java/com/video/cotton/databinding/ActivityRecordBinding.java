/*
 * Holds six views of the record layout as final fields, assigned once by a constructor that the
 * generated subclass calls with the views it looked up by id.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;

/**
 * Binding for the play-record screen (activity_record). It declares no variables, so it only
 * hands out view references.
 */
public abstract class ActivityRecordBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView collectDel;

    @NonNull
    public final AppCompatTextView collectSel;

    @NonNull
    public final LinearLayout downBom;

    @NonNull
    public final RecyclerView recordRecycler;

    @NonNull
    public final PageRefreshLayout recordRefresh;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The order is collectDel, collectSel, downBom, recordRecycler, recordRefresh, titleBar, and
     * the subclass fills these from slots 6 down to 1.
     */
    protected ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView collectDel, AppCompatTextView collectSel, LinearLayout downBom,
        RecyclerView recordRecycler, PageRefreshLayout recordRefresh, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectDel = collectDel;
        this.collectSel = collectSel;
        this.downBom = downBom;
        this.recordRecycler = recordRecycler;
        this.recordRefresh = recordRefresh;
        this.titleBar = titleBar;
    }
}
