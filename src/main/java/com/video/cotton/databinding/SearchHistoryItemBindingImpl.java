/*
 * Shows the name of one Hot object in a search history row. setHot stores it and sets dirty bit
 * 0x1, and executeBindings later writes its name to the name text. The clear icon is found by its
 * resource id and passed to the superclass; no binding expression touches it here. The Hot object
 * is not observed, so later edits to it show only after another setHot or invalidateAll.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.model.BindingAdapters;
import com.video.cotton.R;
import com.video.cotton.bean.Hot;

public class SearchHistoryItemBindingImpl extends SearchHistoryItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of the three-slot array receives the clear icon; slot 0 is the root and slot 1
        // the tagged name text.
        sViewsWithIds.put(R.id.iv_clear_x, 2);
    }
    // views
    private final AppCompatTextView nameText;

    // invalidation flags
    private long mDirtyFlags = -1L;

    public SearchHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        this.nameText = (AppCompatTextView) bindings[1];
        this.nameText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 26 is the only accepted variable; any other id returns false.
        if (26 == variableId) {
            setHot((Hot) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHot(Hot hot) {
        this.mHot = hot;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setHot during this pass is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Hot hot = mHot;
        String hotName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null hot leaves the name null, which is still passed to the adapter.
                if (hot != null) {
                    hotName = hot.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.nameText, hotName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
