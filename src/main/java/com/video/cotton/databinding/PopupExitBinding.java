/*
 * Base binding for the exit popup. It exposes a frame container and two text views, plus a
 * bindable title string. The implementation provides setTitle, which stores the title and triggers
 * a rebind. The bind overloads attach the binding to a view inflated from popup_exit.
 */
package com.video.cotton.databinding;

import androidx.databinding.Bindable;

import com.video.cotton.R;

public abstract class PopupExitBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.FrameLayout root;
    public final androidx.appcompat.widget.AppCompatTextView tvExitTitle;
    public final androidx.appcompat.widget.AppCompatTextView tvCancel;
  /**
   * Holds the title that the implementation formats into the exit message. It is read only during
   * a bind pass.
   */
  @Bindable
    protected String mTitle;
  protected PopupExitBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
      , android.widget.FrameLayout root, androidx.appcompat.widget.AppCompatTextView tvExitTitle
      , androidx.appcompat.widget.AppCompatTextView tvCancel
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tvExitTitle = tvExitTitle;
    this.tvCancel = tvCancel;
  }
  public abstract void setTitle(String Title);
  public static PopupExitBinding bind(android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PopupExitBinding bind(android.view.View view, java.lang.Object component) {
      // The cast assumes the view is the root of the popup_exit layout.
      return (PopupExitBinding)bind(component, view, R.layout.popup_exit);
  }
}
