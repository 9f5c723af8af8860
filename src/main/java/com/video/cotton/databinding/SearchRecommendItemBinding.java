/*
 * Gives typed access to the search recommendation row, a layout without variables: the static
 * methods inflate or bind it through DataBindingUtil, and the constructor keeps the two views the
 * subclass resolves.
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
 * The id-bearing views of layout/search_recommend_item. Each field is set once, in the constructor.
 */
public abstract class SearchRecommendItemBinding extends ViewDataBinding {
  /**
   * This is the layout's root view itself, the same object getRoot returns, so a listener set here
   * covers the whole row.
   */
  @NonNull
  public final LinearLayout frHot;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected SearchRecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout frHot,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frHot = frHot;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SearchRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.search_recommend_item, root, attachToRoot);
  }

  @NonNull
  public static SearchRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored; list rows need the three-argument
    // form with their parent and attachToRoot false for those attributes to apply.
    return DataBindingUtil.inflate(inflater, R.layout.search_recommend_item, null, false);
  }

  public static SearchRecommendItemBinding bind(@NonNull View view) {
    return (SearchRecommendItemBinding) DataBindingUtil.bind(view);
  }
}
