/*
 * Abstract binding for the account screen: it exposes ten views as public final fields and holds
 * one bindable Userinfo. The constructor assigns the views once, the subclass implements
 * setUserinfo to store the value and schedule a rebind, and getUserinfo returns whatever was last
 * stored.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.Userinfo;

public abstract class ActivityPersonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llChangePassword;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llForgotPassword;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llInviteCode;

  @NonNull
  public final LinearLayout llInviteList;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvExit;

  @NonNull
  public final TextView tvInviteCode;

  /**
   * Marked bindable so the binding framework generates a property id for it; the subclass setter
   * is its writer.
   */
  @Bindable
  protected Userinfo mUserinfo;

  /**
   * Parameters are in alphabetical order, and the subclass must pass each mapped view in exactly
   * this order.
   */
  protected ActivityPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llChangePassword, LinearLayout llEmail, LinearLayout llForgotPassword,
      LinearLayout llHeader, LinearLayout llInviteCode, LinearLayout llInviteList,
      LinearLayout llName, TitleBar titleBar, ShapeTextView tvExit, TextView tvInviteCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llChangePassword = llChangePassword;
    this.llEmail = llEmail;
    this.llForgotPassword = llForgotPassword;
    this.llHeader = llHeader;
    this.llInviteCode = llInviteCode;
    this.llInviteList = llInviteList;
    this.llName = llName;
    this.titleBar = titleBar;
    this.tvExit = tvExit;
    this.tvInviteCode = tvInviteCode;
  }

  /**
   * Left abstract so the concrete binding can mark its dirty bit and request a rebind along with
   * storing the value.
   */
  public abstract void setUserinfo(@Nullable Userinfo userinfo);

  @Nullable
  public Userinfo getUserinfo() {
    return mUserinfo;
  }
}
