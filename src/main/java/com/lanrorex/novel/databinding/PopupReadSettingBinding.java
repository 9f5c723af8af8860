/*
 * Abstract binding for the reading-settings popup layout. It exposes 19 views as non-null public
 * final fields: brightness controls, font-size controls, the background RecyclerView, and the
 * page-mode RadioGroup with five RadioButtons. A generated subclass passes them to the constructor
 * in a fixed parameter order. The static bind methods attach a binding to a view that has already
 * been inflated from R.layout.popup_read_setting.
 */
package com.lanrorex.novel.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.novel.R;

public abstract class PopupReadSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView fontStyle;

  @NonNull
  public final CheckBox mCbBrightnessAuto;

  @NonNull
  public final AppCompatImageView mIvBrightnessMinus;

  @NonNull
  public final AppCompatImageView mIvBrightnessPlus;

  @NonNull
  public final RadioButton mRbCover;

  @NonNull
  public final RadioButton mRbNone;

  @NonNull
  public final RadioButton mRbScroll;

  @NonNull
  public final RadioButton mRbSimulation;

  @NonNull
  public final RadioButton mRbSlide;

  @NonNull
  public final RadioGroup mRgPageMode;

  @NonNull
  public final RecyclerView mRvBg;

  @NonNull
  public final SeekBar mSbBrightness;

  @NonNull
  public final AppCompatTextView mTvFont;

  @NonNull
  public final AppCompatTextView mTvFontDefault;

  @NonNull
  public final AppCompatImageView mTvFontMinus;

  @NonNull
  public final AppCompatImageView mTvFontPlus;

  @NonNull
  public final AppCompatTextView readPage;

  /**
   * This is the layout's top-level LinearLayout, which the subclass takes from slot 0. It is
   * therefore the same view as the binding's root, not a child container.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView readTheme;

  /**
   * The parameters must arrive in exactly this order, because the subclass passes the mapped views
   * positionally by slot index. Swapping two views of the same type would compile but wire the
   * wrong widget to a field.
   */
  protected PopupReadSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView fontStyle, CheckBox mCbBrightnessAuto, AppCompatImageView mIvBrightnessMinus,
      AppCompatImageView mIvBrightnessPlus, RadioButton mRbCover, RadioButton mRbNone,
      RadioButton mRbScroll, RadioButton mRbSimulation, RadioButton mRbSlide,
      RadioGroup mRgPageMode, RecyclerView mRvBg, SeekBar mSbBrightness, AppCompatTextView mTvFont,
      AppCompatTextView mTvFontDefault, AppCompatImageView mTvFontMinus,
      AppCompatImageView mTvFontPlus, AppCompatTextView readPage, LinearLayout root,
      AppCompatTextView readTheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fontStyle = fontStyle;
    this.mCbBrightnessAuto = mCbBrightnessAuto;
    this.mIvBrightnessMinus = mIvBrightnessMinus;
    this.mIvBrightnessPlus = mIvBrightnessPlus;
    this.mRbCover = mRbCover;
    this.mRbNone = mRbNone;
    this.mRbScroll = mRbScroll;
    this.mRbSimulation = mRbSimulation;
    this.mRbSlide = mRbSlide;
    this.mRgPageMode = mRgPageMode;
    this.mRvBg = mRvBg;
    this.mSbBrightness = mSbBrightness;
    this.mTvFont = mTvFont;
    this.mTvFontDefault = mTvFontDefault;
    this.mTvFontMinus = mTvFontMinus;
    this.mTvFontPlus = mTvFontPlus;
    this.readPage = readPage;
    this.root = root;
    this.readTheme = readTheme;
  }

  /**
   * Uses the process-wide default binding component that DataBindingUtil currently holds.
   */
  @NonNull
  public static PopupReadSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupReadSettingBinding bind(@NonNull View view, Object bindingComponent) {
    // Delegates to ViewDataBinding's bind with this layout's id. The returned binding is cast, so
    // a view from another layout would not yield this type.
    return (PopupReadSettingBinding)bind(bindingComponent, view, R.layout.popup_read_setting);
  }
}
