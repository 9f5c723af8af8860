/*
 * Declares the register layout's nineteen views as final fields plus one bindable view model. The
 * constructor assigns each view once from the generated subclass. setViewModel is left to that
 * subclass, while getViewModel returns whatever mViewModel holds; no method here touches the
 * views.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.video.cotton.ui.RegisterViewModel;

/**
 * Base for the register screen: the two tab panels, their inputs and buttons, all fixed at
 * construction, and the bindable view model the inputs are two-way bound to.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final com.hjq.shape.view.ShapeTextView btnGetCode;

  @NonNull
  public final com.hjq.shape.view.ShapeTextView btnRegister;

  @NonNull
  public final com.hjq.shape.view.ShapeEditText phoneEdit;

  @NonNull
  public final com.hjq.shape.view.ShapeEditText passwordEdit;

  @NonNull
  public final com.hjq.shape.view.ShapeEditText confirmPasswordEdit;

  @NonNull
  public final com.hjq.shape.view.ShapeEditText codeEdit;

  @NonNull
  public final com.hjq.shape.view.ShapeEditText nicknameEdit;

  @NonNull
  public final com.hjq.shape.view.ShapeEditText inviteEdit;

  @NonNull
  public final com.hjq.shape.view.ShapeEditText emailEdit;

  @NonNull
  public final com.hjq.shape.view.ShapeEditText addressEdit;

  @NonNull
  public final com.hjq.shape.view.ShapeEditText remarkEdit;

  @NonNull
  public final com.hjq.shape.view.ShapeEditText extraEdit;

  @NonNull
  public final ImageView ivCaptcha;

  @NonNull
  public final LinearLayout llAccountRegister;

  @NonNull
  public final LinearLayout llEmailRegister;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAccountTab;

  @NonNull
  public final TextView tvEmailTab;

  @NonNull
  public final TextView tvToLogin;

  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * Takes the nineteen views in the same order as the fields, so the subclass's casts must list
   * them that way; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.hjq.shape.view.ShapeTextView btnGetCode,
      com.hjq.shape.view.ShapeTextView btnRegister,
      com.hjq.shape.view.ShapeEditText phoneEdit,
      com.hjq.shape.view.ShapeEditText passwordEdit,
      com.hjq.shape.view.ShapeEditText confirmPasswordEdit,
      com.hjq.shape.view.ShapeEditText codeEdit,
      com.hjq.shape.view.ShapeEditText nicknameEdit,
      com.hjq.shape.view.ShapeEditText inviteEdit,
      com.hjq.shape.view.ShapeEditText emailEdit,
      com.hjq.shape.view.ShapeEditText addressEdit,
      com.hjq.shape.view.ShapeEditText remarkEdit,
      com.hjq.shape.view.ShapeEditText extraEdit,
      ImageView ivCaptcha,
      LinearLayout llAccountRegister,
      LinearLayout llEmailRegister,
      TitleBar titleBar,
      TextView tvAccountTab,
      TextView tvEmailTab,
      TextView tvToLogin) {
    super(_bindingComponent, _root, _localFieldCount);

    this.btnGetCode = btnGetCode;
    this.btnRegister = btnRegister;
    this.phoneEdit = phoneEdit;
    this.passwordEdit = passwordEdit;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.codeEdit = codeEdit;
    this.nicknameEdit = nicknameEdit;
    this.inviteEdit = inviteEdit;
    this.emailEdit = emailEdit;
    this.addressEdit = addressEdit;
    this.remarkEdit = remarkEdit;
    this.extraEdit = extraEdit;
    this.ivCaptcha = ivCaptcha;
    this.llAccountRegister = llAccountRegister;
    this.llEmailRegister = llEmailRegister;
    this.titleBar = titleBar;
    this.tvAccountTab = tvAccountTab;
    this.tvEmailTab = tvEmailTab;
    this.tvToLogin = tvToLogin;
  }

  /**
   * Left abstract here; the field is protected, so outside callers change the model only through
   * this method.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    // Returns mViewModel as it is held; it starts null, since the constructor never sets it.
    return mViewModel;
  }
}
