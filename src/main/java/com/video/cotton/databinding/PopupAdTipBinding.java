/*
 * Base binding for a popup layout with three text views: a tip, a cancel view and an agree view.
 * The static bind methods attach a binding to an already inflated popup_ad_tip view, using the
 * default component unless one is passed in.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

public abstract class PopupAdTipBinding extends ViewDataBinding {

  public final AppCompatTextView tvAgree;
  public final AppCompatTextView tvCancel;
  public final AppCompatTextView tipView;

  protected PopupAdTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvAgree, AppCompatTextView tvCancel, AppCompatTextView tipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tipView = tipView;
  }

  public static PopupAdTipBinding bind(View rootView) {
    return bindWithComponent(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAdTipBinding bindWithComponent(View rootView, Object bindingComponent) {
    // The result is cast to this type, so the view must come from the popup_ad_tip layout whose id
    // is passed here.
    return (PopupAdTipBinding) bind(bindingComponent, rootView, R.layout.popup_ad_tip);
  }
}
