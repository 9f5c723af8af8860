/*
 * Base type for a rank list item: it keeps the bound RankContent.Result in mItem for the
 * implementation and exposes the item's root LinearLayout as a public field.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.RankContent;

public abstract class RankItemBinding extends ViewDataBinding {

  @Bindable
  protected RankContent.Result mItem;

  public final LinearLayout rootLayout;

  protected RankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
