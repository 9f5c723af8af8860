/*
 * Serves as the base type for a series list row. It holds the root FrameLayout, the selection icon
 * and the name text as public fields, along with the bindable SeriesData that a subclass observes
 * and renders. The constructor only stores the three views it is given.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.SeriesData;

public abstract class ItemSeriesBinding extends ViewDataBinding {
  public final FrameLayout rootLayout;

  public final AppCompatImageView selectIcon;

  public final ShapeTextView nameText;

  @Bindable
  protected SeriesData mSeries;

  protected ItemSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, AppCompatImageView selectIcon, ShapeTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.selectIcon = selectIcon;
    this.nameText = nameText;
  }
}
