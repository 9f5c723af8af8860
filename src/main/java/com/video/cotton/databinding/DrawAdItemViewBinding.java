/*
 * Base binding for an ad item whose only exposed view is a frame for video content, plus the
 * DrawItem set on it.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.DrawItem;

public abstract class DrawAdItemViewBinding extends ViewDataBinding {

    public final FrameLayout videoLayout;

    @Bindable
    protected DrawItem mItem;

    protected DrawAdItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout videoLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoLayout = videoLayout;
    }
}
