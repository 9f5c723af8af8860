/*
 * Abstract data-binding base that holds typed, final references to seventeen views, namely a
 * container, option rows, three switches, a title bar, an exit button and text views, and offers
 * static inflate and bind entry points. The concrete subclass finds the views and passes them to
 * the protected constructor. The class declares no bindable variables, so the hosting code sets
 * switch states and texts through these fields itself.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The views of layout/activity_about. The constructor's view arguments follow the order of the
 * subclass's casts; each field is set once.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llChangeDns;

  @NonNull
  public final LinearLayout llChangeSource;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llDisclaimer;

  @NonNull
  public final LinearLayout llScreenOrientation;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final SwitchCompat switchSetting;

  @NonNull
  public final SwitchCompat switchChangeSourceTip;

  @NonNull
  public final SwitchCompat switchOrientation;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvExit;

  @NonNull
  public final AppCompatTextView tvUsername;

  @NonNull
  public final AppCompatTextView tvCache;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * _localFieldCount goes straight to ViewDataBinding and gives the number of observable fields
   * the subclass tracks.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frContainer,
      LinearLayout llAccount,
      LinearLayout llChangeDns,
      LinearLayout llChangeSource,
      LinearLayout llClear,
      LinearLayout llContact,
      LinearLayout llDisclaimer,
      LinearLayout llScreenOrientation,
      LinearLayout llUpdate,
      SwitchCompat switchSetting,
      SwitchCompat switchChangeSourceTip,
      SwitchCompat switchOrientation,
      TitleBar titleBar,
      ShapeTextView tvExit,
      AppCompatTextView tvUsername,
      AppCompatTextView tvCache,
      AppCompatTextView tvVersion) {
    // The superclass is initialised first because it keeps the root and component that the later
    // rebinding relies on.
    super(_bindingComponent, _root, _localFieldCount);
    this.frContainer = frContainer;
    this.llAccount = llAccount;
    this.llChangeDns = llChangeDns;
    this.llChangeSource = llChangeSource;
    this.llClear = llClear;
    this.llContact = llContact;
    this.llDisclaimer = llDisclaimer;
    this.llScreenOrientation = llScreenOrientation;
    this.llUpdate = llUpdate;
    this.switchSetting = switchSetting;
    this.switchChangeSourceTip = switchChangeSourceTip;
    this.switchOrientation = switchOrientation;
    this.titleBar = titleBar;
    this.tvExit = tvExit;
    this.tvUsername = tvUsername;
    this.tvCache = tvCache;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the generated implementation from the layout id, so activity_about
    // must be a data-binding layout. With attachToRoot true, the inflated view is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.activity_about, root, attachToRoot);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root element's layout params are not applied, and the caller attaches the
    // root view itself.
    return DataBindingUtil.inflate(inflater, R.layout.activity_about, null, false);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    // DataBindingUtil returns the binding already attached to the view or creates one; the cast
    // fails if the view came from another binding layout.
    return (ActivityAboutBinding) DataBindingUtil.bind(view);
  }
}
