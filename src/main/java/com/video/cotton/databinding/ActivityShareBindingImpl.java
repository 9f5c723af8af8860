/*
 * Binds a layout whose root linear layout sits at slot 0 and whose only exposed view is a frame
 * container at slot 1. There are no variables and no values to copy, so the dirty mask only
 * records whether a binding pass is still owed. invalidateAll sets it in the constructor and
 * executeBindings clears it.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

public class ActivityShareBindingImpl extends ActivityShareBinding {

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
        sViewsWithIds.put(R.id.fr_comic, 1);
    }

    public ActivityShareBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Two slots: the root at 0, found by tag, and the frame at 1, the only id in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityShareBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Single bit 0x1 meaning a full refresh is pending; there is no per-variable bit
            // because the layout declares none.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until the first executeBindings, and again after any
        // later invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    protected void executeBindings() {
        // There is nothing to apply, so the pass only clears the mask.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked fields, any field change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }
}
