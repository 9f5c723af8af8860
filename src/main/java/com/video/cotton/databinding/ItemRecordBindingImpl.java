/*
 * Keeps one list row in step with a DBVideoData object. setVideo or setVariable stores the object
 * and registers it for change callbacks, and onChangeVideo turns its property changes into bits of
 * mDirtyFlags. executeBindings later reads those bits and refreshes only the views they affect.
 * The bits are copied and cleared under the object's lock, while the view updates run outside it.
 * The constructor ends with invalidateAll, so the first pass fills every view once.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

public class ItemRecordBindingImpl extends ItemRecordBinding  {

    /**
     * No layouts are included, so sIncludes stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // number_pro and tv_time carry no binding expressions, so mapBindings finds them by id and
        // puts them in slots 6 and 7 of its 8-slot array, after the tagged views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.number_pro, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
    }
    // views
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    /**
     * These views get values but have no public field in the base class: mboundView2 shows
     * video.pic and mboundView4 shows video.title, as executeBindings sets them.
     */
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public ItemRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by binding slot;
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the video, which setVideo registers as
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.core.engine.weight.NumberProgressBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Each bound view's tag is reset to null once the view is held in a field.
        this.rootLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.speedView.setTag(null);
        this.actionView.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then requests the
        // first rebind pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x8 lies in every mask that
                // executeBindings tests (0x9, 0xb, 0xd and 0xf), so all views refresh whatever
                // other bits were pending.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due; this includes the all-ones starting value,
            // which holds until the constructor calls invalidateAll.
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
            // A value of another type makes this cast throw ClassCastException rather than return
            // false.
            setVideo((com.video.cotton.bean.DBVideoData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(com.video.cotton.bean.DBVideoData Video) {
        // updateRegistration drops the listener on any earlier video, so only the current object's
        // property changes reach onFieldChange.
        updateRegistration(0, Video);
        this.mVideo = Video;
        synchronized(this) {
            // Bit 0x1 falls inside every mask that reads the video (0x1 & 0x9, 0x1 & 0xb and 0x1 &
            // 0xd are all non-zero), so a new object refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the video, exists; any other field returns false, which asks
                // for no rebind.
                return onChangeVideo((com.video.cotton.bean.DBVideoData) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property ids of the observed video to narrower bits: returning true makes the base
     * class schedule a rebind, and false ignores the change. Example: an id-36 change sets 0x2,
     * which executeBindings finds only in mask 0xb, so just the visibility of mboundView1 is
     * updated and no text or image is rebound. An id-6 change sets 0x4 and only reaches
     * setSelected.
     */
    private boolean onChangeVideo(com.video.cotton.bean.DBVideoData Video, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the fallbacks for a null video: the booleans stay false, and the strings and
        // the type stay null.
        boolean videoChecked = false;
        // The video is read once into a local, so the whole pass uses one object even if setVideo
        // runs meanwhile.
        com.video.cotton.bean.DBVideoData video = mVideo;
        boolean videoShowCheck = false;
        java.lang.String videoTitleText = null;
        java.lang.String videoText = null;
        java.lang.Integer videoType = null;
        boolean videoTypeNotNull = false;
        boolean videoTypeIsOne = false;
        int mboundView3androidColorColor_1EAEAC = 0;
        java.lang.String videoPic = null;
        java.lang.String videoSeriesName = null;
        java.lang.String videoTypeName = null;

        // Mask 0xf covers bits 0x1 to 0x8, so any pending change enters the read phase.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {
                // Title, pic, type, typeName and seriesName are reread only for 0x1 or 0x8. A
                // change notified under any id other than 0, 36 or 6 is ignored by onChangeVideo,
                // so it shows only after a new setVideo or invalidateAll.
                if (video != null) {
                    // read video.seriesName
                    videoSeriesName = video.getSeriesName();
                    // read video.typeName
                    videoTypeName = video.getTypeName();
                    // read video.title
                    videoTitleText = video.getTitle();
                    // read video.pic
                    videoPic = video.getPic();
                    // read video.type
                    videoType = video.getType();
                }
                // episode label built from the series name
                videoText = String.format(speedView.getResources().getString(R.string.juji), videoSeriesName);
                // This step also runs when the video is null: the format call above then receives
                // a null series name, and the null type leads to the pass-local bit 0x10.
                videoTypeNotNull = videoType != null;
                // Bits 0x20 and 0x10 are set by this pass itself and only record whether the type
                // can be unboxed; 0x20 gates the comparison below.
                if(videoTypeNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // checked is read for 0x1, 0x4 or 0x8; with no video it stays false.
            if ((dirtyFlags & 0xdL) != 0 && video != null) {
                // read video.checked
                videoChecked = video.getChecked();
            }
            // showCheck is read for 0x1, 0x2 or 0x8; with no video it stays false.
            if ((dirtyFlags & 0xbL) != 0 && video != null) {
                // read video.showCheck
                videoShowCheck = video.getShowCheck();
            }
        }
        // This branch runs only when the type was non-null, so safeUnbox never has to handle a
        // missing value here.
        if ((dirtyFlags & 0x20L) != 0) {
            // read ViewDataBinding.safeUnbox(video.type) == 1
            videoTypeIsOne = androidx.databinding.ViewDataBinding.safeUnbox(videoType) == 1;
        }
        // This step chooses the action text colour. Example: type 1 makes videoTypeIsOne true and
        // gives color_1EAEAC; type 2 gives false and text_red; a null type skips the 0x20 branch,
        // is forced false here and also gives text_red.
        if ((dirtyFlags & 0x9L) != 0) {
            if (!videoTypeNotNull) {
                videoTypeIsOne = false;
            }
            if(videoTypeIsOne) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }

                        // read video.type == 1 ? color_1EAEAC : text_red
                        mboundView3androidColorColor_1EAEAC = getColorFromResource(actionView, videoTypeIsOne ? R.color.color_1EAEAC : com.czwhhg.apv.R.color.text_red);
        }
        // Each view update is gated by the same mask as the value it shows, so a single property
        // change touches only its own view.
        if ((dirtyFlags & 0xbL) != 0) {
            com.core.engine.model.BindingAdapters.bindVisible(this.mboundView1, videoShowCheck);
        }
        // With a null video, checked is false, so mboundView1 is deselected; bindVisible above has
        // also received false.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setSelected(videoChecked);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The image, title, episode label, type name and text colour refresh together, and
            // only for a new video or invalidateAll.
            com.core.engine.model.BindingAdapters.bindImage(this.mboundView2, videoPic, null, 6, null);
            com.core.engine.model.BindingAdapters.bindText(this.mboundView4, videoTitleText);
            com.core.engine.model.BindingAdapters.bindText(this.speedView, videoText);
            com.core.engine.model.BindingAdapters.bindText(this.actionView, videoTypeName);
            this.actionView.setTextColor(mboundView3androidColorColor_1EAEAC);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: video
        0x2L: video.showCheck
        0x4L: video.checked
        0x8L: invalidate all
        0x10L / 0x20L: video.type is null / not null
        0x40L / 0x80L: video.type is not 1 / is 1
    */
}
