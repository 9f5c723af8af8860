/*
 * Resolves a seven-slot layout into typed views and holds no variables, so each bind pass is only
 * bookkeeping. The constructor hands the six id-mapped views to the base class and clears the
 * root's tag. executeBindings just resets the dirty mask that hasPendingBindings reads, so a
 * pending state runs only from invalidateAll to the next pass.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.video.cotton.R;

public class FragmentShortBindingImpl extends FragmentShortBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 6; slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.state_view, 1);
        sViewsWithIds.put(R.id.fr_v_content, 2);
        sViewsWithIds.put(R.id.ll_tip, 3);
        sViewsWithIds.put(R.id.iv_collect, 4);
        sViewsWithIds.put(R.id.iv_history, 5);
        sViewsWithIds.put(R.id.iv_search, 6);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces the mask with 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;


    public FragmentShortBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // 7 slots: the root at 0 plus six id-mapped views.
        this(component, root, mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentShortBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order differs from parameter order: the frame comes from slot 2 and the state view
        // from slot 1.
        super(component, root, 0, (FrameLayout) bindings[2], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6], (ShapeLinearLayout) bindings[3], (View) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, as there are no variables to mark.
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
        // Stores nothing and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the mask; no view depends on a variable, so there is nothing to write.
            mDirtyFlags = 0;
        }
    }
}
