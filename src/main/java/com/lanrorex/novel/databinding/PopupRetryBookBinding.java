/*
 * Abstract binding for the retry-book popup layout. It exposes a LinearLayout and three text views
 * as public final fields, which a subclass supplies through the constructor. The static bind
 * methods attach to a view already inflated from R.layout.popup_retry_book.
 */
package com.lanrorex.novel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.novel.R;

public abstract class PopupRetryBookBinding extends ViewDataBinding {
  /**
   * Despite its name, this is the ll_back container in slot 1. The layout's top view is a card
   * that the subclass keeps privately.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView tvChange;

  @NonNull
  public final AppCompatTextView tvRetry;

  @NonNull
  public final AppCompatTextView tvTip;

  protected PopupRetryBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, AppCompatTextView tvChange, AppCompatTextView tvRetry,
      AppCompatTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tvChange = tvChange;
    this.tvRetry = tvRetry;
    this.tvTip = tvTip;
  }

  @NonNull
  public static PopupRetryBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupRetryBookBinding bind(@NonNull View view, Object bindingComponent) {
    return (PopupRetryBookBinding)bind(bindingComponent, view, R.layout.popup_retry_book);
  }
}
