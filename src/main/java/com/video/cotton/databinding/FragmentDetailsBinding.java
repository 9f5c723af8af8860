/*
 * Holds the details screen's paging refresh layout, its recycler view and the llComment layout as
 * final fields, filled once by a subclass. No variables are declared, so nothing is bound and
 * callers work with the views after inflate or bind.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.PageRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The id-bearing views of layout/fragment_details. Each field is set once, in the constructor.
 */
public abstract class FragmentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RecyclerView playerRecycler;

  @NonNull
  public final PageRefreshLayout playerRefresh;

  /**
   * The three view arguments go straight into the fields in the order given, with no null checks;
   * the base class is told how many observable fields to track.
   */
  protected FragmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llComment,
      RecyclerView playerRecycler,
      PageRefreshLayout playerRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llComment = llComment;
    this.playerRecycler = playerRecycler;
    this.playerRefresh = playerRefresh;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_details, root, attachToRoot);
  }

  /**
   * Inflates unattached and with no parent, leaving the caller to place getRoot().
   */
  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_details, null, false);
  }

  public static FragmentDetailsBinding bind(@NonNull View view) {
    return (FragmentDetailsBinding) DataBindingUtil.bind(view);
  }
}
