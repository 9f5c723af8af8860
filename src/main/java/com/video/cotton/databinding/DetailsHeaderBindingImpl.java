/*
 * Binds the details header layout to a DetailsBean and shows the detail's flag name and title in
 * two text views. The constructor collects the layout's 21 views into an array, passes most of
 * them to the base class and schedules a first bind through invalidateAll. setDetails stores the
 * bean and sets dirty bit 0x1. executeBindings reads and clears the dirty bits under the object
 * lock and then writes to the views. The favorite icon is tinted only when bit 0x2 is set, which
 * happens on a full invalidate, so replacing the bean alone never re-tints it.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.video.cotton.R;

public class DetailsHeaderBindingImpl extends DetailsHeaderBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 3 are not listed here
     * because mapBindings fills them from the views' binding tags, which is why the array needs 21
     * slots (indices 0 to 20).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_cui, 4);
        sViewsWithIds.put(R.id.tv_dm, 5);
        sViewsWithIds.put(R.id.cb_dm, 6);
        sViewsWithIds.put(R.id.rl_intro, 7);
        sViewsWithIds.put(R.id.ll_change, 8);
        sViewsWithIds.put(R.id.ll_collect, 9);
        sViewsWithIds.put(R.id.iv_collect, 10);
        sViewsWithIds.put(R.id.ll_download, 11);
        sViewsWithIds.put(R.id.ll_share, 12);
        sViewsWithIds.put(R.id.ll_feedback, 13);
        sViewsWithIds.put(R.id.rl_item, 14);
        sViewsWithIds.put(R.id.tv_source_name, 15);
        sViewsWithIds.put(R.id.iv_r, 16);
        sViewsWithIds.put(R.id.recycler_series, 17);
        sViewsWithIds.put(R.id.fr_container, 18);
        sViewsWithIds.put(R.id.tv_init_ad, 19);
        sViewsWithIds.put(R.id.tv_yp, 20);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Slot 2 is not passed to the base constructor, so this class keeps its own reference to it
     * and writes the flag name into it.
     */
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public DetailsHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and returns the filled array. Every cast index in
        // the private constructor must match a slot from sViewsWithIds or a tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DetailsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields: the bean is not registered for change
        // callbacks, so edits inside it only appear after setDetails is called again. The casts
        // must follow the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[20]
            );
        // Clears the binding tags that mapBindings read, which leaves each view's tag slot free
        // for other use.
        this.ivFavorite.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvUpdate.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and requests a rebind. Because 0x2 falls
        // inside both the 0x2 and 0x3 masks, the first executeBindings applies the tint and the
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it here, so several changes made in a row
        // are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 26 is the id of the bound data variable
        if (26 == variableId) {
            setDetails((com.video.cotton.bean.DetailsBean) variable);
        }
        else {
            // Returning false for any other id tells the caller that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetails(com.video.cotton.bean.DetailsBean details) {
        // The field is written before the flag is set, so the next executeBindings reads the new
        // bean.
        this.mDetails = details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 26 changed, then queues a rebind to
        // apply it.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every change callback is declined.
        switch (localFieldId) {
        default :
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags inside the lock. A setDetails call that arrives during
            // the bind then sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.video.cotton.bean.DetailsBean details = mDetails;
        java.lang.CharSequence detailsDetailFlagName = null;
        com.video.cotton.bean.Detail detailsDetail = null;
        java.lang.String detailsDetailTitle = null;

        // Runs when either bit 0x1 or bit 0x2 is set. If the bean or its detail is null, both
        // texts stay null and are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (details != null) {
                    // read details.detail
                    detailsDetail = details.getDetail();
                }

                if (detailsDetail != null) {
                    // read details.detail.flagName
                    detailsDetailFlagName = detailsDetail.getFlagName();
                    // read details.detail.title
                    detailsDetailTitle = detailsDetail.getTitle();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // Runs only for bit 0x2, set by invalidateAll. The color_333 resource is resolved
                // against the icon view.
                com.core.engine.model.BindingAdapters.setTint(this.ivFavorite, Integer.valueOf(getColorFromResource(this.ivFavorite, R.color.color_333)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setDetails the flags are 0x1. Since 0x1 & 0x3 = 1, the texts are
            // rewritten; since 0x1 & 0x2 = 0, the tint is skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, detailsDetailFlagName);
            com.core.engine.model.BindingAdapters.setText(this.tvUpdate, detailsDetailTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): details
        flag 1 (0x2L): null
    flag mapping end*/
}
