/*
 * Declares the picture and root views and the bindable DBDownVideo of a download item layout; the
 * views are public fields set once in the constructor, and mVideo is left for a subclass to assign
 * and bind.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.DBDownVideo;

public abstract class ItemDownBinding extends ViewDataBinding {
  public final AppCompatImageView picView;

  public final LinearLayout rootLayout;

  @Bindable
  protected DBDownVideo mVideo;

  protected ItemDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView picView, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picView = picView;
    this.rootLayout = rootLayout;
  }
}
