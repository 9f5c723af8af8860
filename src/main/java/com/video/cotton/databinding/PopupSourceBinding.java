/*
 * Exposes the RecyclerView of the popup_source layout and creates its binding. The inflate
 * overloads pass the layout id to DataBindingUtil, the shorter one with no parent and no
 * attaching. bind wraps a view already inflated from that layout, with a cast that fails for a
 * view from another layout. Nothing in this binding sets an adapter on the list.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The id-bearing views of layout/popup_source. Each field is set once, in the constructor.
 */
public abstract class PopupSourceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerSource;

  protected PopupSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerSource = recyclerSource;
  }

  @NonNull
  public static PopupSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.popup_source, root, attachToRoot);
  }

  @NonNull
  public static PopupSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.popup_source, null, false);
  }

  public static PopupSourceBinding bind(@NonNull View view) {
    return (PopupSourceBinding) DataBindingUtil.bind(view);
  }
}
