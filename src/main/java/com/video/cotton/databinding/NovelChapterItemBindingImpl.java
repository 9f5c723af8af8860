/*
 * Binds one DBBookChapter to a row whose only bound child is a ShapeTextView showing the chapter
 * title and selected state. setChapter or invalidateAll sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and pushes the chapter's values into
 * the view. Change events from the chapter object arrive at onFieldChange through observer slot 0
 * and set the same bit.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.model.BindingAdapters;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.novel.DBBookChapter;

public class NovelChapterItemBindingImpl extends NovelChapterItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ShapeTextView mboundView1;
    /**
     * Bit 0x1 means the chapter changed and 0x2 means everything must be rebound; starting at -1
     * sets every bit, so the first pass binds all views.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public NovelChapterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns two views: index 0 is the root LinearLayout and index 1 is the title
        // text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NovelChapterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[0]
        );
        this.container.setTag(null);
        this.mboundView1 = (ShapeTextView) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags instead of ORing them; 0x2 alone still passes the 0x3 mask
            // in executeBindings.
            mDirtyFlags = 0x2L;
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
            setChapter((DBBookChapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChapter(DBBookChapter Chapter) {
        // The new chapter is registered in observer slot 0 before it is stored, so its later
        // property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Chapter);
        this.chapter = Chapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChapterChanged((DBBookChapter) object, fieldId);
        }
        return false;
    }

    private boolean onChapterChanged(DBBookChapter Chapter, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared under the lock, a change that arrives during binding
            // sets fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        DBBookChapter Chapter = this.chapter;
        String ChapterTitle = null;
        boolean oChapterSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null chapter leaves the title null and selected false, so the row is cleared
            // rather than skipped.
            if (Chapter != null) {
                // read Chapter.selected
                oChapterSelected = Chapter.getSelected();
                // read Chapter.title
                ChapterTitle = Chapter.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setSelected(oChapterSelected);
            BindingAdapters.setText(this.mboundView1, ChapterTitle);
        }
    }
}
