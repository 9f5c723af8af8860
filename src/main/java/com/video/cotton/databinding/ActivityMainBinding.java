/*
 * Declares the main screen's binding base: six non-null view references (a pager, bottom
 * navigation, a draggable container and three image views), handed in once by the subclass
 * constructor, plus a bindable text string. It holds no update logic; how text reaches the screen
 * is left to the subclass.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrorex.novel.weight.QCircleImageView;
import com.video.cotton.view.DraggableLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final DraggableLayout draggableContainer;

  @NonNull
  public final AppCompatImageView initAdImage;

  @NonNull
  public final QCircleImageView redImage;

  @NonNull
  public final BottomNavigationView mainNav;

  @NonNull
  public final ViewPager2 mainPager;

  @NonNull
  public final AppCompatImageView closeImage;

  /**
   * A bindable string with no getter here; the subclass's setText writes it.
   */
  @Bindable
  protected String text;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * subclass may register.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DraggableLayout draggableContainer, AppCompatImageView initAdImage, QCircleImageView redImage,
      BottomNavigationView mainNav, ViewPager2 mainPager, AppCompatImageView closeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draggableContainer = draggableContainer;
    this.initAdImage = initAdImage;
    this.redImage = redImage;
    this.mainNav = mainNav;
    this.mainPager = mainPager;
    this.closeImage = closeImage;
  }
}
