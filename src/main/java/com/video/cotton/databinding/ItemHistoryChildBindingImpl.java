/*
 * Shows a DBHistory's key in tvKey, which is also the layout's root view. setHistory stores the
 * item and marks bit 0x1, and invalidateAll marks 0x2; executeBindings copies the key into tvKey
 * whenever either bit is pending. The item is not observed, so a key changed in place shows only
 * after setHistory or invalidateAll is called again.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.model.BindingAdapters;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.DBHistory;

public class ItemHistoryChildBindingImpl extends ItemHistoryChildBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ItemHistoryChildBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: the root ShapeTextView is the only view collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemHistoryChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
        bindings) {
        super(bindingComponent, root, 0
            , (ShapeTextView) bindings[0]
            );
        this.tvKey.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x2 alone triggers the full pass.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 26 is the id of the bound item variable
        if (26 == variableId) {
            setHistory((DBHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHistory(DBHistory History) {
        this.mHistory = History;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DBHistory history = mHistory;
        java.lang.String historyKey = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null history leaves historyKey null, and that null is still passed on to
                // tvKey.
                if (history != null) {
                    // read History.key
                    historyKey = history.getKey();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setText(this.tvKey, historyKey);
        }
    }
}
