/*
 * Shows a VideoData's title in a single text view taken from slot 0 of the bindings array.
 * setVideoData records the data and sets bit 1 of dirtyFlags, and invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock before writing the title.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.model.BindingAdapters;
import com.video.cotton.bean.VideoData;

/**
 * - HomeTitleItemBindingImpl - 首页标题项的 DataBinding 实现类
 * 
 * 【功能说明】
 * 本类是 DataBinding 生成的实现类，实现 View 和 VideoData 的绑定
 * 
 * 【视图绑定】
 * - titleText: AppCompatTextView，标题文本显示（使用 BindingAdapters.setText 设置）
 */
public class HomeTitleItemBindingImpl extends HomeTitleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final AppCompatTextView titleText;
    /**
     * As in the other rows, -1 keeps hasPendingBindings true until the constructor's invalidateAll
     * sets the value to 2.
     */
    private long dirtyFlags = -1L;

    public HomeTitleItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one slot is needed: index 0 holds the title view.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private HomeTitleItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (AppCompatTextView) bindings[0];
        this.titleText.setTag(null);
        setRootTag(root);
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
        // 26 is the only id accepted; any other id returns false and leaves videoData unchanged.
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
            // For example, a pending refresh of 2 becomes 3; the next executeBindings masks it
            // with 3 and clears the field to 0.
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
        VideoData videoData = this.videoData;
        long dirtyFlagsAndBindings = (dirtyFlags & 3L);
        if (dirtyFlagsAndBindings != 0) {
            // Null data leaves Title null, which is still passed to setText.
            if (videoData != null) {
                // read videoData.title
                Title = videoData.getTitle();
            }
        }

        if ((dirtyFlagsAndBindings & 3L) != 0) {
            BindingAdapters.setText(this.titleText, Title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so field changes never
        // trigger a rebind.
        return false;
    }
}
