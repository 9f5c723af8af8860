/*
 * Abstract binding for a screen with a title bar, a material TabLayout over a ViewPager2, and two
 * text views whose state comes from a LocalBean. Besides exposing the views, it holds the bean as
 * a bindable variable, which the generated subclass observes and pushes into the two texts.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.video.cotton.bean.novel.LocalBean;

public abstract class ActivityLocalBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 localPager;

  @NonNull
  public final AppCompatTextView ctrlText;

  @NonNull
  public final TabLayout localTab;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView countText;

  /**
   * Read by the subclass on each binding pass. When it is null, the subclass falls back to false
   * and null values.
   */
  @Bindable
  protected LocalBean mLocal;

  protected ActivityLocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 localPager, AppCompatTextView ctrlText, TabLayout localTab, TitleBar titleBar,
      AppCompatTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.localPager = localPager;
    this.ctrlText = ctrlText;
    this.localTab = localTab;
    this.titleBar = titleBar;
    this.countText = countText;
  }

  /**
   * Implemented by the generated subclass, which also registers for the bean's field changes and
   * queues a rebind.
   */
  public abstract void setLocal(@Nullable LocalBean local);
}
