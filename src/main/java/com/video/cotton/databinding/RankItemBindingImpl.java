/*
 * Shows one RankContent.Result as an image plus title, type and actor texts. setItem stores the
 * result and sets dirty bit 0x1, and executeBindings, run later by the data binding framework,
 * reads the four getters and writes them to the views. The result is not observed, so changes to
 * it after setItem appear only after another setItem or invalidateAll. invalidateAll sets bit 0x2,
 * which takes the same path as 0x1.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.model.BindingAdapters;
import com.video.cotton.bean.RankContent;

public class RankItemBindingImpl extends RankItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final AppCompatImageView picImage;
    private final AppCompatTextView titleText;
    private final AppCompatTextView typeText;
    private final AppCompatTextView actorText;

    // invalidation flags
    private long mDirtyFlags = -1L;

    public RankItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root layout, and 1 to 4 are the image and three text views, located
        // by their binding tags since no view is mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RankItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: nothing is registered for change notifications, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.picImage = (AppCompatImageView) bindings[1];
        this.picImage.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.typeText = (AppCompatTextView) bindings[3];
        this.typeText.setTag(null);
        this.actorText = (AppCompatTextView) bindings[4];
        this.actorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 26 is the only accepted variable; any other id returns false and changes nothing.
        if (26 == variableId) {
            setItem((RankContent.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(RankContent.Result item) {
        // Only the dirty bit is written under the lock; the field assignment is not.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setItem during this pass leaves bit 0x1
            // set for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RankContent.Result item = mItem;
        String itemType = null;
        String itemTitle = null;
        String itemPic = null;
        String itemActor = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves all four values null, and these nulls are still handed to the
                // adapters below.
                if (item != null) {
                    itemType = item.getType();
                    itemTitle = item.getTitle();
                    itemPic = item.getPic();
                    itemActor = item.getActor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same fixed extra arguments as the record item binding's image call.
            BindingAdapters.setImageUrl(this.picImage, itemPic, null, 6, null);
            BindingAdapters.setText(this.titleText, itemTitle);
            BindingAdapters.setText(this.typeText, itemType);
            BindingAdapters.setText(this.actorText, itemActor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
