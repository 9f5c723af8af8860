/*
 * Binds a ConfigData.SearchHot to one hot search row. Its keyid goes to tvRank through setTextRes,
 * its title goes to tvTitle, and its sort order picks ivIcon's background. setSearchHot stores the
 * item and sets bit 0x1, and invalidateAll sets 0x2; executeBindings recomputes all three views
 * when either bit is pending. The item is not observed, so changes made inside it show only after
 * the setter runs again.
 */
package com.video.cotton.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.core.engine.model.BindingAdapters;
import com.video.cotton.R;
import com.video.cotton.bean.ConfigData;

public class ItemHotChildBindingImpl extends ItemHotChildBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Holds -1 only until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final AppCompatTextView tvRank;
    private final AppCompatTextView tvTitle;
    private final AppCompatImageView ivIcon;

    public ItemHotChildBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four tagged views: slot 0 is the root llRoot, followed by tvRank, tvTitle and ivIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHotChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
        bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.llRoot.setTag(null);
        tvRank = (AppCompatTextView) bindings[1];
        tvRank.setTag(null);
        tvTitle = (AppCompatTextView) bindings[2];
        tvTitle.setTag(null);
        ivIcon = (AppCompatImageView) bindings[3];
        ivIcon.setTag(null);
        this.setRootTag(root);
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
        // 26 is the id of the bound item variable
        if (26 == variableId) {
            setSearchHot((ConfigData.SearchHot) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchHot(ConfigData.SearchHot SearchHot) {
        this.mSearchHot = SearchHot;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfigData.SearchHot searchHot = mSearchHot;
        java.lang.String searchHotTitle = null;
        int searchHotKeyid = 0;
        int searchHotSortOrder = 0;
        boolean searchHotSortOrder1 = false;
        Drawable ivIconBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the title stays null and keyid and sort order stay 0, so the
                // row gets keyid 0 and icon_down.
                if (searchHot != null) {
                    // read SearchHot.title
                    searchHotTitle = searchHot.getTitle();
                    searchHotSortOrder = searchHot.getSort_order();
                    searchHotKeyid = searchHot.getKeyid();
                }


                // read SearchHot.sort_order == 1
                searchHotSortOrder1 = ((searchHotSortOrder) == (1));
                if((dirtyFlags & 0x3L) != 0) {
                    if(searchHotSortOrder1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read SearchHot.sort_order == 1 ? @drawable/icon_hot : @drawable/icon_down
                ivIconBackground = AppCompatResources.getDrawable(ivIcon.getContext(), searchHotSortOrder1 ? R.drawable.icon_hot : R.drawable.icon_down);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setTextRes(this.tvRank, searchHotKeyid);
            BindingAdapters.setText(this.tvTitle, searchHotTitle);
            // The drawable goes to the view's background, not to its image source.
            ViewBindingAdapter.setBackground(this.ivIcon, ivIconBackground);
        }
    }
}
