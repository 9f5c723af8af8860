/*
 * Abstract base for the share popup's binding. It holds the close icon and the four tile
 * containers as final fields, which the generated subclass fills. Its bind methods attach a
 * binding to an already inflated view.
 */
package com.core.engine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.core.engine.R;

/**
 * Exposes the share popup's close icon and its four share tiles.
 */
public abstract class PopupShareBinding extends ViewDataBinding {
    public final AppCompatImageView ivClose;
    public final LinearLayout llCircle;
    public final LinearLayout llQq;
    public final LinearLayout llQz;
    public final LinearLayout llWx;

    /**
     * The subclass passes the views in this order: close icon, then the circle, qq, qz and wx
     * tiles.
     */
    protected PopupShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView ivClose, LinearLayout llCircle, LinearLayout llQq, LinearLayout llQz,
        LinearLayout llWx) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.llCircle = llCircle;
        this.llQq = llQq;
        this.llQz = llQz;
        this.llWx = llWx;
    }

    /**
     * Uses the default component set on DataBindingUtil; the view is expected to be the root of an
     * inflated popup_share layout.
     */
    public static PopupShareBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupShareBinding bind(View view, Object component) {
        // The result is cast to this type, so the binding made for R.layout.popup_share must be a
        // PopupShareBinding.
        return (PopupShareBinding) bind(component, view, R.layout.popup_share);
    }
}
