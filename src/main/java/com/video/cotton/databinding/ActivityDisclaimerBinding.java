/*
 * Holds typed references to a disclaimer screen's title bar and text view, with no bindable
 * variables. The subclass supplies both views through the protected constructor, and the final
 * fields keep them fixed for the binding's life.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

public abstract class ActivityDisclaimerBinding extends ViewDataBinding {

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView disclaimerText;

  protected ActivityDisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, AppCompatTextView disclaimerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.disclaimerText = disclaimerText;
  }
}
