/*
 * Declares the picture and root views and the bindable SearchContentDataItem of a search result
 * item layout; picView and rootLayout are public so callers can reach them directly, while
 * mContentItem is set through the subclass setter.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.SearchContentData;

public abstract class ItemContentBinding extends ViewDataBinding {
  public final AppCompatImageView picView;

  public final LinearLayout rootLayout;

  @Bindable
  protected SearchContentData.SearchContentDataItem mContentItem;

  protected ItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView picView, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picView = picView;
    this.rootLayout = rootLayout;
  }
}
