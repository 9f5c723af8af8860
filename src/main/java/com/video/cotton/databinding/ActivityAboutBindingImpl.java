/*
 * Binds the about screen layout. The static table gives each view id a slot in an 18-entry array,
 * mapBindings fills that array from the inflated root, and the constructor casts the slots and
 * passes them to the ActivityAboutBinding parent. The layout declares no variables, so the dirty
 * flag only tracks whether a first bind is pending, and executeBindings does nothing beyond
 * clearing it.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.video.cotton.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The view slots run from 1 to 17 and slot 0 is kept for the root, so mapBindings is asked
        // for 18 entries (highest slot 17 plus one).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ll_account, 2);
        sViewsWithIds.put(R.id.tv_nick, 3);
        sViewsWithIds.put(R.id.ll_disclaimer, 4);
        sViewsWithIds.put(R.id.ll_contact, 5);
        sViewsWithIds.put(R.id.ll_update, 6);
        sViewsWithIds.put(R.id.tv_version, 7);
        sViewsWithIds.put(R.id.ll_screen_orientation, 8);
        sViewsWithIds.put(R.id.switch_screen_orientation, 9);
        sViewsWithIds.put(R.id.ll_change_source, 10);
        sViewsWithIds.put(R.id.switch_change_source, 11);
        sViewsWithIds.put(R.id.ll_change_dns, 12);
        sViewsWithIds.put(R.id.switch_change_dns, 13);
        sViewsWithIds.put(R.id.ll_clear, 14);
        sViewsWithIds.put(R.id.tv_size, 15);
        sViewsWithIds.put(R.id.tv_exit, 16);
        sViewsWithIds.put(R.id.fr_container, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order; for example
        // bindings[17] (fr_container) comes first. The 0 is the local field count, because nothing
        // here is observed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Slot 0 holds the root LinearLayout. Its tag is cleared after mapping, and setRootTag
        // then marks the root as belonging to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so the first bind is requested only after every view field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and it means a full rebind is pending; it replaces the
                // all-ones start value.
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
        // The layout has no variables, so nothing is stored, yet the call reports success for
        // every id.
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
            // Clearing the flag is the whole bind; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
