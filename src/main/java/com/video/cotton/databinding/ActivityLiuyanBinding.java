/*
 * Abstract view holder for a screen with a title bar, a content text, a paged refresh list and a
 * reply button. It exposes those views as public final fields and declares no bindable variable,
 * so no data is bound to the layout.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

public abstract class ActivityLiuyanBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final ShapeTextView replyText;

  /**
   * The generated subclass passes in views it has already found in the inflated layout, and it
   * passes a local field count of zero because it observes nothing.
   */
  protected ActivityLiuyanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, PageRefreshLayout refreshLayout, TitleBar titleBar,
      AppCompatTextView contentText, ShapeTextView replyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.contentText = contentText;
    this.replyText = replyText;
  }
}
