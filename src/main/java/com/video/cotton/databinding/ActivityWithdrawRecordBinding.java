/*
 * Holds public references to a layout's refresh layout, withdrawal list and title bar, each set
 * once through the constructor; it declares no bindable variable, so callers only read these
 * views.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;

public abstract class ActivityWithdrawRecordBinding extends ViewDataBinding {
  public final PageRefreshLayout refreshLayout;

  public final RecyclerView recyclerWithdraw;

  public final TitleBar titleBar;

  protected ActivityWithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout refreshLayout, RecyclerView recyclerWithdraw, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerWithdraw = recyclerWithdraw;
    this.titleBar = titleBar;
  }
}
