/*
 * Gives typed access to the series list popup: a count label, a sort row holding a text and an
 * icon, and the RecyclerView of entries. The layout binds no variables, so callers set texts,
 * icons and the adapter themselves, and the static methods inflate or bind it through
 * DataBindingUtil.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The id-bearing views of layout/series_popup. Each field is set once, in the constructor.
 */
public abstract class SeriesPopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RecyclerView recyclerSeries;

  @NonNull
  public final AppCompatImageView sortIcon;

  @NonNull
  public final AppCompatTextView sortText;

  /**
   * Parameters run alphabetically while the subclass's slots follow the layout, so it passes
   * bindings[1], [2], [5], [4], [3]; adding a view means keeping both orders in step.
   */
  protected SeriesPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView countText,
      LinearLayout llSort,
      RecyclerView recyclerSeries,
      AppCompatImageView sortIcon,
      AppCompatTextView sortText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.llSort = llSort;
    this.recyclerSeries = recyclerSeries;
    this.sortIcon = sortIcon;
    this.sortText = sortText;
  }

  @NonNull
  public static SeriesPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.series_popup, root, attachToRoot);
  }

  @NonNull
  public static SeriesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored.
    return DataBindingUtil.inflate(inflater, R.layout.series_popup, null, false);
  }

  public static SeriesPopupBinding bind(@NonNull View view) {
    return (SeriesPopupBinding) DataBindingUtil.bind(view);
  }
}
