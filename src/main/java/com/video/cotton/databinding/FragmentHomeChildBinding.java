/*
 * Wraps the home child fragment's layout with seven typed view fields: a list, a paging refresh
 * container, two image views, a shaped and a plain linear layout, and a text view. The static
 * inflate overloads build the views from layout/fragment_home_child, and bind wraps a root already
 * inflated from it. In all three paths DataBindingUtil chooses the concrete binding class. The
 * fields stay fixed for the binding's life because they are final and set only by the protected
 * constructor.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.PageRefreshLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The views of layout/fragment_home_child. The constructor's view arguments follow the order of the
 * subclass's casts; each field is set once.
 */
public abstract class FragmentHomeChildBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView homeRecycler;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final LinearLayout llTopNovel;

  @NonNull
  public final AppCompatTextView tvHomeSearch;

  protected FragmentHomeChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView homeRecycler,
      PageRefreshLayout refreshLayout,
      AppCompatImageView ivHistory,
      AppCompatImageView ivSearch,
      ShapeLinearLayout llSearch,
      LinearLayout llTopNovel,
      AppCompatTextView tvHomeSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRecycler = homeRecycler;
    this.refreshLayout = refreshLayout;
    this.ivHistory = ivHistory;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.llTopNovel = llTopNovel;
    this.tvHomeSearch = tvHomeSearch;
  }

  @NonNull
  public static FragmentHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root view.
    // With true, the inflated view is also added to root.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_home_child, root, attachToRoot);
  }

  @NonNull
  public static FragmentHomeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_home_child, null, false);
  }

  public static FragmentHomeChildBinding bind(@NonNull View view) {
    return (FragmentHomeChildBinding) DataBindingUtil.bind(view);
  }
}
