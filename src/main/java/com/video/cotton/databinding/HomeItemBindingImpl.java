/*
 * Shows a VideoData as a home video row with a cover image and a title. The constructor pulls the
 * three views out of the layout, and setVideoData records the data and marks bit 1 of dirtyFlags.
 * executeBindings then takes and clears the flags under the lock and writes both views. Bit 2
 * comes from invalidateAll and forces the same refresh.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.model.BindingAdapters;
import com.video.cotton.bean.VideoData;

/**
 * - HomeItemBindingImpl - 首页视频项的 DataBinding 实现类
 * 
 * 【功能说明】
 * 本类是 DataBinding 生成的实现类，实现 View 和 VideoData 的绑定
 * 
 * 【视图绑定】
 * - rootLayout: LinearLayout，视频项的根容器
 * - imageView: AppCompatImageView，视频封面图片（使用 BindingAdapters.loadImage 加载）
 * - titleText: AppCompatTextView，视频标题文本（使用 BindingAdapters.setText 设置）
 */
public class HomeItemBindingImpl extends HomeItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds = null;

  @NonNull
  private final AppCompatImageView imageView;
  @NonNull
  private final AppCompatTextView titleText;
  /**
   * Every bit is set at first, so a pending bind is reported until invalidateAll sets the value to
   * 2.
   */
  private long dirtyFlags = -1L;

  public HomeItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots come back: 0 the root layout, 1 the cover image, 2 the title, in the order the
    // casts below read them.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private HomeItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.imageView = (AppCompatImageView) bindings[1];
    this.imageView.setTag(null);
    this.titleText = (AppCompatTextView) bindings[2];
    this.titleText.setTag(null);
    setRootTag(root);
    // Guarantees one bind pass on the next frame even when no VideoData is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0)
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean z = true;
    if (26 == variableId) {
      setVideoData((VideoData) variable);
    } else {
      z = false;
    }
    return z;
  }

  public void setVideoData(@Nullable VideoData videoData) {
    this.videoData = videoData;
    synchronized (this) {
      // OR rather than assignment keeps a pending refresh: 2 becomes 3, and executeBindings later
      // clears it to 0.
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String Title = null;
    String VideoCover = null;
    VideoData videoData = this.videoData;
    // Masking with 3 means either a new VideoData or a full refresh updates both views.
    long dirtyFlagsAndBindings = (dirtyFlags & 3L);
    if (dirtyFlagsAndBindings != 0) {
      // A null VideoData leaves both strings null, and they are still passed to loadImage and
      // setText.
      if (videoData != null) {
        // read videoData.title
        Title = videoData.getTitle();
        // read videoData.pic
        VideoCover = videoData.getPic();
      }
    }

    if ((dirtyFlagsAndBindings & 3L) != 0) {
      BindingAdapters.loadImage(this.imageView, VideoCover, null, Integer.valueOf(6), null);
      BindingAdapters.setText(this.titleText, Title);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
