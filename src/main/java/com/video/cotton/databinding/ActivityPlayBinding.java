/*
 * Abstract binding for the play screen: it holds seven views, including the VideoView and its
 * FrameLayout container, as public final fields assigned once in the constructor. It also declares
 * a bindable Integer index but no abstract setter or getter for it.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.core.video.videoplayer.player.VideoView;
import com.hjq.shape.view.ShapeTextView;

public abstract class ActivityPlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frPlayer;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final View status;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final ShapeTextView tvShare;

  @NonNull
  public final VideoView videoView;

  /**
   * Holds the value passed to the subclass's setIndex.
   */
  @Bindable
  protected Integer mIndex;

  /**
   * The subclass must pass each mapped view in this parameter order.
   */
  protected ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frPlayer, LinearLayout llInvite, View status, AppCompatTextView tvContent,
      AppCompatTextView tvCount, ShapeTextView tvShare, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frPlayer = frPlayer;
    this.llInvite = llInvite;
    this.status = status;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvShare = tvShare;
    this.videoView = videoView;
  }
}
