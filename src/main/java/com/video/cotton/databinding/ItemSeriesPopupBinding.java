/*
 * Serves as the base type for a series row in a popup. It exposes the root FrameLayout, the
 * selection icon and the name text as public fields, and keeps the bindable SeriesData that a
 * subclass renders. The constructor only stores the three views passed to it.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.SeriesData;

public abstract class ItemSeriesPopupBinding extends ViewDataBinding {
  public final FrameLayout rootLayout;

  public final AppCompatImageView selectIcon;

  public final ShapeTextView nameText;

  @Bindable
  protected SeriesData mSeries;

  protected ItemSeriesPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, AppCompatImageView selectIcon, ShapeTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.selectIcon = selectIcon;
    this.nameText = nameText;
  }
}
