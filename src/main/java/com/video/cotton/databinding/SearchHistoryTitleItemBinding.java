/*
 * Base type for the search history title row: it binds no variable and only exposes the clear icon
 * view, passing the rest to ViewDataBinding.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SearchHistoryTitleItemBinding extends ViewDataBinding {

  public final AppCompatImageView clearIcon;

  protected SearchHistoryTitleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView clearIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearIcon = clearIcon;
  }
}
