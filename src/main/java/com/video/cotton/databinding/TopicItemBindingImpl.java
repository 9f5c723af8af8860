/*
 * Binds one Topic to a layout holding an image and a ShapeTextView. setTopic stores the topic,
 * sets bit 0x1 of dirtyFlags and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings reads and clears the flags under the object lock. If either bit is set, it loads
 * the topic picture and shows the topic name.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.core.engine.model.BindingAdapters;
import com.hjq.shape.view.ShapeTextView;

public class TopicItemBindingImpl extends TopicItemBinding {

    @Nullable

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull

    private final AppCompatImageView picImage;

    private final ShapeTextView nameText;
    /**
     * All bits are set at start so the first executeBindings writes both views; the 0x3 mask
     * checked there covers the two bits that setTopic and invalidateAll use.
     */
    private long dirtyFlags = -1L;

    public TopicItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of views mapped: the root FrameLayout at index 0, the image at 1 and the
        // name text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TopicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        //noinspection rawtypes

        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
        );
        this.picImage = (AppCompatImageView) bindings[1];
        this.picImage.setTag(null);

        this.nameText = (ShapeTextView) bindings[2];
        this.nameText.setTag(null);
        this.frameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 lies inside the 0x3 mask, so the next pass rewrites both views even when no topic
            // was set.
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
        // Any other variable id leaves the topic unchanged and returns false.
        if (26 == variableId) {
            setTopic((com.video.cotton.bean.Topic) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTopic(@Nullable com.video.cotton.bean.Topic Topic) {
        this.topic = Topic;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }




    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields, so no field change is ever tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock lets a setTopic that races with this pass keep its bit for
            // the next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String topicTopicName = null;
        java.lang.String topicTopicPic = null;
        com.video.cotton.bean.Topic topic = this.topic;

        long dirtyFlags1 = dirtyFlags & 0x3L;
        if (dirtyFlags1 != 0) {

                // A null topic leaves both strings null, so the image and name are still bound,
                // with null values, rather than skipped.
                if (topic != null) {
                    // read topic.topic_name
                    topicTopicName = topic.getTopic_name();
                    // read topic.topic_pic
                    topicTopicPic = topic.getTopic_pic();
                }
        }

        if (dirtyFlags1 != 0) {

            // Only the picture URL is passed; the other three loadImage arguments are null.
            BindingAdapters.loadImage(this.picImage, topicTopicPic,null,null,null);
            BindingAdapters.bindText(this.nameText, topicTopicName);
        }
    }
}
