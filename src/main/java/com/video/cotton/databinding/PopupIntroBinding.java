/*
 * Base binding for the intro popup. It exposes the title bar and a bindable Detail, whose setter
 * is left to the implementation. The bind overloads attach the binding to a view inflated from
 * popup_intro, using the default or a given component.
 */
package com.video.cotton.databinding;

import androidx.databinding.Bindable;

import com.video.cotton.R;
import com.video.cotton.bean.Detail;

public abstract class PopupIntroBinding extends androidx.databinding.ViewDataBinding {
    public final com.hjq.bar.TitleBar titleBar;
  /**
   * Holds the Detail whose fields the implementation spreads across the intro's text views.
   */
  @Bindable
    protected Detail mDetail;
  protected PopupIntroBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
      , com.hjq.bar.TitleBar titleBar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }
  public abstract void setDetail(Detail Detail);
  public static PopupIntroBinding bind(android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PopupIntroBinding bind(android.view.View view, java.lang.Object component) {
      // The cast requires the view to be the root of the popup_intro layout.
      return (PopupIntroBinding)bind(component, view, R.layout.popup_intro);
  }
}
