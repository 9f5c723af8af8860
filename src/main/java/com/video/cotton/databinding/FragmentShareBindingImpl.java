/*
 * Binds the share layout from two nullable inputs, a Boolean and an Integer. The view tree is
 * resolved once into an 11-slot array, and the views the inputs drive are kept in fields.
 * setVariable and the two setters store a value, set a dirty bit and request a rebind.
 * executeBindings later consumes those bits: it toggles visibility of three views from the Boolean
 * and formats the Integer into one text view. The dirty mask is the shared state, and it is only
 * touched under the instance lock.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.core.engine.model.BindingAdapters;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.R;

public class FragmentShareBindingImpl extends FragmentShareBinding {


    /**
     * No included sub-layouts, so mapBindings resolves only the views in this one tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 5 to 10 for mapBindings; slots 0 to 4 are found by their binding
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.iv_code, 6);
        sViewsWithIds.put(R.id.tv_code, 7);
        sViewsWithIds.put(R.id.tv_copy_code, 8);
        sViewsWithIds.put(R.id.tv_share, 9);
        sViewsWithIds.put(R.id.recycler_ad, 10);
    }

    // bit 0: visible, bit 1: count, bit 2: full rebind
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout adContainer;
    @NonNull
    private final AppCompatTextView adCountText;


    public FragmentShareBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // 11 is the slot count, since the highest index read below is 10.
        this(component, root, mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentShareBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false; slots 1 and 3 are bound views handed to the base class.
        super(component, root, 0
                , (AppCompatImageView) bindings[6]
                , (RecyclerView) bindings[10]
                , (TitleBar) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[1]
                , (ShapeTextView) bindings[3]
                , (AppCompatTextView) bindings[9]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag mapBindings used to find this view, so the tag is free again.
        this.rootLayout.setTag(null);
        this.adContainer = (LinearLayout) bindings[2];
        this.adContainer.setTag(null);
        this.adCountText = (AppCompatTextView) bindings[4];
        this.adCountText.setTag(null);
        this.tvAction.setTag(null);
        this.btnShare.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full pass, so the views reflect the initial null inputs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-rebind bit alone makes every mask test
                // in executeBindings pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 23 and 28 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false, and a value of the wrong type throws ClassCastException on the cast.
        if (23 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (28 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            // Set under the lock so a concurrent clear in executeBindings cannot wipe it between
            // the write and the rebind request.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners first, then schedules executeBindings; several setter calls
        // before the pass runs fold into one pass.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear in one locked step, so a setter that runs during this pass sets a
            // fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean visibleJavaLangBooleanFalse = false;
        // Each field is read once, so the whole pass uses one consistent value.
        java.lang.Boolean Visible = visible;
        java.lang.Integer Count = count;

        // 0x5 is visible (0x1) plus full rebind (0x4). Example: after setCount(3) only 0x2 is set,
        // and 0x2 & 0x5 == 0, so visibility is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {

                if (Visible != null) {
                    // a null value counts as false
                    visibleJavaLangBooleanFalse = Visible;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setVisible(this.adContainer, visibleJavaLangBooleanFalse);
            BindingAdapters.setVisible(this.tvAction, visibleJavaLangBooleanFalse);
            BindingAdapters.setVisible(this.btnShare, visibleJavaLangBooleanFalse);
        }
        // 0x6 is count (0x2) plus full rebind (0x4); after setVisible alone, 0x1 & 0x6 == 0, so
        // the text is not reformatted.
        if ((dirtyFlags & 0x6L) != 0) {

            // Formats the count through the look_ad_count string resource, taken from the text
            // view's own resources.
            BindingAdapters.setText(this.adCountText, (this.adCountText.getResources().getString(R.string.look_ad_count, Count)));
        }
    }
}
