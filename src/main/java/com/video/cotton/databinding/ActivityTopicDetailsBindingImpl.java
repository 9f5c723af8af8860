/*
 * Locates twelve views of the topic detail layout, exposes nine through the abstract binding, and
 * keeps the root frame, an image view and a text view privately. setTopic stores the topic, sets
 * dirty bit 0x1 and asks for a rebind; invalidateAll sets bit 0x2. executeBindings takes and
 * clears the mask. When either bit was set, it reads the picture, name and blurb from the topic
 * and pushes them through the shared image and text adapters into slots 1, 3 and 2.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.R;
import com.video.cotton.bean.Topic;

public class ActivityTopicDetailsBindingImpl extends ActivityTopicDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    private final AppCompatImageView mboundView1;

    @NonNull
    private final AppCompatTextView mboundView3;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 11 are found by id. Slots 0 to 3 are missing here and come from tags, which
        // is why their tags are cleared below.
        sViewsWithIds.put(R.id.bar_topic, 4);
        sViewsWithIds.put(R.id.collBar, 5);
        sViewsWithIds.put(R.id.detail_toolbar, 6);
        sViewsWithIds.put(R.id.tv_yp, 7);
        sViewsWithIds.put(R.id.refresh_topic_details, 8);
        sViewsWithIds.put(R.id.recycler_topic_details, 9);
        sViewsWithIds.put(R.id.ll_details, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
    }

    public ActivityTopicDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Twelve slots, 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTopicDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[4]
            , (CollapsingToolbarLayout) bindings[5]
            , (Toolbar) bindings[6]
            , (ShapeImageView) bindings[11]
            , (ShapeLinearLayout) bindings[10]
            , (RecyclerView) bindings[9]
            , (PageRefreshLayout) bindings[8]
            , (AppCompatTextView) bindings[2]
            , (ShapeTextView) bindings[7]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        // title sits at slot 2 and was also found by tag, so its tag is cleared like those of the
        // private views.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 means refresh everything. setTopic's bit 0x1 is kept separate, but both paths
            // pass the same 0x3 test.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 26, the id that setTopic announces. The value must be a Topic or null;
        // any other id leaves state untouched and returns false.
        if (26 == variableId) {
            setTopic((Topic) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTopic(@Nullable Topic Topic) {
        this.mTopic = Topic;
        synchronized(this) {
            // The bit is set under the lock before the change event and the rebind request, so the
            // pass they start sees the new topic.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, so a null topic sends null picture, name and blurb to the
        // adapters instead of earlier values.
        java.lang.String topicBlurb = null;
        com.video.cotton.bean.Topic topic = mTopic;
        java.lang.String topicPic = null;
        java.lang.String topicName = null;

        // After setTopic(t) the mask is 0x1, and 0x1 & 0x3 is nonzero, so the three getters run
        // once. With a null topic the getters are skipped and all three strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (topic != null) {
                    // read topic.topic_blurb
                    topicBlurb = topic.getTopic_blurb();
                    // read topic.topic_pic
                    topicPic = topic.getTopic_pic();
                    // read topic.topic_name
                    topicName = topic.getTopic_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image adapter receives the picture string and three null extra arguments. The
            // name goes to the private text view at slot 3 and the blurb to title.
            com.core.engine.model.BindingAdapters.bindImage(this.mboundView1, topicPic, null, null, null);
            com.core.engine.model.BindingAdapters.bindText(this.mboundView3, topicName);
            com.core.engine.model.BindingAdapters.bindText(this.title, topicBlurb);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside a Topic object do not trigger a
        // rebind; only a new setTopic call or invalidateAll does.
        switch (localFieldId) {
        }
        return false;
    }
}
