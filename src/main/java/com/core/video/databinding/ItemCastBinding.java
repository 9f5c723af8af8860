/*
 * Binding base for a list item that shows one device: it exposes the item's text view and holds
 * the bound ClingDevice, which the subclass renders.
 */
package com.core.video.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.core.video.upnp.entity.ClingDevice;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemCastBinding extends ViewDataBinding {
  public final ShapeTextView nameView;

  @Bindable
  protected ClingDevice mDevice;

  protected ItemCastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
  }
}
