/*
 * Exposes four views of the rank layout as final fields. Static helpers inflate that layout, or
 * attach to an already inflated view, through DataBindingUtil, which builds the concrete binding
 * that fills the fields.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;
import github.xuqk.kdtablayout.KDTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The id-bearing views of layout/activity_rank. Each field is set once, in the constructor.
 */
public abstract class ActivityRankBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final KDTabLayout kdRank;

  @NonNull
  public final ViewPager2 pagerRank;

  @NonNull
  public final TitleBar titleBar;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and it is passed
   * straight to ViewDataBinding.
   */
  protected ActivityRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar,
      KDTabLayout kdRank,
      ViewPager2 pagerRank,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.kdRank = kdRank;
    this.pagerRank = pagerRank;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_rank, root, attachToRoot);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root's layout params are not generated from a
    // parent, and the caller must attach the view itself.
    return DataBindingUtil.inflate(inflater, R.layout.activity_rank, null, false);
  }

  public static ActivityRankBinding bind(@NonNull View view) {
    // The cast throws ClassCastException if the view is the root of a different bound layout.
    return (ActivityRankBinding) DataBindingUtil.bind(view);
  }
}
