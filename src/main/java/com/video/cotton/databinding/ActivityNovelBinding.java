/*
 * Declares the novel list screen's binding base: a title bar, a paging refresh layout, a recycler
 * view and two text views as final references, plus two bindable Integer counts. The counts have
 * concrete getters but abstract setters, so a subclass decides how a new count reaches the views.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;

public abstract class ActivityNovelBinding extends ViewDataBinding {
  /**
   * Collected-item count; it may be null, and the getter returns it unchanged.
   */
  @Bindable
  protected Integer collectCount;

  @Bindable
  protected Integer delCount;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView delCountText;

  @NonNull
  public final AppCompatTextView editText;

  protected ActivityNovelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, PageRefreshLayout refreshLayout, RecyclerView recyclerView,
      AppCompatTextView delCountText, AppCompatTextView editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.delCountText = delCountText;
    this.editText = editText;
  }

  /**
   * A subclass implements each setter; here that means storing the count, marking a dirty bit and
   * requesting a rebind.
   */
  public abstract void setCollectCount(@Nullable Integer collectCount);

  @Nullable
  public Integer getCollectCount() {
    return collectCount;
  }

  public abstract void setDelCount(@Nullable Integer delCount);

  @Nullable
  public Integer getDelCount() {
    return delCount;
  }
}
