/*
 * Holds the header image of a search result row and the bindable result model m. The subclass
 * implements setM to store the model and schedule a rebind, and getM returns the value last set,
 * or null before any set.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.SearchRuleData;

public abstract class ComicItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivHeader;

  @Bindable
  protected SearchRuleData m;

  protected ComicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
  }

  public abstract void setM(@Nullable SearchRuleData m);

  @Nullable
  public SearchRuleData getM() {
    return m;
  }
}
