package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.ui.RegisterViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The views of layout/activity_register. The constructor's view arguments follow the order of the
 * subclass's casts; each field is set once.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnGetCode;

  @NonNull
  public final ShapeTextView btnRegister;

  @NonNull
  public final ShapeEditText addressEdit;

  @NonNull
  public final ShapeEditText codeEdit;

  @NonNull
  public final ShapeEditText confirmPasswordEdit;

  @NonNull
  public final ShapeEditText emailEdit;

  @NonNull
  public final ShapeEditText extraEdit;

  @NonNull
  public final ShapeEditText inviteEdit;

  @NonNull
  public final ShapeEditText nicknameEdit;

  @NonNull
  public final ShapeEditText passwordEdit;

  @NonNull
  public final ShapeEditText phoneEdit;

  @NonNull
  public final ShapeEditText remarkEdit;

  @NonNull
  public final ImageView ivCaptcha;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final LinearLayout loginLayout;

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

  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView btnGetCode,
      ShapeTextView btnRegister,
      ShapeEditText addressEdit,
      ShapeEditText codeEdit,
      ShapeEditText confirmPasswordEdit,
      ShapeEditText emailEdit,
      ShapeEditText extraEdit,
      ShapeEditText inviteEdit,
      ShapeEditText nicknameEdit,
      ShapeEditText passwordEdit,
      ShapeEditText phoneEdit,
      ShapeEditText remarkEdit,
      ImageView ivCaptcha,
      LinearLayout agreementLayout,
      LinearLayout loginLayout,
      TitleBar titleBar,
      TextView tvAccountTab,
      TextView tvEmailTab,
      TextView tvToLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnRegister = btnRegister;
    this.addressEdit = addressEdit;
    this.codeEdit = codeEdit;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.emailEdit = emailEdit;
    this.extraEdit = extraEdit;
    this.inviteEdit = inviteEdit;
    this.nicknameEdit = nicknameEdit;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.remarkEdit = remarkEdit;
    this.ivCaptcha = ivCaptcha;
    this.agreementLayout = agreementLayout;
    this.loginLayout = loginLayout;
    this.titleBar = titleBar;
    this.tvAccountTab = tvAccountTab;
    this.tvEmailTab = tvEmailTab;
    this.tvToLogin = tvToLogin;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_register, null, false);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return (ActivityRegisterBinding) DataBindingUtil.bind(view);
  }
}
