/*
 * Holds the views of a layout with a top row, a frame container below it, and no bindable
 * variables. The top row contains a rounded search row with an icon and a text, plus a history
 * icon. The concrete binding locates the six views and passes them to the constructor, which
 * stores them unchanged.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class ActivityShortBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frShort;

    @NonNull
    public final AppCompatImageView ivHistory;

    @NonNull
    public final AppCompatImageView ivSearch;

    @NonNull
    public final ShapeLinearLayout llSearch;

    @NonNull
    public final LinearLayout llTopNovel;

    @NonNull
    public final AppCompatTextView tvHomeSearch;

    /**
     * Argument order must match the concrete caller. The two image views share a type, so swapping
     * them compiles but wires the wrong icon.
     */
    protected ActivityShortBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frShort, AppCompatImageView ivHistory, AppCompatImageView ivSearch,
        ShapeLinearLayout llSearch, LinearLayout llTopNovel, AppCompatTextView tvHomeSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frShort = frShort;
        this.ivHistory = ivHistory;
        this.ivSearch = ivSearch;
        this.llSearch = llSearch;
        this.llTopNovel = llTopNovel;
        this.tvHomeSearch = tvHomeSearch;
    }
}
