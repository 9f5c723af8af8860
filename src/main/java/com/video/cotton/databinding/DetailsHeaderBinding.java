/*
 * Holds the nineteen views of the details header as final fields, plus the bindable DetailsBean,
 * for a subclass to fill and bind. The subclass passes its mapped views into the protected
 * constructor in parameter order and implements setDetails to store the bean and schedule a
 * rebind. Callers get instances through the static inflate and bind factories, and getDetails
 * returns the bean last stored, or null before any.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.DetailsBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The views of layout/details_header. The constructor's view arguments follow the order of the
 * subclass's casts; each field is set once.
 */
public abstract class DetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cbDm;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivR;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RecyclerView recyclerSeries;

  @NonNull
  public final LinearLayout rlIntro;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final ShapeTextView tvCui;

  @NonNull
  public final AppCompatTextView tvDm;

  @NonNull
  public final AppCompatTextView tvInitAd;

  @NonNull
  public final AppCompatTextView tvIntro;

  @NonNull
  public final AppCompatTextView tvUpdate;

  @NonNull
  public final ShapeTextView tvYp;

  @Bindable
  protected DetailsBean mDetails;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; each
   * view argument is stored unchanged in the field of the same name, with no null check.
   */
  protected DetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cbDm,
      FrameLayout frContainer,
      AppCompatImageView ivBack,
      AppCompatImageView ivR,
      AppCompatImageView ivFavorite,
      LinearLayout llChange,
      LinearLayout llCollect,
      LinearLayout llDownload,
      LinearLayout llFeedback,
      LinearLayout llShare,
      RecyclerView recyclerSeries,
      LinearLayout rlIntro,
      RelativeLayout rlItem,
      ShapeTextView tvCui,
      AppCompatTextView tvDm,
      AppCompatTextView tvInitAd,
      AppCompatTextView tvIntro,
      AppCompatTextView tvUpdate,
      ShapeTextView tvYp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDm = cbDm;
    this.frContainer = frContainer;
    this.ivBack = ivBack;
    this.ivR = ivR;
    this.ivFavorite = ivFavorite;
    this.llChange = llChange;
    this.llCollect = llCollect;
    this.llDownload = llDownload;
    this.llFeedback = llFeedback;
    this.llShare = llShare;
    this.recyclerSeries = recyclerSeries;
    this.rlIntro = rlIntro;
    this.rlItem = rlItem;
    this.tvCui = tvCui;
    this.tvDm = tvDm;
    this.tvInitAd = tvInitAd;
    this.tvIntro = tvIntro;
    this.tvUpdate = tvUpdate;
    this.tvYp = tvYp;
  }

  public abstract void setDetails(@Nullable DetailsBean details);

  @Nullable
  public DetailsBean getDetails() {
    return mDetails;
  }

  /**
   * Inflates details_header under root, which supplies layout parameters, and adds the view to
   * root only when attachToRoot is true; the binding is created during the inflate.
   */
  @NonNull
  public static DetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.details_header, root, attachToRoot);
  }

  /**
   * Inflates with no parent and unattached, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static DetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.details_header, null, false);
  }

  /**
   * Returns the binding already on this view or creates one; the cast throws if the view's binding
   * is of another type.
   */
  public static DetailsHeaderBinding bind(@NonNull View view) {
    return (DetailsHeaderBinding) DataBindingUtil.bind(view);
  }
}
