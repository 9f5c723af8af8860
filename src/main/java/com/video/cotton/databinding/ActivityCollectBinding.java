/*
 * Holds typed references to the views of a collection screen with a delete bar, plus one bindable
 * value, the selected item count. A concrete subclass fills the view fields through the protected
 * constructor and implements setSelectedCount to store the count and trigger a rebind. The fields
 * are final, so the views stay fixed once the binding exists.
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

public abstract class ActivityCollectBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView deleteText;

  @NonNull
  public final AppCompatTextView collectSelectText;

  @NonNull
  public final AppCompatTextView selectAllText;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Null is allowed here; the implementation unboxes it with safeUnbox, so a null count behaves
   * like zero.
   */
  @Bindable
  protected Integer mSelectedCount;

  protected ActivityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView deleteText, AppCompatTextView collectSelectText,
      AppCompatTextView selectAllText, LinearLayout bottomBar, RecyclerView recyclerView,
      PageRefreshLayout refreshLayout, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteText = deleteText;
    this.collectSelectText = collectSelectText;
    this.selectAllText = selectAllText;
    this.bottomBar = bottomBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  /**
   * The implementation stores the count, marks it dirty and requests a rebind; the views change on
   * the next binding pass, not inside this call.
   */
  public abstract void setSelectedCount(@Nullable Integer selectedCount);
}
