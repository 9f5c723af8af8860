/*
 * Finds the views of the search layout from its root, hands them to the abstract binding, and
 * copies the keyword into the text view at slot 1 when it changes. Changes are tracked in a bit
 * mask: setKeyword sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears
 * the mask, then reapplies the text if either bit was set.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.video.cotton.R;

public class ActivitySearchBookBindingImpl extends ActivitySearchBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final AppCompatTextView mboundView1;

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor runs
     * invalidateAll, which narrows it to 0x2. It is read and written only under this object's
     * lock, because setters and the binding pass both touch it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. Slots 2 to 11 are filled by id;
        // slots 0 and 1 are absent here and are picked up from the layout's tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_back, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.edit_query, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.tv_search, 6);
        sViewsWithIds.put(R.id.ll_history, 7);
        sViewsWithIds.put(R.id.recycler_history, 8);
        sViewsWithIds.put(R.id.novel_status, 9);
        sViewsWithIds.put(R.id.recycler_content, 10);
        sViewsWithIds.put(R.id.fr_container, 11);
    }

    public ActivitySearchBookBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // The count 12 must cover the highest slot used, 11; a smaller count would leave the later
        // slots out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBookBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (FrameLayout) bindings[11]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[7]
            , (StateLayout) bindings[9]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[8]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // These two views were found by tag, so their tags are cleared once the references are
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 43 is accepted, the same id that setKeyword announces. A non-String value fails
        // the cast, and any other id returns false so the caller knows nothing was set.
        if (43 == variableId) {
            setKeyword((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setKeyword(@Nullable String KeyWord) {
        this.mKeyword = KeyWord;
        synchronized(this) {
            // Sets the keyword bit before the property event and the rebind request, so the pass
            // they trigger sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing happen under one lock. A setKeyword that runs at the same time
            // either lands in this copy or leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String keyWord = mKeyword;
        // Mask 0x3 covers both the keyword bit and the full-invalidate bit. Right after
        // construction the mask is 0x2, so the first pass writes the keyword, possibly null, into
        // the label. After setKeyword("tea") the mask is 0x1 and the text is written again; a pass
        // with mask 0 writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            com.core.engine.model.BindingAdapters.bindText(this.mboundView1, keyWord);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so every field change is
        // reported as not handled.
        switch (localFieldId) {
            case 0 :
                return false;
        
        }
        return false;
    }
}
