/*
 * Holds references to the DNS popup's views without binding any data. The constructor maps four
 * views by id and tag, passes the three controls to the base class and keeps the root layout
 * privately. With no variables or observed fields, each dirty-flag cycle only clears the 0x1 set
 * by invalidateAll, and executeBindings writes nothing to the views.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.video.cotton.R;

public class DnsPopupBindingImpl extends DnsPopupBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 come from these ids; slot 0 is the root layout, found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cb_remember, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }
    // views
    private final com.hjq.shape.layout.ShapeLinearLayout rootLayout;

    public DnsPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DnsPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is btn_cancel and bindings[3] is btn_confirm, matching the base
        // constructor's cancel-then-confirm order; cb_remember in slot 1 goes last.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            );
        this.rootLayout = (com.hjq.shape.layout.ShapeLinearLayout) bindings[0];
        // Clears the binding tag that mapBindings read from the root layout.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write, so a bind only resets the flags, which makes hasPendingBindings
     * return false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
