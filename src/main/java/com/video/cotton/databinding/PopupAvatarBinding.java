/*
 * Base binding for a popup layout holding a RecyclerView and a PageRefreshLayout, both exposed as
 * public fields for the caller to configure. The static bind methods attach a binding to an
 * already inflated popup_avatar view, using the default component unless one is given.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.video.cotton.R;

public abstract class PopupAvatarBinding extends ViewDataBinding {

  public final RecyclerView recyclerHeader;
  public final PageRefreshLayout refreshLayout;

  protected PopupAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerHeader, PageRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerHeader = recyclerHeader;
    this.refreshLayout = refreshLayout;
  }

  public static PopupAvatarBinding bind(View rootView) {
    return bindWithComponent(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAvatarBinding bindWithComponent(View rootView, Object bindingComponent) {
    return (PopupAvatarBinding) bind(bindingComponent, rootView, R.layout.popup_avatar);
  }
}
