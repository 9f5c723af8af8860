/*
 * Serves as the base type for a source tab. It holds the single tab text view and the bindable
 * Player, here in a field named player. The constructor stores only the view.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.Player;

public abstract class ItemSourceTabBinding extends ViewDataBinding {
  public final ShapeTextView tabText;

  @Bindable
  protected Player player;

  protected ItemSourceTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView tabText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabText = tabText;
  }
}
