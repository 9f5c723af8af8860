/*
 * Base type for a novel item binding: it exposes the root FrameLayout as container and holds two
 * bindable values, a DBBook and a separate label string, that a subclass renders.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.novel.DBBook;

public abstract class NovelItemBinding extends ViewDataBinding {
    public final FrameLayout container;


    @Bindable
    protected String label;

    @Bindable
    protected DBBook book;


    protected NovelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
            }

}
