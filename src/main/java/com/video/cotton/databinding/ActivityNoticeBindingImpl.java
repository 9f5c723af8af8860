/*
 * Maps the notice layout's root and three id-mapped views into ActivityNoticeBinding without
 * binding any data. With no variables and no observed fields, the dirty-flag cycle reduces to a
 * single bit 0x1, which invalidateAll sets and executeBindings clears.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.video.cotton.R;

public class ActivityNoticeBindingImpl extends ActivityNoticeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 come from this table and slot 0 is the LinearLayout root, which matches the
        // array size 4 passed to mapBindings.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.state_notice, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    public ActivityNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's order: state layout, title bar, content
        // text.
        super(bindingComponent, root, 0
            , (com.drake.statelayout.StateLayout) bindings[2]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; clearing the flag is what makes hasPendingBindings report
        // false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
