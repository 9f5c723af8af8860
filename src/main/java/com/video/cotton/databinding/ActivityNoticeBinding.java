package com.video.cotton.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.hjq.bar.TitleBar;

/**
 * Holds the notice layout views. It declares no bindable variables, so the subclass binds no
 * values.
 */
public abstract class ActivityNoticeBinding extends ViewDataBinding {
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView contentText;

  protected ActivityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateLayout stateLayout, TitleBar titleBar, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.contentText = contentText;
  }
}
