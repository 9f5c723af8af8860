/*
 * Wires the withdraw popup layout to its binding without any bound expressions. The constructor
 * fills six slots through mapBindings, passes the five id views to the base, clears the root's tag
 * and invalidates. That sets the dirty flag and requestRebind schedules executeBindings, which
 * only zeroes the flag so that hasPendingBindings becomes false.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * Holds view references only. mDirtyFlags uses 0x1 purely to mark the first pass as pending.
 */
public class PopupWithdrawBindingImpl extends PopupWithdrawBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; slots 1 to 5 belong to views with ids.
        sViewsWithIds.put(R.id.tv_amount, 1);
        sViewsWithIds.put(R.id.et_account, 2);
        sViewsWithIds.put(R.id.et_real_name, 3);
        sViewsWithIds.put(R.id.et_withdraw_amount, 4);
        sViewsWithIds.put(R.id.btn_withdraw, 5);
    }

    public PopupWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // The six slots are the root plus the five ids in the static map. The count must exceed
        // the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PopupWithdrawBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Views are passed in the base constructor's order, so slot 5 (btn_withdraw) comes first
        // and slot 1 (tv_amount) last.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's binding tag is cleared. setRootTag then tags the root with this binding so
        // DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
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
        // No variables: nothing is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing here, under the lock, is what lets hasPendingBindings report false after the
            // first pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no change callback can
        // trigger a rebind.
        return false;
    }
}
