/*
 * Base type for a question item layout: it keeps the bound QuestionBean in mQuestion for its
 * implementation to read and exposes the name text view to callers.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.QuestionBean;

public abstract class QuestionItemBinding extends ViewDataBinding {

  @Bindable
  protected QuestionBean mQuestion;

  public final ShapeTextView nameText;

  protected QuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }
}
