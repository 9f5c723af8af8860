package com.core.engine.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.core.engine.R;

/**
 * Exposes the privacy popup's text and its two buttons (tv_ok agrees, tv_cancel disagrees).
 */
public abstract class PopupPrivacyBinding extends ViewDataBinding {
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvOk;
    public final AppCompatTextView tvPrivacy;

    protected PopupPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView tvCancel, AppCompatTextView tvOk, AppCompatTextView tvPrivacy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvPrivacy = tvPrivacy;
    }

    public static PopupPrivacyBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupPrivacyBinding bind(View view, Object component) {
        return (PopupPrivacyBinding) bind(component, view, R.layout.popup_privacy);
    }
}
