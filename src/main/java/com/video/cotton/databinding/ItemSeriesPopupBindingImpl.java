/*
 * Binds one SeriesData to a popup row. setSeries or setVariable registers the object as local
 * field 0, and onChangeSeries maps its property changes to bits of mDirtyFlags. executeBindings
 * reads and clears those bits under the lock, then updates only the affected views: the name text,
 * the selection icon and an image. invalidateAll at the end of the constructor makes sure the
 * first pass covers every view.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSeriesPopupBindingImpl extends ItemSeriesPopupBinding  {

    /**
     * Nothing is included and every view is found by its binding tag, so both tables stay null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public ItemSeriesPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots: 0 is the root, 1 the name text, 2 the selection icon and 3
        // the image kept only in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSeriesPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 stands for the one observed local field, the series registered in setSeries.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.selectIcon.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView2.setTag(null);
        this.nameText.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of masks 0x9, 0xb and 0xd, so assigning it alone still rebinds
                // everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 26 is the id of the layout's data variable
        if (26 == variableId) {
            setSeries((com.video.cotton.bean.SeriesData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSeries(com.video.cotton.bean.SeriesData Series) {
        // Registering drops the listener on any previous series; 0x1 then lies in all three masks,
        // so every view refreshes.
        updateRegistration(0, Series);
        this.mSeries = Series;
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
                return onChangeSeries((com.video.cotton.bean.SeriesData) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 33 sets 0x2 and id 17 sets 0x4; any id other than these and 0 returns false and
     * causes no rebind. Example: an id-33 change sets 0x2, which appears only in mask 0xb, so only
     * the icon visibility and the name's selected state are redone.
     */
    private boolean onChangeSeries(com.video.cotton.bean.SeriesData Series, int fieldId) {
        // 0 means the whole object changed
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
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change during the view updates sets new bits
        // and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null series, select stays false, the text null and downImgId 0.
        boolean seriesSelect = false;
        boolean downImgIdBoolean = false;
        com.video.cotton.bean.SeriesData series = mSeries;
        java.lang.String seriesText = null;
        int downImgId = 0;

        if ((dirtyFlags & 0xfL) != 0) {

                // The image id is read for 0x1, 0x4 or 0x8, and bindVisible gets true only when it
                // is above zero. Example: 3 gives true, while 0, a negative id or no series gives
                // false.
                if((dirtyFlags & 0xdL) != 0) {
                        if (series != null) {
                            // read series.downImgId
                            downImgId = series.getDownImgId();
                        }
                        // read (series.downImgId) > (0)
                        downImgIdBoolean = (downImgId) > (0);
                }
                // The text is reread only for a new series or invalidateAll; no property id maps
                // to it.
                if ((dirtyFlags & 0x9L) != 0 && series != null) {
                    // read series.text
                    seriesText = series.getText();
                }
                // select is read for 0x1, 0x2 or 0x8.
                if ((dirtyFlags & 0xbL) != 0 && series != null) {
                    // read series.select
                    seriesSelect = series.getSelect();
                }
        }
        // One flag feeds two views: the icon's visibility and nameText's selected state.
        if ((dirtyFlags & 0xbL) != 0) {
            com.core.engine.model.BindingAdapters.bindVisible(this.selectIcon, seriesSelect);
            this.nameText.setSelected(seriesSelect);
        }
        // bindImage still runs with id 0 after the image has been given visible false.
        if ((dirtyFlags & 0xdL) != 0) {
            com.core.engine.model.BindingAdapters.bindVisible(this.mboundView2, downImgIdBoolean);
            com.core.engine.model.BindingAdapters.bindImage(this.mboundView2, downImgId, null, null, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.core.engine.model.BindingAdapters.bindText(this.nameText, seriesText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: series
        0x2L: series.select
        0x4L: series.downImgId
        0x8L: invalidate all
    */
}
