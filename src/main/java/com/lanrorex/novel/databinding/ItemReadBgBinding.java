/*
 * Abstract binding for a reading-background list item: it holds the item's single QCircleImageView
 * as a public final field, which a subclass constructor sets once.
 */
package com.lanrorex.novel.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanrorex.novel.weight.QCircleImageView;

public abstract class ItemReadBgBinding extends ViewDataBinding {
  public final QCircleImageView readBgView;

  protected ItemReadBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QCircleImageView readBgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.readBgView = readBgView;
  }
}
