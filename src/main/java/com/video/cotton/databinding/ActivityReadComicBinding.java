/*
 * Holds four views of the comic reading layout as final fields, set once by the constructor that
 * the generated subclass calls with the views it finds by id; no variables or inflate helpers are
 * declared here.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;

public abstract class ActivityReadComicBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar comicBar;

  @NonNull
  public final RecyclerView recyclerComic;

  @NonNull
  public final SeekBar seekComic;

  @NonNull
  public final AppCompatTextView tvComicPro;

  /**
   * The views arrive in the order comicBar, recyclerComic, seekComic, tvComicPro, matching slots 1
   * to 4 in the subclass.
   */
  protected ActivityReadComicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar comicBar, RecyclerView recyclerComic, SeekBar seekComic,
      AppCompatTextView tvComicPro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comicBar = comicBar;
    this.recyclerComic = recyclerComic;
    this.seekComic = seekComic;
    this.tvComicPro = tvComicPro;
  }
}
