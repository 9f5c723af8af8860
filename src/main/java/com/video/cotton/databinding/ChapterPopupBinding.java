/*
 * Declares three views of the chapter popup layout and the bindable sortName string, with static
 * helpers that inflate that layout or bind an inflated view. The generated subclass implements
 * setSortName and writes the value into the title view.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The id-bearing views of layout/chapter_popup. Each field is set once, in the constructor.
 */
public abstract class ChapterPopupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerChapter;

  @NonNull
  public final AppCompatTextView tvSort;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected String mSortName;

  protected ChapterPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerChapter,
      AppCompatTextView tvSort,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerChapter = recyclerChapter;
    this.tvSort = tvSort;
    this.tvTitle = tvTitle;
  }

  public abstract void setSortName(@Nullable String sortName);

  @Nullable
  public String getSortName() {
    // Returns null until setSortName has run, because the constructor leaves the field unset.
    return mSortName;
  }

  @NonNull
  public static ChapterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.chapter_popup, root, attachToRoot);
  }

  @NonNull
  public static ChapterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the view.
    return DataBindingUtil.inflate(inflater, R.layout.chapter_popup, null, false);
  }

  public static ChapterPopupBinding bind(@NonNull View view) {
    return (ChapterPopupBinding) DataBindingUtil.bind(view);
  }
}
