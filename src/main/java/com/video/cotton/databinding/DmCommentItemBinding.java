/*
 * Base binding for a single-image comment item: it exposes the image view and holds the
 * DmCommentData whose drawable and select state the implementation shows.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.DmCommentData;

public abstract class DmCommentItemBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView imageView;

    @Bindable
    protected DmCommentData mItem;

    protected DmCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
