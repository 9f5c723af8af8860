/*
 * Base type for a search history item: it keeps the bound Hot object in mHot for the
 * implementation and exposes the clear icon and the root layout as public fields for code outside
 * the binding.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.Hot;

public abstract class SearchHistoryItemBinding extends ViewDataBinding {

  @Bindable
  protected Hot mHot;

  public final AppCompatImageView clearIcon;

  public final LinearLayout rootLayout;

  protected SearchHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView clearIcon, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearIcon = clearIcon;
    this.rootLayout = rootLayout;
  }
}
