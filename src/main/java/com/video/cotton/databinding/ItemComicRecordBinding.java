/*
 * Declares the root FrameLayout and two bindable values, a SearchRuleData and a keyword string,
 * for a record item layout; the subclass assigns both through setters that also request a rebind.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.SearchRuleData;

public abstract class ItemComicRecordBinding extends ViewDataBinding {
  public final FrameLayout rootLayout;

  @Bindable
  protected SearchRuleData mSearchRule;

  @Bindable
  protected String mKeyword;

  protected ItemComicRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
