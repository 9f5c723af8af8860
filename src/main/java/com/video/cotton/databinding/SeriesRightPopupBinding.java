/*
 * Gives typed access to the right-side series popup, a layout without variables holding a count
 * label and the RecyclerView of entries; the static methods inflate it or bind an existing root
 * through DataBindingUtil, and callers fill both views themselves.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The id-bearing views of layout/series_right_popup. Each field is set once, in the constructor.
 */
public abstract class SeriesRightPopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final RecyclerView recyclerSeries;

  /**
   * countText is slot 1 and recyclerSeries slot 2 of the subclass's mapped array, matching this
   * parameter order.
   */
  protected SeriesRightPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView countText,
      RecyclerView recyclerSeries) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.recyclerSeries = recyclerSeries;
  }

  @NonNull
  public static SeriesRightPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.series_right_popup, root, attachToRoot);
  }

  @NonNull
  public static SeriesRightPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.series_right_popup, null, false);
  }

  /**
   * Gives back the binding already on this root, or makes one; the cast fails for a view of
   * another layout.
   */
  public static SeriesRightPopupBinding bind(@NonNull View view) {
    return (SeriesRightPopupBinding) DataBindingUtil.bind(view);
  }
}
