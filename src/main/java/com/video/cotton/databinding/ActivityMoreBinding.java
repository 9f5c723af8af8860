/*
 * Declares a settings-style screen's binding base: three LinearLayout rows and a title bar as
 * final view references, plus three bindable strings that a subclass stores and may show in text
 * views.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

public abstract class ActivityMoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The three strings have no getters here; only subclass setters write them.
   */
  @Bindable
  protected String firstText;

  @Bindable
  protected String secondText;

  @Bindable
  protected String thirdText;

  /**
   * The four views are stored once in final fields, in the order the subclass passes them.
   */
  protected ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAbout, LinearLayout llCheck, LinearLayout llClear, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAbout = llAbout;
    this.llCheck = llCheck;
    this.llClear = llClear;
    this.titleBar = titleBar;
  }
}
