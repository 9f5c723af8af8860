/*
 * Binds the home tag bar, which has no data variable. The constructor finds seven child views
 * through viewsWithIds and hands them to the superclass. executeBindings only clears the dirty
 * flag, because there is nothing to copy into views.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * - HomeTagBindingImpl - 首页标签栏的 DataBinding 实现类
 * 
 * 【功能说明】
 * 本类是 DataBinding 生成的实现类，没有数据变量，只做视图绑定
 * 
 * 【视图绑定】
 * - rootLayout: LinearLayout，标签栏的根容器
 * - ll_pk, ll_rank, ll_short_video, ll_live, ll_share, ll_notice: LinearLayout 容器
 * - tv_notice: AppCompatTextView，通知文本显示
 */
public class HomeTagBindingImpl extends HomeTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_pk, 1);
        viewsWithIds.put(R.id.ll_rank, 2);
        viewsWithIds.put(R.id.ll_short_video, 3);
        viewsWithIds.put(R.id.ll_live, 4);
        viewsWithIds.put(R.id.ll_share, 5);
        viewsWithIds.put(R.id.ll_notice, 6);
        viewsWithIds.put(R.id.tv_notice, 7);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public HomeTagBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids mapped above.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private HomeTagBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are passed in the order live, notice, pk, rank, share, short video, then the
        // notice text view, not in slot order.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (LinearLayout) bindings[6], (LinearLayout) bindings[1],
                (LinearLayout) bindings[2], (LinearLayout) bindings[5], (LinearLayout) bindings[3], (AppCompatTextView) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used here, since there is no variable bit.
            dirtyFlags = 1L;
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
        // Returns true for any variable id and discards the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so clearing the flag is enough for hasPendingBindings to report
            // false afterwards.
            dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
