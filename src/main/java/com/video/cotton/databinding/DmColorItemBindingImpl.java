/*
 * Binds a color swatch row to a DmColorItem so that the frame's selected state follows the item's
 * select flag. setItem registers the item as observed field 0. A property change on the item then
 * arrives in onFieldChange, which sets a dirty bit and returns true so a rebind is queued.
 * executeBindings reads the flags under the lock, clears them and calls setSelected on the frame.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.video.cotton.R;

public class DmColorItemBindingImpl extends DmColorItemBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only iv_dm is found by id (slot 1); slot 0, the root frame, is found through its binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_dm, 1);
    }

    public DmColorItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DmColorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the item, which setItem registers under id 0.
        super(bindingComponent, root, 1
            , (com.hjq.shape.view.ShapeImageView) bindings[1]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[0]
            );
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidate. It sits inside the 0x7 mask, so the first bind
                // sets the frame's selected state.
                mDirtyFlags = 0x4L;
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
        // 26 is the id of the bound data variable
        if (26 == variableId) {
            setItem((com.video.cotton.bean.DmColorItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.video.cotton.bean.DmColorItem item) {
        // Stops listening to any previous item and starts listening to the new one; passing null
        // just removes the registration.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((com.video.cotton.bean.DmColorItem) object, fieldId);
        }
        return false;
    }
    /**
     * Returns false for any other property id, so changes that do not affect the view trigger no
     * rebind.
     */
    private boolean onItemChanged(com.video.cotton.bean.DmColorItem Item, int fieldId) {
        // 0 means all properties changed, 33 is the "select" property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.video.cotton.bean.DmColorItem item = mItem;
        boolean itemSelect = false;

        // The 0x7 mask covers a new item, a select change and a full invalidate. A null item
        // leaves select false, so the frame shows as unselected. Example: item.select flips, bit
        // 0x2 is set, 0x2 & 0x7 is nonzero, and setSelected runs with the new value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.select
                    itemSelect = item.getSelect();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.rootFrame.setSelected(itemSelect);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.select
        flag 2 (0x4L): null
    flag mapping end*/
}
