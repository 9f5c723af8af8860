/*
 * Binds a tip entry to its row, whose name text shows the entry's vod name. The entry is stored
 * but never registered for change callbacks. Only a call to setTipDataItem or invalidateAll marks
 * the row dirty, and executeBindings then clears the flags and writes the text.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.model.BindingAdapters;
import com.video.cotton.bean.TipData;

public class ItemTipBindingImpl extends ItemTipBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    // Views
    private final AppCompatTextView nameText;
    
    private long mDirtyFlags = -1L;

    // Constructor
    public ItemTipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two tagged views are mapped: index 0 is the root layout and index 1 is the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the empty onFieldChange, because nothing observable is
        // tracked.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
        );
        this.root.setTag(null);
        this.nameText = (AppCompatTextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Public Methods
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh; executeBindings tests 0x3, so either this bit or the
            // item bit 0x1 rewrites the text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 26 is accepted; any other id returns false and leaves the item
        // unchanged.
        if (26 == variableId) {
            setTipDataItem((TipData.TipDataItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTipDataItem(TipData.TipDataItem tipDataItem) {
        // No registration happens here, so edits made inside the same entry object are not seen
        // until the entry is set again or the binding is invalidated.
        this.tipDataItem = tipDataItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    // Change Callbacks
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // Binding
    @Override
    protected void executeBindings() {
        java.lang.String vodName = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.video.cotton.bean.TipData.TipDataItem tipDataItem = this.tipDataItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no item, the text is set to null.
            if (tipDataItem != null) {
                vodName = tipDataItem.getVod_name();
            }
        }
        // 批量更新视图
        if ((dirtyFlags & 0x3L) != 0) {
            // 应用文本绑定适配器
            BindingAdapters.setText(this.nameText, vodName);
        }
    }
}
