/*
 * Holds the comic screen's banner, paging refresh layout and type list as final fields, filled
 * once by a subclass through the protected constructor. The layout declares no variables, so
 * callers only inflate or bind it and then use the views directly.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.PageRefreshLayout;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The id-bearing views of layout/fragment_comic. Each field is set once, in the constructor.
 */
public abstract class FragmentComicBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final PageRefreshLayout pageRefreshLayout;

  @NonNull
  public final RecyclerView recyclerType;

  protected FragmentComicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      PageRefreshLayout pageRefreshLayout,
      RecyclerView recyclerType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.pageRefreshLayout = pageRefreshLayout;
    this.recyclerType = recyclerType;
  }

  /**
   * Inflates fragment_comic under root, which supplies layout parameters, and adds the view to
   * root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentComicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_comic, root, attachToRoot);
  }

  @NonNull
  public static FragmentComicBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_comic, null, false);
  }

  /**
   * Returns the binding already on the view or creates one; the cast throws if that binding
   * belongs to another layout.
   */
  public static FragmentComicBinding bind(@NonNull View view) {
    return (FragmentComicBinding) DataBindingUtil.bind(view);
  }
}
