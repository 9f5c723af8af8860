package com.core.engine.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.core.engine.R;

/**
 * Exposes the privacy popup's text and its two buttons under the names PrivacyPopup uses; the views
 * are the layout's tvPrivacy, tv_ok (agree) and tv_cancel (disagree), the ids of the module's R.
 */
public abstract class PopupPrivacyBinding extends ViewDataBinding {
    public final AppCompatTextView btnAgree;
    public final AppCompatTextView btnDisagree;
    public final AppCompatTextView tvPrivacyContent;

    protected PopupPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView btnAgree, AppCompatTextView btnDisagree, AppCompatTextView tvPrivacyContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAgree = btnAgree;
        this.btnDisagree = btnDisagree;
        this.tvPrivacyContent = tvPrivacyContent;
    }

    public static PopupPrivacyBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupPrivacyBinding bind(View view, Object component) {
        return (PopupPrivacyBinding) bind(component, view, R.layout.popup_privacy);
    }
}
