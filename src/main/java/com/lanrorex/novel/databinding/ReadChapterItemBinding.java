/*
 * Abstract binding for one chapter row in a reading chapter list. It holds the row, tag icon,
 * divider and title views as final fields, together with a bindable chapter that the generated
 * subclass turns into the title text during its bind pass.
 */
package com.lanrorex.novel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.novel.bean.NovelTxtChapter;

public abstract class ReadChapterItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView tagIcon;

  @NonNull
  public final View lineView;

  /**
   * The subclass takes this from slot 1 through the binding tag, not from an id table, because its
   * text is driven by the chapter.
   */
  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Set through setChapter, or through setVariable with BR.chapter. It may be null, and
   * then the title is bound as null.
   */
  @Bindable
  protected NovelTxtChapter chapter;

  protected ReadChapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, AppCompatImageView tagIcon, View lineView,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tagIcon = tagIcon;
    this.lineView = lineView;
    this.titleView = titleView;
  }
}
