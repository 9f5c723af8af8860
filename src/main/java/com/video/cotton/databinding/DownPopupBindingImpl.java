/*
 * Connects the download popup's six views to the base binding without binding any data. The
 * constructor maps views 1 to 5 by id and the root by tag, passes the five named views to the base
 * class and keeps the root privately. The dirty-flag cycle only clears the 0x1 set by
 * invalidateAll, because no variables or observed fields exist to change it.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.video.cotton.R;

public class DownPopupBindingImpl extends DownPopupBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The ids fill slots 1 to 5; slot 0 is the root layout, found by its tag, so the array has six
     * slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.recycler_source, 2);
        sViewsWithIds.put(R.id.recycler_series, 3);
        sViewsWithIds.put(R.id.tv_down, 4);
        sViewsWithIds.put(R.id.tv_look_down, 5);
    }
    // views
    private final com.hjq.shape.layout.ShapeLinearLayout rootLayout;

    public DownPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DownPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is recycler_series and bindings[2] is recycler_source, matching the base
        // constructor's series-then-source order. Swapping them would point each list field at the
        // other view.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootLayout = (com.hjq.shape.layout.ShapeLinearLayout) bindings[0];
        // Clears the root's binding tag once mapping is done.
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

    @Override
    protected void executeBindings() {
        // With nothing to write, a bind only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
