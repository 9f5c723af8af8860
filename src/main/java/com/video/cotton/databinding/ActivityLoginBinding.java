/*
 * Abstract binding for a login screen. It exposes the title bar, the account and password inputs,
 * the login button and two link texts, and it holds a LoginViewModel as its bindable variable. The
 * generated subclass binds both inputs both ways to the model's account and password values.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.ui.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView loginButton;

  @NonNull
  public final ShapeEditText accountInput;

  @NonNull
  public final ShapeEditText passwordInput;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final TextView registerText;

  /**
   * Read by the subclass when binding and by its text-change listeners. While it is null, typed
   * text is not stored anywhere.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The local field count from the subclass reserves observer slots for the model's two LiveData
   * values.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView loginButton, ShapeEditText accountInput, ShapeEditText passwordInput,
      TitleBar titleBar, TextView forgotPasswordText, TextView registerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.titleBar = titleBar;
    this.forgotPasswordText = forgotPasswordText;
    this.registerText = registerText;
  }

  /**
   * Implemented by the subclass, which stores the model and queues a rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
