/*
 * Exposes the twelve id-bearing views of the home fragment's layout as final fields: image views,
 * text views, linear layouts, a tab strip, a state container and a pager. Callers obtain the
 * binding through inflate or bind. FragmentHomeBindingImpl collects the views by id into slots 1
 * to 12 in layout order. It passes them to the protected constructor in alphabetical field order,
 * so the two orders differ, and each cast in the subclass ties one to the other.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;
import com.drake.statelayout.StateLayout;
import github.xuqk.kdtablayout.KDTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The id-bearing views of layout/fragment_home. Each field is set once, in the constructor.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 homePager;

  @NonNull
  public final StateLayout homeState;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final LinearLayout llClassify;

  @NonNull
  public final LinearLayout llReal;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final KDTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvHomeSearch;

  @NonNull
  public final AppCompatTextView tvRecord;

  /**
   * Arguments arrive alphabetically by field name. For example, homePager comes from slot 9 and
   * ivClose from slot 12 in the subclass. Adding a view to the layout therefore needs a parameter
   * here in its alphabetical place and a matching cast there.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 homePager,
      StateLayout homeState,
      AppCompatImageView ivClose,
      AppCompatImageView ivDown,
      AppCompatImageView ivHistory,
      LinearLayout llClassify,
      LinearLayout llReal,
      LinearLayout llSearch,
      LinearLayout llTop,
      KDTabLayout tabLayout,
      AppCompatTextView tvHomeSearch,
      AppCompatTextView tvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homePager = homePager;
    this.homeState = homeState;
    this.ivClose = ivClose;
    this.ivDown = ivDown;
    this.ivHistory = ivHistory;
    this.llClassify = llClassify;
    this.llReal = llReal;
    this.llSearch = llSearch;
    this.llTop = llTop;
    this.tabLayout = tabLayout;
    this.tvHomeSearch = tvHomeSearch;
    this.tvRecord = tvRecord;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return (FragmentHomeBinding) DataBindingUtil.bind(view);
  }
}
