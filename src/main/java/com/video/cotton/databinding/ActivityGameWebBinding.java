/*
 * Holds the game web page's progress bar and web content frame, plus one bindable string, the url.
 * setUrl is implemented by the subclass, which stores the value, sets a dirty bit, notifies
 * listeners and requests a rebind. getUrl reads the stored field back.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The id-bearing views of layout/activity_game_web. Each field is set once, in the constructor.
 */
public abstract class ActivityGameWebBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar proGame;

  @NonNull
  public final FrameLayout webContent;

  /**
   * Null until setUrl, or setVariable with BR.url, stores a value; the subclass's executeBindings
   * never reads it.
   */
  @Bindable
  protected String mUrl;

  protected ActivityGameWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar proGame,
      FrameLayout webContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.proGame = proGame;
    this.webContent = webContent;
  }

  /**
   * In the subclass this sets dirty bit 0x1, calls notifyPropertyChanged(BR.url) and requests a
   * rebind; invalidateAll there uses the separate bit 0x2.
   */
  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  @NonNull
  public static ActivityGameWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_game_web, root, attachToRoot);
  }

  @NonNull
  public static ActivityGameWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the same layout as the three-argument form, attached to no parent.
    return DataBindingUtil.inflate(inflater, R.layout.activity_game_web, null, false);
  }

  public static ActivityGameWebBinding bind(@NonNull View view) {
    return (ActivityGameWebBinding) DataBindingUtil.bind(view);
  }
}
