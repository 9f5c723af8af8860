/*
 * Binds the collect screen's views and turns the selected count into the delete text's label and
 * the colours of the delete and select-all texts. The constructor maps the layout into a slot
 * array, hands the slots to the base fields, then calls invalidateAll so the first executeBindings
 * pass sets everything. setSelectedCount and setVariable mark a dirty bit and request a rebind.
 * executeBindings later reads and clears the bits under the object lock and writes the views only
 * when the count bit or the full-rebind bit is set.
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
import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.video.cotton.R;

public class ActivityCollectBindingImpl extends ActivityCollectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots in the array that mapBindings fills. Slots 0 to 2 (root,
        // select-all text, delete text) are not listed here, and the constructor clears their tags
        // once they are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.record_refresh, 4);
        sViewsWithIds.put(R.id.record_recycler, 5);
        sViewsWithIds.put(R.id.down_bom, 6);
        sViewsWithIds.put(R.id.collect_sel, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers slots 0 through 7, the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, so onFieldChange never has
        // work. The slot order in this cast list must match the base constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[1]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (PageRefreshLayout) bindings[4]
            , (TitleBar) bindings[3]
            );
        this.deleteText.setTag(null);
        this.selectAllText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; this resets it to just the
        // full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending count bit. That is harmless, because
                // 0x2 alone makes executeBindings recompute every expression.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the only variable this layout accepts; any other id returns false so the caller
        // can tell it was ignored. A value that is not an Integer throws ClassCastException.
        if (9 == variableId) {
            setSelectedCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedCount(@Nullable java.lang.Integer SelectedCount) {
        // The value is stored before the dirty bit is set, so a pass that sees the bit also reads
        // the new count.
        this.mSelectedCount = SelectedCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified and a rebind is requested on every call, even when the count is
        // unchanged.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer selectedCount = mSelectedCount;
        java.lang.String selectedCountInt0Del = null;
        boolean selectedCountSafeUnbox = false;
        int selectedCountInt0ColorGray = 0;
        int selectedCountInt0ColorB333 = 0;
        java.lang.String selectedCountInt0DelCountSelectedCount = null;

        // Either the count bit or the full-rebind bit recomputes everything. safeUnbox turns null
        // into 0, so a null count takes the zero branch.
        if ((dirtyFlags & 0x3L) != 0) {

                // read selectedCount.intValue() == 0
                selectedCountSafeUnbox = ViewDataBinding.safeUnbox(selectedCount) == 0;
            // Branch bits are set only in the local copy; 0x4 marks a nonzero count and is what
            // later enables the formatted label. For example, a count of 3 sets 0x4, 0x10 and
            // 0x40, while 0 or null sets 0x8, 0x20 and 0x80.
            if((dirtyFlags & 0x3L) != 0) {
                if(selectedCountSafeUnbox) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read selectedCount.intValue() == 0 ? @color/gray : @color/color_1EAEAC
                selectedCountInt0ColorGray = getColorFromResource(selectAllText, selectedCountSafeUnbox ? R.color.gray : R.color.color_1EAEAC);
                // read selectedCount.intValue() == 0 ? @color/gray : @color/color_333
                selectedCountInt0ColorB333 = getColorFromResource(deleteText, selectedCountSafeUnbox ? R.color.gray : R.color.color_333);
        }
        // The count is formatted only when it is nonzero; for example, 3 fills video_del_count
        // with 3. With a zero count this value stays null and is never used.
        if ((dirtyFlags & 0x4L) != 0) {

                // read String.format(@string/video_del_count, selectedCount)
                selectedCountInt0DelCountSelectedCount = java.lang.String.format(deleteText.getResources().getString(R.string.video_del_count), selectedCount);
        }
        // A zero or null count shows the plain video_del string; otherwise the formatted label
        // from above is used.
        if ((dirtyFlags & 0x3L) != 0) {

            // read selectedCount.intValue() == 0 ? @string/video_del : String.format(@string/video_del_count, selectedCount)
            selectedCountInt0Del = selectedCountSafeUnbox ? deleteText.getResources().getString(R.string.video_del) : selectedCountInt0DelCountSelectedCount;
        }
        // The label and both colours are written together. A count of 0 gives video_del and gray
        // on both texts; a count of 3 gives the count label, color_333 on delete and color_1EAEAC
        // on select-all.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.bindText(this.deleteText, selectedCountInt0Del);
            this.deleteText.setTextColor(selectedCountInt0ColorB333);
            this.selectAllText.setTextColor(selectedCountInt0ColorGray);
        }
    }
    // dirty flag bits: 0x1 selectedCount changed, 0x2 full rebind, higher bits mark the branch taken
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
