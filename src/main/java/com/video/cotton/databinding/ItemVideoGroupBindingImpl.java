/*
 * Renders one video group row: a check marker, a cover image, the title, progress and status, and
 * a formatted count. The group is registered as an observable, and each kind of change sets its
 * own dirty bit. That lets executeBindings refresh only the views that depend on the change. The
 * setters and callbacks set bits and request a rebind, and executeBindings copies and clears those
 * bits under the lock before it touches any view.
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
import com.video.cotton.R;
import com.video.cotton.bean.VideoGroup;

public class ItemVideoGroupBindingImpl extends ItemVideoGroupBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    // Views
    private final AppCompatTextView checkText;
    private final AppCompatImageView coverImage;
    private final AppCompatTextView titleText;
    private final AppCompatTextView progressText;
    private final AppCompatTextView statusText;
    private final AppCompatTextView countText;
    
    /**
     * Bits: 0x1 means the group was replaced or changed as a whole, 0x2 is field id 36, 0x4 is
     * field id 6 and 0x8 is a full refresh. It starts with all bits set, then the constructor
     * narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    // Constructor
    public ItemVideoGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven tagged views are mapped: index 0 is the root and indexes 1 to 6 are the children
        // cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemVideoGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
        );
        this.root.setTag(null);
        this.checkText = (AppCompatTextView) bindings[1];
        this.checkText.setTag(null);
        this.coverImage = (AppCompatImageView) bindings[2];
        this.coverImage.setTag(null);
        this.titleText = (AppCompatTextView) bindings[3];
        this.titleText.setTag(null);
        this.progressText = (AppCompatTextView) bindings[4];
        this.progressText.setTag(null);
        this.statusText = (AppCompatTextView) bindings[5];
        this.statusText.setTag(null);
        this.countText = (AppCompatTextView) bindings[6];
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Public Methods
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask tested in executeBindings (0x9, 0xb and 0xd), so it
            // rebinds every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setVideoGroup((VideoGroup) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVideoGroup(VideoGroup videoGroup) {
        // Local field 0 is the group; registering it routes its change notifications through
        // onFieldChange.
        updateRegistration(0, videoGroup);
        this.videoGroup = videoGroup;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    // Change Callbacks
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVideoGroupChanged((VideoGroup) object, fieldId);
        }
        return false;
    }

    private boolean onVideoGroupChanged(VideoGroup videoGroup, int fieldId) {
        // Example: a notification with field id 6 sets only 0x4, so the next pass matches mask 0xd
        // and updates only the check selection, while the title, cover and count stay as they are.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 36: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 6: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    // Binding
    @Override
    protected void executeBindings() {
        java.lang.String videoGroupTitle = null;
        boolean videoGroupShowCheck = false;
        java.lang.String videoGroupStatusText = null;
        java.lang.String videoGroupProgressText = null;
        java.lang.String videoCountText = null;
        java.lang.String videoGroupPic = null;
        boolean videoGroupChecked = false;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.video.cotton.bean.VideoGroup videoGroup = this.videoGroup;

        // 0xf is the union of all four bits; if none of them is set, no getter is called.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0x9 (the group bit or the full refresh) recomputes the text and image values; field
            // ids 36 and 6 do not reach this block.
            if ((dirtyFlags & 0x9L) != 0) {
                if (videoGroup != null) {
                    videoGroupTitle = videoGroup.getTitle();
                }
                if (videoGroup != null) {
                    videoGroupStatusText = videoGroup.getStatusText();
                }
                if (videoGroup != null) {
                    videoGroupProgressText = videoGroup.getProgressText();
                }
                if (videoGroup != null) {
                    videoGroupPic = videoGroup.getPic();
                }
                // The count string uses the video_count resource with the total count, falling
                // back to 0 when no group is bound.
                videoCountText = countText.getResources().getString(R.string.video_count, Integer.valueOf((videoGroup != null) ? videoGroup.getTotalCount() : 0));
            }
            // 0xb adds bit 0x2 to the group and refresh bits, so field id 36 refreshes the
            // visibility of the check text.
            if ((dirtyFlags & 0xbL) != 0) {
                if (videoGroup != null) {
                    videoGroupShowCheck = videoGroup.getShowCheck();
                }
            }
            // 0xd adds bit 0x4, so field id 6 refreshes only the selected state.
            if ((dirtyFlags & 0xdL) != 0) {
                if (videoGroup != null) {
                    videoGroupChecked = videoGroup.getChecked();
                }
            }
        }
        // 批量更新视图
        if ((dirtyFlags & 0xbL) != 0) {
            // 应用可见性绑定适配器
            BindingAdapters.setVisible(this.checkText, videoGroupShowCheck);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The selected state of the check text reflects the checked flag; with no group it is
            // false.
            this.checkText.setSelected(videoGroupChecked);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The cover is loaded from the group's pic while the other adapter arguments stay
            // fixed; a null group passes a null pic.
            BindingAdapters.loadImage(this.coverImage, videoGroupPic, null, Integer.valueOf(6), null);
            BindingAdapters.setText(this.titleText, videoGroupTitle);
            BindingAdapters.setText(this.progressText, videoGroupProgressText);
            BindingAdapters.setText(this.statusText, videoGroupStatusText);
            BindingAdapters.setText(this.countText, videoCountText);
        }
    }
}
