/*
 * Loads an avatar URL string into a circular image view. setAvatarUrl stores the string and sets
 * dirty bit 1, and invalidateAll sets bit 2. executeBindings takes and clears the bits under the
 * lock, then passes the URL to BindingAdapters.loadImage.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.model.BindingAdapters;
import com.lanrorex.novel.weight.QCircleImageView;

/**
 * - ItemAvatarBindingImpl - 头像项的 DataBinding 实现类
 * 
 * 【功能说明】
 * 本类是 DataBinding 生成的实现类，实现 View 和 String (avatarUrl) 的绑定
 * 
 * 【视图绑定】
 * - avatarView: QCircleImageView，圆形头像图片视图（使用 BindingAdapters.loadImage 加载）
 * - rootLayout: LinearLayout，根容器
 */
public class ItemAvatarBindingImpl extends ItemAvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 keeps a pending bind reported until the constructor's invalidateAll sets the value to 2.
     */
    private long dirtyFlags = -1L;

    public ItemAvatarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: 0 the root LinearLayout, 1 the avatar view.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private ItemAvatarBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The avatar goes to the superclass's public field, while the root stays private here.
        super(bindingComponent, root, 0, (QCircleImageView) bindings[1]);
        this.avatarView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        if (26 == variableId) {
            // The value is cast to String; any other id returns false and changes nothing.
            setAvatarUrl((String) variable);
        } else {
            z = false;
        }
        return z;
    }

    public void setAvatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
        synchronized (this) {
            // For example, a pending 2 becomes 3, and the next executeBindings clears it to 0.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * - executeBindings - 执行数据绑定的核心方法
     * 
     * 【功能说明】
     * 在数据绑定更新时被调用，将 avatarUrl 加载到 avatarView
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Unlike the other rows, there is no null check on the data; a null URL is passed to
        // loadImage as is.
        String avatarUrl = this.avatarUrl;
        if ((dirtyFlags & 3L) != 0) {
            BindingAdapters.loadImage(this.avatarView, avatarUrl, null, null, null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }
}
