/*
 * Holds typed references to the views of a layout and one bindable keyword string. The layout has
 * a query field, back and close icons, a search label, a history list, and a result list inside a
 * status container. The concrete binding in the next file finds the views, passes them up through
 * the constructor and implements setKeyword. getKeyword only reads the stored field.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;

public abstract class ActivitySearchBookBinding extends ViewDataBinding {

    @NonNull
    public final EditText editQuery;

    @NonNull
    public final FrameLayout frContainer;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final StateLayout novelStatus;

    @NonNull
    public final RecyclerView recyclerContent;

    @NonNull
    public final RecyclerView recyclerHistory;

    @NonNull
    public final LinearLayout searchBack;

    @NonNull
    public final AppCompatTextView tvSearch;

    /**
     * Last keyword handed to setKeyword. It is null until one is set, and the binding pass reads
     * it when it refreshes the label.
     */
    @Bindable
    protected String mKeyword;

    /**
     * Only stores the views it is given, so the caller must find and cast them in this parameter
     * order. Swapping two arguments of the same type, such as the two RecyclerViews or the two
     * image views, still compiles but wires the wrong view.
     */
    protected ActivitySearchBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText editQuery, FrameLayout frContainer, AppCompatImageView ivBack,
        AppCompatImageView ivClose, LinearLayout llHistory, StateLayout novelStatus,
        RecyclerView recyclerContent, RecyclerView recyclerHistory, LinearLayout searchBack,
        AppCompatTextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editQuery = editQuery;
        this.frContainer = frContainer;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.llHistory = llHistory;
        this.novelStatus = novelStatus;
        this.recyclerContent = recyclerContent;
        this.recyclerHistory = recyclerHistory;
        this.searchBack = searchBack;
        this.tvSearch = tvSearch;
    }

    public abstract void setKeyword(@Nullable String keyword);

    /**
     * Returns the field as is, so it is null before the first setKeyword call.
     */
    @Nullable
    public String getKeyword() {
        return mKeyword;
    }
}
