/*
 * Gives typed access to the seven id-bearing views of layout/home_tag, six linear layouts and a
 * text view, so callers can reach them without looking them up by id. An instance comes from
 * inflate, which builds the views, or from bind, which wraps an already inflated root.
 * DataBindingUtil chooses the concrete subclass in both cases, and that subclass supplies the
 * views once through the protected constructor.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The views of layout/home_tag. The constructor's view arguments follow the order of the
 * subclass's casts; each field is set once.
 */
public abstract class HomeTagBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final LinearLayout llPk;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShortVideo;

  @NonNull
  public final AppCompatTextView noticeText;

  /**
   * The parameters are not in alphabetical order: noticeLayout sits between llLive and llPk. A
   * caller must therefore match arguments to fields by position, not by name.
   */
  protected HomeTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLive,
      LinearLayout noticeLayout,
      LinearLayout llPk,
      LinearLayout llRank,
      LinearLayout llShare,
      LinearLayout llShortVideo,
      AppCompatTextView noticeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLive = llLive;
    this.noticeLayout = noticeLayout;
    this.llPk = llPk;
    this.llRank = llRank;
    this.llShare = llShare;
    this.llShortVideo = llShortVideo;
    this.noticeText = noticeText;
  }

  @NonNull
  public static HomeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.home_tag, root, attachToRoot);
  }

  @NonNull
  public static HomeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.home_tag, null, false);
  }

  public static HomeTagBinding bind(@NonNull View view) {
    return (HomeTagBinding) DataBindingUtil.bind(view);
  }
}
