/*
 * Exposes the cancel and confirm buttons and the remember check box of a source-change popup, and
 * offers static helpers that attach a binding to a view inflated from change_source_popup.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

public abstract class ChangeSourcePopupBinding extends ViewDataBinding {
  public final AppCompatTextView cancelButton;

  public final AppCompatTextView confirmButton;

  public final AppCompatCheckBox rememberCheckBox;

  protected ChangeSourcePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancelButton, AppCompatTextView confirmButton,
      AppCompatCheckBox rememberCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.rememberCheckBox = rememberCheckBox;
  }

  /**
   * Uses the default binding component set on DataBindingUtil, if one was set.
   */
  public static ChangeSourcePopupBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeSourcePopupBinding bind(View view, Object component) {
    return (ChangeSourcePopupBinding)bind(component, view, R.layout.change_source_popup);
  }
}
