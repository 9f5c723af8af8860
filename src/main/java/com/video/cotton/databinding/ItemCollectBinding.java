/*
 * Declares the public views and the bindable DBCollectData of a collect item layout; a subclass
 * hands the found views to the constructor and fills mCollectData through its setter before
 * rebinding.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.DBCollectData;

public abstract class ItemCollectBinding extends ViewDataBinding {
  public final ShapeTextView actionText;

  public final LinearLayout rootLayout;

  /**
   * Read by the subclass's executeBindings on each binding pass.
   */
  @Bindable
  protected DBCollectData mCollectData;

  protected ItemCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ShapeTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionText = actionText;
  }
}
