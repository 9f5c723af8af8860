/*
 * Abstract binding for a registration screen. It exposes the title bar, the phone, code, password
 * and confirmation inputs, the submit button and an agreement text, and it holds a
 * LoginRegisterViewModel as its bindable variable for the generated subclass to bind.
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
import com.video.cotton.ui.LoginRegisterViewModel;

public abstract class ActivityLoginRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView submitButton;

  @NonNull
  public final ShapeEditText phoneInput;

  @NonNull
  public final ShapeEditText codeInput;

  @NonNull
  public final ShapeEditText passwordInput;

  @NonNull
  public final ShapeEditText confirmInput;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView agreementText;

  /**
   * Protected so that the generated subclass can store the model and read it during binding.
   */
  @Bindable
  protected LoginRegisterViewModel mViewModel;

  /**
   * Views arrive already resolved from the inflated layout, and the local field count reserves
   * observer slots for whatever the subclass observes.
   */
  protected ActivityLoginRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView submitButton, ShapeEditText phoneInput, ShapeEditText codeInput,
      ShapeEditText passwordInput, ShapeEditText confirmInput, TitleBar titleBar,
      TextView agreementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.titleBar = titleBar;
    this.agreementText = agreementText;
  }

  /**
   * Implemented by the generated subclass, and the annotation allows passing null.
   */
  public abstract void setViewModel(@Nullable LoginRegisterViewModel viewModel);
}
