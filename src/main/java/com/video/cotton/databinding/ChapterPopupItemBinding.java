/*
 * Exposes the chapter row's root layout and title text view as final fields, with static helpers
 * that inflate layout/chapter_popup_item or bind an inflated one through DataBindingUtil.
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
 * The id-bearing views of layout/chapter_popup_item. Each field is set once, in the constructor.
 */
public abstract class ChapterPopupItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemChapter;

  @NonNull
  public final AppCompatTextView tvChapterTitle;

  /**
   * itemChapter is the layout root itself, because the subclass passes slot 0 here.
   */
  protected ChapterPopupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemChapter,
      AppCompatTextView tvChapterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemChapter = itemChapter;
    this.tvChapterTitle = tvChapterTitle;
  }

  @NonNull
  public static ChapterPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.chapter_popup_item, root, attachToRoot);
  }

  @NonNull
  public static ChapterPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving it to the caller to attach the view.
    return DataBindingUtil.inflate(inflater, R.layout.chapter_popup_item, null, false);
  }

  public static ChapterPopupItemBinding bind(@NonNull View view) {
    // Fails with ClassCastException when the view is the root of another bound layout.
    return (ChapterPopupItemBinding) DataBindingUtil.bind(view);
  }
}
