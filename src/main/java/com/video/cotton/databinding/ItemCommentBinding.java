/*
 * Holds the Comment bound to a comment item layout; unlike the other item bindings here, it
 * exposes no views as public fields.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.Comment;

public abstract class ItemCommentBinding extends ViewDataBinding {
  @Bindable
  protected Comment mComment;

  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
