/*
 * Abstract binding for the change password screen. It exposes the title bar, three password fields
 * and the confirm button as public final fields, which the subclass constructor fills from the
 * mapped views. It declares no bound variables, so it only holds view references.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {

    @NonNull
    public final ShapeTextView btnConfirm;
    @NonNull
    public final AppCompatEditText etConfirmPassword;
    @NonNull
    public final AppCompatEditText etCurrentPassword;
    @NonNull
    public final AppCompatEditText etNewPassword;
    @NonNull
    public final TitleBar titleBar;

    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeTextView btnConfirm, AppCompatEditText etConfirmPassword, AppCompatEditText etCurrentPassword,
         AppCompatEditText etNewPassword, TitleBar titleBar) {
        // The three edit fields arrive in the order confirm, current, new. All three share one
        // type, so swapping arguments at the call site would mix them up without any error.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etConfirmPassword = etConfirmPassword;
        this.etCurrentPassword = etCurrentPassword;
        this.etNewPassword = etNewPassword;
        this.titleBar = titleBar;
    }

}
