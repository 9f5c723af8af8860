/*
 * Declares the single VideoView of activity_full as a public field and offers two ways to get it:
 * inflate a fresh layout, or bind an existing root view. Both go through DataBindingUtil.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.core.video.videoplayer.player.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The id-bearing views of layout/activity_full. Each field is set once, in the constructor.
 */
public abstract class ActivityFullBinding extends ViewDataBinding {
  @NonNull
  public final VideoView fullView;

  protected ActivityFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView fullView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullView = fullView;
  }

  @NonNull
  public static ActivityFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return DataBindingUtil.inflate(inflater, R.layout.activity_full, root, attachToRoot);
  }

  @NonNull
  public static ActivityFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new view is not attached and receives no layout parameters from a
    // parent.
    return DataBindingUtil.inflate(inflater, R.layout.activity_full, null, false);
  }

  public static ActivityFullBinding bind(@NonNull View view) {
    // The cast assumes view is the root of activity_full.
    return (ActivityFullBinding) DataBindingUtil.bind(view);
  }
}
