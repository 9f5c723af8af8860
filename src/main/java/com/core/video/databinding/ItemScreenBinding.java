/*
 * Binding base for a single-text list item; it only exposes the item's text view and holds no
 * bound variables.
 */
package com.core.video.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;

public abstract class ItemScreenBinding extends ViewDataBinding {
  public final ShapeTextView textView;

  protected ItemScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
