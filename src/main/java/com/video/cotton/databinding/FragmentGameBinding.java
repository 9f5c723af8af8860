/*
 * Gives typed access to the three id-bearing views of the game fragment's layout: a tab strip, a
 * paging refresh container and a list. Instances come from the static inflate or bind methods, and
 * DataBindingUtil picks the concrete class. FragmentGameBindingImpl maps layout slots 1, 2 and 3
 * to the tab, the refresh container and the list. It passes them to the protected constructor in
 * the order refresh container, list, tab.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.PageRefreshLayout;
import github.xuqk.kdtablayout.KDTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The id-bearing views of layout/fragment_game. Each field is set once, in the constructor.
 */
public abstract class FragmentGameBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout pageRefreshLayout;

  @NonNull
  public final RecyclerView recyclerGame;

  @NonNull
  public final KDTabLayout tabChildGame;

  protected FragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageRefreshLayout pageRefreshLayout,
      RecyclerView recyclerGame,
      KDTabLayout tabChildGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageRefreshLayout = pageRefreshLayout;
    this.recyclerGame = recyclerGame;
    this.tabChildGame = tabChildGame;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_game, root, attachToRoot);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_game, null, false);
  }

  public static FragmentGameBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from layout/fragment_game. A root from another
    // binding layout yields a different binding class, and the cast then throws.
    return (FragmentGameBinding) DataBindingUtil.bind(view);
  }
}
