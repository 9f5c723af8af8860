/*
 * Declares typed, final view handles for a layout binding: a content frame, three image views, a
 * tip row and a plain state view. All are assigned once in the constructor. There are no bindable
 * variables, so a subclass only supplies the views.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class FragmentShortBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frContent;
    @NonNull
    public final AppCompatImageView ivCollect;
    @NonNull
    public final AppCompatImageView ivHistory;
    @NonNull
    public final AppCompatImageView ivSearch;
    @NonNull
    public final ShapeLinearLayout llTip;
    @NonNull
    public final View stateView;

    /**
     * Parameter order, not type, decides which field each view lands in, since three of the
     * parameters are AppCompatImageView.
     */
    protected FragmentShortBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frContent, AppCompatImageView ivCollect, AppCompatImageView ivHistory, AppCompatImageView ivSearch, ShapeLinearLayout llTip, View stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frContent = frContent;
        this.ivCollect = ivCollect;
        this.ivHistory = ivHistory;
        this.ivSearch = ivSearch;
        this.llTip = llTip;
        this.stateView = stateView;
    }
}
