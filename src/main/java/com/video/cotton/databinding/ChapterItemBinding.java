/*
 * Exposes a chapter item's root layout and chapter button, and holds the bindable
 * SearchRuleChapterData that the implementing subclass reads when it rebinds.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.SearchRuleChapterData;

public abstract class ChapterItemBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final ShapeTextView chapterButton;

  /**
   * Written by setChapter in the subclass and read once per pass by executeBindings.
   */
  @Bindable
  protected SearchRuleChapterData chapter;

  protected ChapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ShapeTextView chapterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.chapterButton = chapterButton;
  }
}
