/*
 * Finds a two-slot layout of a FrameLayout root and a Banner, and passes the banner to the base
 * class. It keeps no variables, so each bind pass only clears the single dirty bit that
 * invalidateAll sets.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;
import com.youth.banner.Banner;

public class HomeBannerBindingImpl extends HomeBannerBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is found by id; slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.banner_pager, 1);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the mask to 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout rootLayout;


    public HomeBannerBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // 2 slots: the root and the banner.
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private HomeBannerBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Banner) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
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
        boolean variableSet = true;
            // Stores nothing and reports true for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing depends on a variable, so clearing the mask ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
