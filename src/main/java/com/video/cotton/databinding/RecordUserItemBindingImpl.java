/*
 * Shows one DBVideoData as a picture, a time label and a series title. setVideo registers the
 * object for change notifications and sets dirty bit 0x1, and onVideoChanged sets the same bit
 * when the object reports a whole-object change. executeBindings, run later by the framework,
 * copies the three getters to the views. Bit 0x2 is the full refresh set by invalidateAll; both
 * bits take the same path, guarded by synchronized access to mDirtyFlags.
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
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.DBVideoData;

public class RecordUserItemBindingImpl extends RecordUserItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ShapeTextView timeText;
    private final AppCompatTextView seriesTitleText;

    // invalidation flags
    private long mDirtyFlags = -1L;

    public RecordUserItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root layout, 1 picture, 2 time text, 3 series title, all found by binding
        // tags since no view is mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecordUserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, holds the observed DBVideoData; the picture and root views go
        // to the superclass as public fields.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.picImage.setTag(null);
        this.timeText = (ShapeTextView) bindings[2];
        this.timeText.setTag(null);
        this.seriesTitleText = (AppCompatTextView) bindings[3];
        this.seriesTitleText.setTag(null);
        this.rootLayout.setTag(null);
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
        if (26 == variableId) {
            setVideo((DBVideoData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(DBVideoData video) {
        // Registers the listener on the new object in slot 0 in place of the previous one; without
        // this, onFieldChange would never receive this object's notifications.
        updateRegistration(0, video);
        this.mVideo = video;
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
                return onVideoChanged((DBVideoData) object, fieldId);
        }
        return false;
    }
    private boolean onVideoChanged(DBVideoData Video, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the all-properties notification, returns true and causes a rebind;
            // single-property notifications return false and are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        DBVideoData video = mVideo;
        String videoPic = null;
        String videoTime = null;
        String videoSeriesTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null video leaves all three values null.
                if (video != null) {
                    videoPic = video.getPic();
                    videoTime = video.getTime();
                    videoSeriesTitle = video.getSeriesTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every dirty bit rewrites all three views; there is no per-field check.
            BindingAdapters.setImageUrl(this.picImage, videoPic, null, 6, null);
            BindingAdapters.setText(this.timeText, videoTime);
            BindingAdapters.setText(this.seriesTitleText, videoSeriesTitle);
        }
    }
}
