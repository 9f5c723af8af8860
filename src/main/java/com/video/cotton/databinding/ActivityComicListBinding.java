/*
 * Holds typed references to a comic list screen's views: a top layout, a search layout with its
 * icon and text, a history icon and a frame container. It has no bindable variables; the concrete
 * subclass only supplies the views through the protected constructor.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

public abstract class ActivityComicListBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView historyIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final ShapeLinearLayout searchLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final AppCompatTextView homeSearchText;

  /**
   * The parameters arrive in this fixed order, and the subclass passes its slot views to match.
   */
  protected ActivityComicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, AppCompatImageView historyIcon, AppCompatImageView searchIcon,
      ShapeLinearLayout searchLayout, LinearLayout topLayout, AppCompatTextView homeSearchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.historyIcon = historyIcon;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.topLayout = topLayout;
    this.homeSearchText = homeSearchText;
  }
}
