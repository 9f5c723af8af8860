/*
 * Base binding for the DNS popup layout. It exposes the cancel and confirm text buttons and a
 * remember check box, and it has no data variables. The static bind methods return the binding for
 * an inflated dns_popup view, obtained from the data binding library with the given component or
 * the default one.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DnsPopupBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView cancelButton;
    public final androidx.appcompat.widget.AppCompatTextView confirmButton;
    public final androidx.appcompat.widget.AppCompatCheckBox rememberCheckBox;

    /**
     * Subclasses must pass the views in this order: cancel, confirm, then the check box.
     */
    protected DnsPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView cancelButton
        , androidx.appcompat.widget.AppCompatTextView confirmButton
        , androidx.appcompat.widget.AppCompatCheckBox rememberCheckBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.rememberCheckBox = rememberCheckBox;
    }

    /**
     * Uses the default binding component set in DataBindingUtil.
     */
    public static DnsPopupBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DnsPopupBinding bind(View view, Object component) {
        // The layout id lets the library check that the view was inflated from dns_popup before it
        // returns a binding.
        return (DnsPopupBinding)bind(component, view, com.video.cotton.R.layout.dns_popup);
    }
}
