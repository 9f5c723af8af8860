/*
 * Abstract binding for the privacy screen: it exposes a progress bar, two plain views and a
 * content FrameLayout, plus a bindable privacy text. getPrivacyText reads the stored text and the
 * subclass implements setPrivacyText.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View view;

  @NonNull
  public final FrameLayout contentContainer;

  @Bindable
  protected String mPrivacyText;

  /**
   * Parameter order (contentContainer before view) differs from the field order, and callers must
   * follow the parameters.
   */
  protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, View dividerView, FrameLayout contentContainer, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.dividerView = dividerView;
    this.contentContainer = contentContainer;
    this.view = view;
  }

  @Nullable
  public String getPrivacyText() {
    return mPrivacyText;
  }

  public abstract void setPrivacyText(@Nullable String privacyText);
}
