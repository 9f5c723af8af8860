/*
 * Holds the single image view of a comic content row as a final field, set once by a subclass
 * through the protected constructor; no variables are declared.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ComicContentItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivComic;

  protected ComicContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivComic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivComic = ivComic;
  }
}
