/*
 * Binds a nullable VideoData's title to a text view in a four-slot layout, and passes the
 * container and recycler to the base class untouched. setVideo, or setVariable with id 26, stores
 * the object and sets dirty bit 0, and invalidateAll sets bit 1. executeBindings takes and clears
 * the mask under the lock and writes the title when either bit is set. A null VideoData sends null
 * to setText.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.core.engine.model.BindingAdapters;
import com.video.cotton.R;
import com.video.cotton.bean.VideoData;

public class HomeHotBindingImpl extends HomeHotBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by id; slot 1, the title text, is found by its binding tag, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.recycler_hot, 2);
        sViewsWithIds.put(R.id.fr_container, 3);
    }

    // bit 0: video, bit 1: full rebind
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AppCompatTextView titleText;


    public HomeHotBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeHotBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The container comes from slot 3 and the recycler from slot 2, in the base constructor's
        // parameter order.
        super(component, root, 0, (FrameLayout) bindings[3], (RecyclerView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind; 0x2 & 0x3 is nonzero, so the first pass writes the title even
                // before any video is set.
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
        // Other ids return false; a value that is not a VideoData throws ClassCastException on the
        // cast.
        if (26 == variableId) {
            setVideo((VideoData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable VideoData Video) {
        this.video = Video;
        synchronized(this) {
            // Set under the lock so a concurrent clear in executeBindings cannot drop it.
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
            // Snapshot and clear in one step, so a setVideo during this pass keeps its bit for the
            // next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoData Video = video;
        java.lang.String videoTitle = null;

        // 0x3 covers video (0x1) and full rebind (0x2). Example: invalidateAll alone gives 0x2 &
        // 0x3 == 2, so the title is re-read from the current video.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Video != null) {
                    // read Video.title
                    videoTitle = Video.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setText(this.titleText, videoTitle);
        }
    }
}
