/*
 * Exposes the game screen's eight id-bearing views as final fields, among them a search box, a tab
 * bar with a ViewPager2, and a StateLayout holding a RecyclerView. Instances come from the static
 * inflate and bind helpers, which go through DataBindingUtil. The constructor is protected and
 * takes the views in the order its parameters are declared.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.drake.statelayout.StateLayout;
import github.xuqk.kdtablayout.KDTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The id-bearing views of layout/activity_game. Each field is set once, in the constructor.
 */
public abstract class ActivityGameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llGame;

  @NonNull
  public final ViewPager2 pagerGame;

  @NonNull
  public final RecyclerView recyclerGameHome;

  @NonNull
  public final StateLayout stateGameHome;

  @NonNull
  public final KDTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvSearchGame;

  /**
   * The generated subclass passes the slots in this parameter order, not slot order: editSearch
   * comes from slot 2, ivBack from slot 1 and llGame from slot 8. Swapping two parameters of the
   * same type would still compile but would wire the wrong views.
   */
  protected ActivityGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editSearch,
      AppCompatImageView ivBack,
      android.widget.LinearLayout llGame,
      ViewPager2 pagerGame,
      RecyclerView recyclerGameHome,
      StateLayout stateGameHome,
      KDTabLayout tabLayout,
      AppCompatTextView tvSearchGame) {
    // The subclass passes 0 for _localFieldCount, so the base class tracks no observable fields
    // for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.ivBack = ivBack;
    this.llGame = llGame;
    this.pagerGame = pagerGame;
    this.recyclerGameHome = recyclerGameHome;
    this.stateGameHome = stateGameHome;
    this.tabLayout = tabLayout;
    this.tvSearchGame = tvSearchGame;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding with the views already placed in the fields above.
    return DataBindingUtil.inflate(inflater, R.layout.activity_game, root, attachToRoot);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_game, null, false);
  }

  /**
   * Gets the binding for an existing root view of activity_game and casts it to this type.
   */
  public static ActivityGameBinding bind(@NonNull View view) {
    return (ActivityGameBinding) DataBindingUtil.bind(view);
  }
}
