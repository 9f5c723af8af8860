/*
 * Exposes the title text of look_ad_item as a typed field. A binding is made by inflating the
 * layout, with or without a parent, or by binding a view already inflated; DataBindingUtil chooses
 * the concrete class that sets the field.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The id-bearing views of layout/look_ad_item. Each field is set once, in the constructor.
 */
public abstract class LookAdItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only a subclass can call this, handing in the title view it has already looked up.
   */
  protected LookAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LookAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.look_ad_item, root, attachToRoot);
  }

  /**
   * Passes no parent and attachToRoot false, so the returned root is not yet in any view tree.
   */
  @NonNull
  public static LookAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.look_ad_item, null, false);
  }

  /**
   * Gives back the binding already attached to view, or a new one; a view from another binding
   * layout makes the cast throw ClassCastException.
   */
  public static LookAdItemBinding bind(@NonNull View view) {
    return (LookAdItemBinding) DataBindingUtil.bind(view);
  }
}
