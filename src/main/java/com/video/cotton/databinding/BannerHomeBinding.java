/*
 * Gives typed public access to a banner layout's container, image and title views, assigned once
 * through the constructor; it declares no bindable variable.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

public abstract class BannerHomeBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final AppCompatImageView bannerImage;

  public final ShapeTextView titleText;

  protected BannerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, AppCompatImageView bannerImage, ShapeTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.bannerImage = bannerImage;
    this.titleText = titleText;
  }
}
