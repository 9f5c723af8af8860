/*
 * Exposes the classify item's container and title text view as final fields, with static helpers
 * that inflate layout/classify_item or bind an inflated one through DataBindingUtil.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The id-bearing views of layout/classify_item. Each field is set once, in the constructor.
 */
public abstract class ClassifyItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Both views come from the generated subclass in this order, and the constructor only stores
   * them.
   */
  protected ClassifyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItem,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.classify_item, root, attachToRoot);
  }

  @NonNull
  public static ClassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the view.
    return DataBindingUtil.inflate(inflater, R.layout.classify_item, null, false);
  }

  public static ClassifyItemBinding bind(@NonNull View view) {
    // Throws ClassCastException if the view is the root of a different bound layout.
    return (ClassifyItemBinding) DataBindingUtil.bind(view);
  }
}
