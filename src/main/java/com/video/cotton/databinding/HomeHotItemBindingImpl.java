/*
 * Fills a hot-video row from a VideoData. The constructor takes the root, cover image and title
 * views from the inflated layout. setVideoData stores the data and sets a dirty bit, and
 * executeBindings later copies the title and cover into the views. dirtyFlags is only read and
 * written under the object's lock: bit 1 marks new data and bit 2 marks a full refresh.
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
 * - HomeHotItemBindingImpl - 首页热门视频项的 DataBinding 实现类
 * 
 * 【功能说明】
 * 本类是 DataBinding 生成的实现类，实现 View 和 VideoData 的绑定
 * 
 * 【视图绑定】
 * - rootLayout: LinearLayout，热门视频项的根容器
 * - imageView: AppCompatImageView，视频封面图片（使用 BindingAdapters.loadImage 加载）
 * - titleText: AppCompatTextView，视频标题文本（使用 BindingAdapters.setText 设置）
 */
public class HomeHotItemBindingImpl extends HomeHotItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final AppCompatImageView imageView;
    @NonNull
    private final AppCompatTextView titleText;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 2.
     */
    private long dirtyFlags = -1L;

    public HomeHotItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 3 slots (0 the root layout, 1 the cover image, 2 the title),
        // matching the casts in the private constructor.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private HomeHotItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so executeBindings runs once even if setVideoData is never
        // called, passing a null cover and title.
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
            // The OR keeps a pending full refresh (bit 2) while adding bit 1. For example, 2
            // becomes 3, and the next executeBindings clears both.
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
        // Either bit leads to the same work, since the row has only one variable.
        long dirtyFlagsAndBindings = (dirtyFlags & 3L);
        if (dirtyFlagsAndBindings != 0) {
            // With null data the title and cover stay null and are still handed to the adapters
            // below.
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
