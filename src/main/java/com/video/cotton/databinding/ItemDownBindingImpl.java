/*
 * Binds a DBDownVideo to one download list row: the cover, title, series text, a selection marker,
 * a progress bar and a state label with its colour. setVideo stores the item and listens to it in
 * local slot 0. Its property changes then reach onFieldChange, which turns each field id into its
 * own dirty bit. The bits gather in mDirtyFlags under the instance lock until the data binding
 * runtime calls executeBindings. That method takes and clears them and pushes to views only the
 * values whose masks match. Replacing the item (0x1) or calling invalidateAll (0x80) refreshes
 * every view.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.model.BindingAdapters;
import com.video.cotton.R;
import com.video.cotton.bean.DBDownVideo;

public class ItemDownBindingImpl extends ItemDownBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final AppCompatTextView tvSelect;
    private final AppCompatImageView ivCover;
    private final AppCompatTextView tvTitle;
    private final AppCompatTextView tvSeries;
    private final ProgressBar progressBar;
    private final AppCompatTextView tvState;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80, which
     * every view group mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    public ItemDownBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated row and collects its eight tagged views into an array
        // indexed by tag number; slot 7 and slot 0 are handed to the superclass as picView and
        // rootLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, which setVideo uses for the bound
        // item.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[7], (LinearLayout) bindings[0]);
        // Each setTag(null) clears the layout tag that mapBindings used to find the view, so the
        // tag is free once the binding is built.
        this.picView.setTag(null);
        this.rootLayout.setTag(null);
        tvSelect = (AppCompatTextView) bindings[1];
        tvSelect.setTag(null);
        ivCover = (AppCompatImageView) bindings[2];
        ivCover.setTag(null);
        tvTitle = (AppCompatTextView) bindings[3];
        tvTitle.setTag(null);
        tvSeries = (AppCompatTextView) bindings[4];
        tvSeries.setTag(null);
        progressBar = (ProgressBar) bindings[5];
        progressBar.setTag(null);
        tvState = (AppCompatTextView) bindings[6];
        tvState.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Schedules the first full pass, so the row is bound with null-item defaults even before
        // setVideo is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: pending field bits are dropped because 0x80 alone
                // selects every view group.
                mDirtyFlags = 0x80L;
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
            setVideo((DBDownVideo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(DBDownVideo Video) {
        // Moves the slot-0 observer onto this item, so only the current item's property changes
        // mark the row dirty.
        updateRegistration(0, Video);
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that the variable changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((DBDownVideo) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true and sets a bit only for fields this row displays. For example, a progress
     * change (30) sets 0x10, so the next pass runs only setProgress. Unknown ids return false, so
     * nothing is rebound.
     */
    private boolean onChangeVideo(DBDownVideo Video, int fieldId) {
        if (fieldId == 0) {
            // whole object changed
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 36) {
            // showCheck
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // checked
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 18) {
            // downState
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 30) {
            // progress
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 40) {
            // stateName
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 39) {
            // stateImg
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock, so a change that arrives while views are
        // being written sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at its default, so a null item yields null text, progress 0,
        // unchecked, showCheck false, state image 0 and the color_999 colour.
        DBDownVideo video = mVideo;
        int videoDownState = 0;
        int videoProgress = 0;
        boolean videoShowCheck = false;
        boolean videoShowCheckPicVisibleBooleanTrueFalseVisibleGone = false;
        boolean videoShowCheckTvSelectVisibleBooleanTrueFalseVisibleGone = false;
        boolean videoChecked = false;
        java.lang.String videoStateName = null;
        int videoStateImg = 0;
        boolean videoDownState4Int0BooleanTrueFalse = false;
        boolean videoDownState7Int0BooleanFalseTrue = false;
        int videoDownState4Int0SharpColorColor999SharpColorDarkOrange = 0;
        java.lang.String videoSeriesName = null;
        java.lang.String videoTitle = null;
        java.lang.String VideoPic = null;
        java.lang.String tvSeriesAndroidResourcesGetStringTvSeriesR_stringDown_seriesVideoSeriesName = null;

        // 0xff covers all eight dirty bits; when none is set nothing is read or written.
        if ((dirtyFlags & 0xffL) != 0) {

            // Each mask is one field bit plus 0x1 (item replaced) and 0x80 (full refresh). 0x81
            // has no field bit, so title, cover and series refresh only when the whole item
            // changes.
            if ((dirtyFlags & 0x81L) != 0) {
                    if (video != null) {
                        videoSeriesName = video.getSeriesName();
                    }
                    if (video != null) {
                        // read Video.pic
                        VideoPic = video.getPic();
                    }
                    if (video != null) {
                        // read Video.title
                        videoTitle = video.getTitle();
                    }

                tvSeriesAndroidResourcesGetStringTvSeriesR_stringDown_seriesVideoSeriesName = tvSeries.getResources().getString(R.string.down_series, videoSeriesName);
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (video != null) {
                        // read Video.stateImg
                        videoStateImg = video.getStateImg();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (video != null) {
                        // read Video.checked
                        videoChecked = video.getChecked();
                    }
            }
            // downState drives two views. For example, 4 gives darkOrange text and true for the
            // progress bar, 7 gives color_999 and false, and any other value gives color_999 and
            // true.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (video != null) {
                        // read Video.downState
                        videoDownState = video.getDownState();
                    }


                    // read Video.downState == 4
                    videoDownState4Int0BooleanTrueFalse = ((videoDownState) == (4));
                    // read Video.downState == 7
                    videoDownState7Int0BooleanFalseTrue = ((videoDownState) != (7));
                if((dirtyFlags & 0x89L) != 0) {
                    if(videoDownState4Int0BooleanTrueFalse) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read Video.downState == 4 ? @color/darkOrange : @color/color_999
                    videoDownState4Int0SharpColorColor999SharpColorDarkOrange = videoDownState4Int0BooleanTrueFalse ? getColorFromResource(tvState, R.color.darkOrange) : getColorFromResource(tvState, R.color.color_999);
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (video != null) {
                        // read Video.progress
                        videoProgress = video.getProgress();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (video != null) {
                        // read Video.stateName
                        videoStateName = video.getStateName();
                    }
            }
            // picView gets !showCheck and tvSelect gets showCheck, so exactly one of the two calls
            // is passed true.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (video != null) {
                        // read Video.showCheck
                        videoShowCheck = video.getShowCheck();
                    }


                    // read !Video.showCheck
                    videoShowCheckPicVisibleBooleanTrueFalseVisibleGone = !(videoShowCheck);
                    // read Video.showCheck
                    videoShowCheckTvSelectVisibleBooleanTrueFalseVisibleGone = (videoShowCheck);
            }
        }
        // picView is written by two groups: first with stateImg here, then with !showCheck when
        // 0x83 also matches, as on a full refresh.
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdapters.setVisibility(this.picView, videoStateImg);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            BindingAdapters.setVisible(this.picView, videoShowCheckPicVisibleBooleanTrueFalseVisibleGone);
            BindingAdapters.setVisible(this.tvSelect, videoShowCheckTvSelectVisibleBooleanTrueFalseVisibleGone);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.tvSelect.setSelected(videoChecked);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            BindingAdapters.loadImage(this.ivCover, VideoPic, null, 6, null);
            BindingAdapters.setText(this.tvTitle, videoTitle);
            BindingAdapters.setText(this.tvSeries, tvSeriesAndroidResourcesGetStringTvSeriesR_stringDown_seriesVideoSeriesName);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            BindingAdapters.setVisible(this.progressBar, videoDownState7Int0BooleanFalseTrue);
            this.tvState.setTextColor(videoDownState4Int0SharpColorColor999SharpColorDarkOrange);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.progressBar.setProgress(videoProgress);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            BindingAdapters.setText(this.tvState, videoStateName);
        }
    }
}
