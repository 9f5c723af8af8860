/*
 * Binds a nullable title String to a text view in a four-slot layout. setTitle, or setVariable
 * with id 32, stores the value, sets dirty bit 0 and requests a rebind, while invalidateAll sets
 * bit 1. executeBindings takes and clears the mask under the lock and writes the title when either
 * bit is set. The recycler and upSys views are only exposed to callers, never written here.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.core.engine.model.BindingAdapters;
import com.video.cotton.R;

public class FragmentSystemBindingImpl extends FragmentSystemBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by id; slot 1, the title text, is found by its binding tag.
        sViewsWithIds.put(R.id.upSys, 2);
        sViewsWithIds.put(R.id.sysRecycler, 3);
    }

    // bit 0: title, bit 1: full rebind
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AppCompatTextView titleText;


    public FragmentSystemBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSystemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // No observable fields; the recycler comes from slot 3 and upSys from slot 2, following
        // the base constructor's parameter order.
        super(component, root, 0, (RecyclerView) bindings[3], (AppCompatTextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        // Clears the binding tag that was used to locate this view.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit; 0x2 & 0x3 is nonzero, so the next pass writes the title even if
                // it is still null.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value that is not a String throws ClassCastException on
        // the cast.
        if (32 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // Set under the lock so it cannot be lost to the clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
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
            // Snapshot then clear, so a setTitle during this pass leaves bit 0 set for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = title;
        // 0x3 covers title (0x1) and full rebind (0x2); a null title is passed to setText
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setText(this.titleText, Title);
        }
    }
}
