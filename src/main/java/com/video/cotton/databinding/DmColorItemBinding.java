/*
 * Base binding for a color swatch item: it exposes the swatch image and its enclosing frame as
 * public fields and holds the bound DmColorItem, which the implementation class reads and writes.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.video.cotton.bean.DmColorItem;

public abstract class DmColorItemBinding extends ViewDataBinding {

    public final com.hjq.shape.view.ShapeImageView colorImage;
    public final ShapeFrameLayout rootFrame;

    @Bindable
    protected DmColorItem mItem;

    /**
     * Subclasses must pass the image first, then the frame. The count is how many observable
     * objects the base class tracks.
     */
    protected DmColorItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.view.ShapeImageView colorImage
        , ShapeFrameLayout rootFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorImage = colorImage;
        this.rootFrame = rootFrame;
    }
}
