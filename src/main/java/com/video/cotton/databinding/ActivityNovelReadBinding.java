/*
 * Declares the reader screen's twenty views and three bindable values: the book, the page index
 * and the chapter title. The protected constructor stores each view once. The values are written
 * only through the abstract setters, which the generated subclass implements, and are read back
 * through plain getters that return the protected fields. Instances come from the static inflate
 * and bind helpers, so callers receive a binding whose view fields are already filled.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lanrorex.novel.bean.NovelBean;
import com.lanrorex.novel.page.PageView;
import com.lanrorex.novel.weight.layout.FastScrollRecyclerView;
import com.video.cotton.R;

/**
 * The reading screen: the page view, the top and bottom menus, and the chapter drawer. The
 * constructor's view arguments follow the subclass's casts from bindings slots 19, 18, 17, 8, 7, 0,
 * 9, 5, 20, 11, 1, 13, 14, 12, 15, 6, 10, 16, 4 and 3.
 */
public abstract class ActivityNovelReadBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View chapterLine;

  @NonNull
  public final AppCompatImageView ivEnd;

  @NonNull
  public final LinearLayout llChapterBack;

  @NonNull
  public final AppCompatImageView readBack;

  @NonNull
  public final LinearLayout readBarBack;

  @NonNull
  public final DrawerLayout readDrawer;

  @NonNull
  public final LinearLayout readLlBottomMenu;

  @NonNull
  public final PageView readPageView;

  @NonNull
  public final FastScrollRecyclerView readRecycler;

  @NonNull
  public final SeekBar readSbChapter;

  @NonNull
  public final AppCompatTextView readBarTitle;

  @NonNull
  public final AppCompatTextView readTvCategory;

  @NonNull
  public final AppCompatTextView readTvChange;

  @NonNull
  public final AppCompatTextView readTvNextChapter;

  @NonNull
  public final AppCompatTextView readTvNightMode;

  @NonNull
  public final AppCompatTextView readTvPageTip;

  @NonNull
  public final AppCompatTextView readTvPreChapter;

  @NonNull
  public final AppCompatTextView readTvSetting;

  @NonNull
  public final RelativeLayout rlReadBg;

  @NonNull
  public final AppCompatTextView readTitle;

  /**
   * The three bindable fields are protected and drop the m prefix that mUrl uses elsewhere; each
   * stays null until something assigns it.
   */
  @Bindable
  protected NovelBean novel;

  /**
   * Boxed, so it can be null; unboxing it into an int before a value is set throws
   * NullPointerException.
   */
  @Bindable
  protected Integer pageIndex;

  @Bindable
  protected String chapterTitle;

  /**
   * Takes twenty views in a fixed order, nine of them AppCompatTextView. A reordering that keeps
   * the types lined up therefore compiles but points fields at the wrong widgets. For example,
   * readBarTitle is the eleventh parameter, and the slot list above gives it slot 1.
   */
  protected ActivityNovelReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View chapterLine, AppCompatImageView ivEnd, LinearLayout llChapterBack,
      AppCompatImageView readBack, LinearLayout readBarBack, DrawerLayout readDrawer,
      LinearLayout readLlBottomMenu, PageView readPageView, FastScrollRecyclerView readRecycler,
      SeekBar readSbChapter, AppCompatTextView readBarTitle, AppCompatTextView readTvCategory,
      AppCompatTextView readTvChange, AppCompatTextView readTvNextChapter,
      AppCompatTextView readTvNightMode, AppCompatTextView readTvPageTip,
      AppCompatTextView readTvPreChapter, AppCompatTextView readTvSetting, RelativeLayout rlReadBg,
      AppCompatTextView readTitle) {
    // The local field count comes from the subclass and sets how many observable fields the base
    // class can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterLine = chapterLine;
    this.ivEnd = ivEnd;
    this.llChapterBack = llChapterBack;
    this.readBack = readBack;
    this.readBarBack = readBarBack;
    this.readDrawer = readDrawer;
    this.readLlBottomMenu = readLlBottomMenu;
    this.readPageView = readPageView;
    this.readRecycler = readRecycler;
    this.readSbChapter = readSbChapter;
    this.readBarTitle = readBarTitle;
    this.readTvCategory = readTvCategory;
    this.readTvChange = readTvChange;
    this.readTvNextChapter = readTvNextChapter;
    this.readTvNightMode = readTvNightMode;
    this.readTvPageTip = readTvPageTip;
    this.readTvPreChapter = readTvPreChapter;
    this.readTvSetting = readTvSetting;
    this.rlReadBg = rlReadBg;
    this.readTitle = readTitle;
  }

  /**
   * getNovel below returns the protected field directly, so it reflects a setNovel call only if
   * the implementation assigns novel.
   */
  public abstract void setNovel(@Nullable NovelBean novel);

  @Nullable
  public NovelBean getNovel() {
    return novel;
  }

  public abstract void setPageIndex(@Nullable Integer pageIndex);

  @Nullable
  public Integer getPageIndex() {
    return pageIndex;
  }

  public abstract void setChapterTitle(@Nullable String chapterTitle);

  @Nullable
  public String getChapterTitle() {
    // Null until something assigns chapterTitle.
    return chapterTitle;
  }

  @NonNull
  public static ActivityNovelReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil constructs the matching subclass, so the returned object already holds all
    // twenty views.
    return DataBindingUtil.inflate(inflater, R.layout.activity_novel_read, root, attachToRoot);
  }

  @NonNull
  public static ActivityNovelReadBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_novel_read, null, false);
  }

  public static ActivityNovelReadBinding bind(@NonNull View view) {
    // Casts to this type; the view should be the root inflated from activity_novel_read.
    return (ActivityNovelReadBinding) DataBindingUtil.bind(view);
  }
}
