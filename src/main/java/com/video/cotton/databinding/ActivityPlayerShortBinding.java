/*
 * Abstract binding holding one FrameLayout container for the short player screen, assigned once in
 * the constructor, with no variables.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlayerShortBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frPlayerContainer;

  protected ActivityPlayerShortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frPlayerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frPlayerContainer = frPlayerContainer;
  }
}
