/*
 * Declares the chapter row: two text views and two bindable values, a chapter and a colour
 * resource, whose abstract setters the subclass implements to mark them dirty and redraw the row.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.bean.novel.DBBookChapter;

public abstract class SourceChapterItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subView;

  /**
   * Null until setM runs, and a null chapter leaves both texts empty.
   */
  @Bindable
  protected DBBookChapter m;

  /** Colour resource of the row's text (0: the layout's own colour). */
  @Bindable
  protected int position;

  protected SourceChapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, AppCompatTextView subView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subView = subView;
  }

  public abstract void setM(@Nullable DBBookChapter m);

  @Nullable
  public DBBookChapter getM() {
    return m;
  }

  /**
   * Only a direct call sets this, because setVariable does not route it.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return position;
  }
}
