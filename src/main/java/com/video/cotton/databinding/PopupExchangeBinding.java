/*
 * Base binding for the exchange popup. It holds the cancel and exchange buttons, the amount input,
 * and the error and title text views, along with a bindable amount string. The implementation
 * class supplies setAmount, which stores the string and requests a rebind. The bind overloads
 * attach the binding to an inflated popup_exchange view.
 */
package com.video.cotton.databinding;

import androidx.databinding.Bindable;

import com.video.cotton.R;

public abstract class PopupExchangeBinding extends androidx.databinding.ViewDataBinding {
    public final com.hjq.shape.view.ShapeTextView btnCancel;
    public final com.hjq.shape.view.ShapeTextView btnExchange;
    public final com.hjq.shape.view.ShapeEditText etExchangeAmount;
    public final android.widget.TextView tvError;
    public final android.widget.TextView tvTitle;
  /**
   * Last amount set through setAmount. It is protected so that the implementation can read it in
   * its bind pass.
   */
  @Bindable
    protected String mAmount;
  protected PopupExchangeBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
      , com.hjq.shape.view.ShapeTextView btnCancel, com.hjq.shape.view.ShapeTextView btnExchange
      , com.hjq.shape.view.ShapeEditText etExchangeAmount, android.widget.TextView tvError
      , android.widget.TextView tvTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnExchange = btnExchange;
    this.etExchangeAmount = etExchangeAmount;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }
  public abstract void setAmount(String Amount);
  public static PopupExchangeBinding bind(android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PopupExchangeBinding bind(android.view.View view, java.lang.Object component) {
      // Casts to this type, so the view must come from the popup_exchange layout.
      return (PopupExchangeBinding)bind(component, view, R.layout.popup_exchange);
  }
}
