/*
 * Binds one TopicDetail to a row made of an image and two text views. Setting the detail through
 * setVariable or setTopicDetail sets bit 0x1 in dirtyFlags and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later reads and clears the flags under the object
 * lock. When either bit is set, it pushes the detail's picture, name and remarks-or-score into the
 * views. The detail's type_id decides both what the remarks view shows and which colour it gets.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.core.engine.model.BindingAdapters;

public class TopicDetailsItemBindingImpl extends TopicDetailsItemBinding {

    @Nullable

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull

    private final AppCompatImageView picImage;
    @NonNull

    private final AppCompatTextView remarksText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView nameText;
    /**
     * Starts with every bit set so the first executeBindings after construction refreshes all
     * views; bit 0x1 means the detail changed, 0x2 means a full refresh, and 0x4 and 0x8 are only
     * set inside executeBindings to choose which text getter runs.
     */
    private long dirtyFlags = -1L;

    public TopicDetailsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks up the 4 views of the layout: the root at index 0 and the image,
        // remarks and name views at 1 to 3, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TopicDetailsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        //noinspection rawtypes

        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
        );

        this.rootLayout.setTag(null);

        this.picImage = (AppCompatImageView) bindings[1];
        this.picImage.setTag(null);

        this.remarksText = (AppCompatTextView) bindings[2];
        this.remarksText.setTag(null);
        this.nameText = (AppCompatTextView) bindings[3];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; 2 still falls inside the 0x3 mask checked
            // in executeBindings, so every view is rebound on the next pass.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 26 is accepted; any other id leaves the detail untouched and returns
        // false.
        if (26 == variableId) {
            // A value of another type makes this cast throw ClassCastException.
            setTopicDetail((com.video.cotton.bean.TopicDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTopicDetail(@Nullable com.video.cotton.bean.TopicDetail TopicDetail) {
        this.topicDetail = TopicDetail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so there is never a field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags inside the lock means a setTopicDetail racing with
            // this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int nameTextTextColor = 0;
        java.lang.String topicDetailVodRemarks = null;
        int topicDetailTypeId = 0;
        com.video.cotton.bean.TopicDetail topicDetail = this.topicDetail;
        java.lang.String topicDetailVodPic = null;
        java.lang.String topicDetailVodName = null;

        boolean topicDetailTypeIdInt1 = false;
        java.lang.String topicDetailVodScore = null;
        long dirtyFlags1 = dirtyFlags & 0x3L;
        if (dirtyFlags1 != 0) {

            // With a null detail the name, picture and type keep their defaults, so type_id counts
            // as 0 and the views are bound with nulls.
            if (topicDetail != null) {
                // read topicDetail.vod_name
                topicDetailVodName = topicDetail.getVod_name();
                // read topicDetail.vod_pic
                topicDetailVodPic = topicDetail.getVod_pic();
                // read topicDetail.type_id
                topicDetailTypeId = topicDetail.getType_id();
            }
            // read (topicDetail.type_id == 1)
            topicDetailTypeIdInt1 = (topicDetailTypeId == 1);
            // Records which branch applies so that only the needed getter runs below: 0x8 (type 1)
            // reads the score, 0x4 (any other type) reads the remarks.
            if (dirtyFlags1 != 0) {
                if (topicDetailTypeIdInt1) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            // For example, type_id 1 picks the first colour constant and shows the score, while
            // type_id 2 picks 0xffffffff and shows the remarks.
            if (topicDetailTypeIdInt1) {
                nameTextTextColor = 0xffec6538;
            } else {
                nameTextTextColor = 0xffffffff;
            }
        }
        long dirtyFlags2 = dirtyFlags & 0x4L;
        if (dirtyFlags2 != 0) {

            if (topicDetail != null) {
                // read topicDetail.vod_remarks
                topicDetailVodRemarks = topicDetail.getVod_remarks();
            }
        }
        long dirtyFlags3 = dirtyFlags & 0x8L;
        if (dirtyFlags3 != 0) {

            if (topicDetail != null) {
                // read topicDetail.vod_score
                topicDetailVodScore = topicDetail.getVod_score();
            }
        }

        long dirtyFlags4 = dirtyFlags & 0x3L;
        if (dirtyFlags4 != 0) {
            if (topicDetailTypeIdInt1) {
                // When type_id is 1 the remarks view shows the score instead of the remarks.
                topicDetailVodRemarks = topicDetailVodScore;
            }
        }
        if (dirtyFlags4 != 0) {
            BindingAdapters.loadImage(this.picImage, topicDetailVodPic, null, 6, null);
            BindingAdapters.bindText(this.remarksText, topicDetailVodRemarks);
            // The colour chosen from type_id is applied to the remarks view; the name view gets no
            // colour here.
            this.remarksText.setTextColor(nameTextTextColor);
            BindingAdapters.bindText(this.nameText, topicDetailVodName);
        }
    }
}
