/*
 * Abstract view holder for a screen with a title bar, a tab strip and a ViewPager2, exposed as
 * public final fields, with no bindable variable.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class ActivityLiveBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pagerLive;

  @NonNull
  public final KDTabLayout tabLive;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Receives views that the generated subclass has already resolved from the inflated layout.
   */
  protected ActivityLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pagerLive, KDTabLayout tabLive, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerLive = pagerLive;
    this.tabLive = tabLive;
    this.titleBar = titleBar;
  }
}
