/*
 * Abstract binding base for the download list layout. Subclasses hand the resolved views to the
 * constructor and implement setDelCount, which stores the count and schedules a rebind.
 * getDelCount returns the last value set, which is null until setDelCount is first called.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;

/**
 * Base for the download list: the title bar, the refreshable list and the select/delete bar, all
 * fixed at construction, and the bindable count of checked items.
 */
public abstract class ActivityDownBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView collectDel;

  @NonNull
  public final AppCompatTextView collectSel;

  @NonNull
  public final LinearLayout downBottom;

  @NonNull
  public final RecyclerView recordRecycler;

  @NonNull
  public final PageRefreshLayout recordRefresh;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected Integer delCount;

  protected ActivityDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView collectDel, AppCompatTextView collectSel, LinearLayout downBottom,
      RecyclerView recordRecycler, PageRefreshLayout recordRefresh, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectDel = collectDel;
    this.collectSel = collectSel;
    this.downBottom = downBottom;
    this.recordRecycler = recordRecycler;
    this.recordRefresh = recordRefresh;
    this.titleBar = titleBar;
  }

  /**
   * Implementations must store the value, mark the binding dirty and request a rebind, or the
   * delete label keeps its old text.
   */
  public abstract void setDelCount(@Nullable Integer delCount);

  @Nullable
  public Integer getDelCount() {
    return delCount;
  }
}
