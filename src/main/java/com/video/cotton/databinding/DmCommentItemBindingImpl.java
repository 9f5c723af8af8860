/*
 * Binds one icon to a DmCommentData. The drawable comes from the item's drawableId, and the tint
 * switches between the theme color and black according to the item's select flag. The item is
 * observed as local field 0, so a select change sets bit 0x2 and re-tints the icon without
 * resetting its drawable. A new item or invalidateAll refreshes both. executeBindings reads and
 * clears the flags under the lock before touching the view.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.video.cotton.R;

public class DmCommentItemBindingImpl extends DmCommentItemBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The only view is the root image, found by its tag, so no id map is needed and the bindings
     * array has one slot.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public DmCommentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DmCommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            );
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both the 0x7 and 0x5 masks, so the first bind sets both the
                // tint and the drawable.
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
            setItem((com.video.cotton.bean.DmCommentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.video.cotton.bean.DmCommentData item) {
        // Moves the change listener from any previous item to this one; null only removes it.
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
                return onItemChanged((com.video.cotton.bean.DmCommentData) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(com.video.cotton.bean.DmCommentData Item, int fieldId) {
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
        com.video.cotton.bean.DmCommentData item = mItem;
        int selectColor = 0;
        boolean selectItemSelect = false;
        int itemDrawableId = 0;

        // A null item leaves select false, which resolves to the black tint.
        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.select
                    selectItemSelect = item.getSelect();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(selectItemSelect) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read (select) ? color_theme : black
                selectColor = getColorFromResource(this.imageView, ((selectItemSelect) ? (R.color.color_theme) : (com.czwhhg.apv.R.color.black)));
        }

        // The 0x5 mask leaves out the select bit 0x2, so a select change does not re-read
        // drawableId. Example: flags 0x2 give 0x2 & 0x7 ≠ 0, so the tint is applied, and 0x2 & 0x5
        // = 0, so the drawable is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.drawableId
                    itemDrawableId = item.getDrawableId();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.core.engine.model.BindingAdapters.setTint(this.imageView, Integer.valueOf(selectColor));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null item the id stays 0 and is passed on as is.
            com.core.engine.model.BindingAdapters.setDrawable(this.imageView, itemDrawableId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.select
        flag 2 (0x4L): null
        flag 3 (0x8L): item.select ? color_theme : black == false
        flag 4 (0x10L): item.select ? color_theme : black == true
    flag mapping end*/
}
