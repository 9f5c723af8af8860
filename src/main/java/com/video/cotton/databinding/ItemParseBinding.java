/*
 * Holds typed references to item_parse's tvParse layout and its title text. Instances are made by
 * inflating the layout or by binding a view already inflated from it, and DataBindingUtil chooses
 * the concrete binding in each case.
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
 * The id-bearing views of layout/item_parse. Each field is set once, in the constructor.
 */
public abstract class ItemParseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tvParse;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Both views come in already looked up; tvParse is typed as a LinearLayout container, not as
   * text.
   */
  protected ItemParseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tvParse,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvParse = tvParse;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_parse, root, attachToRoot);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller attaches the root view itself.
   */
  @NonNull
  public static ItemParseBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_parse, null, false);
  }

  /**
   * Returns any binding already attached to view, or else creates one; a view from another layout
   * makes the cast throw ClassCastException.
   */
  public static ItemParseBinding bind(@NonNull View view) {
    return (ItemParseBinding) DataBindingUtil.bind(view);
  }
}
