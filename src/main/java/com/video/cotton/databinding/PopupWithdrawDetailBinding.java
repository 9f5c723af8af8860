/*
 * Gives typed access to the withdraw-detail popup layout: the static inflate and bind methods
 * create or look up the binding through DataBindingUtil, the constructor keeps the close button
 * passed in, and the withdraw detail is held for the subclass to bind.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.WithdrawDetailData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The views of layout/popup_withdraw_detail. The constructor's view arguments follow the order of the
 * subclass's casts; each field is set once.
 */
public abstract class PopupWithdrawDetailBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnClose;

  /**
   * Null until a value is stored; the getter reads it back without a rebind.
   */
  @Bindable
  protected WithdrawDetailData mWithdrawDetail;

  protected PopupWithdrawDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
  }

  public abstract void setWithdrawDetail(@Nullable WithdrawDetailData withdrawDetail);

  @Nullable
  public WithdrawDetailData getWithdrawDetail() {
    return mWithdrawDetail;
  }

  @NonNull
  public static PopupWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.popup_withdraw_detail, root, attachToRoot);
  }

  /**
   * With no parent, the root's layout_ attributes are ignored and the view comes back unattached.
   */
  @NonNull
  public static PopupWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.popup_withdraw_detail, null, false);
  }

  /**
   * Returns the root's existing binding or creates one; the cast fails for a view of another
   * layout.
   */
  public static PopupWithdrawDetailBinding bind(@NonNull View view) {
    return (PopupWithdrawDetailBinding) DataBindingUtil.bind(view);
  }
}
