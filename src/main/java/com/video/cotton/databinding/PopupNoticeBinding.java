/*
 * Base binding for the notice popup. It exposes the notice text view and the confirm view as
 * public final fields and has no bindable variables. The bind overloads attach it to a view
 * inflated from popup_notice, through either the default component or a supplied one.
 */
package com.video.cotton.databinding;

import com.video.cotton.R;

public abstract class PopupNoticeBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView tvNotice;
    public final com.hjq.shape.view.ShapeTextView tvConfirm;
  protected PopupNoticeBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatTextView tvNotice, com.hjq.shape.view.ShapeTextView tvConfirm
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNotice = tvNotice;
    this.tvConfirm = tvConfirm;
  }
  public static PopupNoticeBinding bind(android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PopupNoticeBinding bind(android.view.View view, java.lang.Object component) {
      // Casts to this type, so the view must be the root of the popup_notice layout.
      return (PopupNoticeBinding)bind(component, view, R.layout.popup_notice);
  }
}
