/*
 * Binds one chapter entry: setChapter stores a SearchRuleChapterData and sets a dirty bit, and
 * executeBindings loads the chapter's image into an image view and its title into the button.
 * invalidateAll sets the other bit, so either path rebinds both views. A null chapter binds a null
 * image URL and a null title, leaving the fallback drawable to the image adapter.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.model.BindingAdapters;
import com.czwhhg.apv.R;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.SearchRuleChapterData;

public class ChapterItemBindingImpl extends ChapterItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all three slots (root, image, button) come from the views' tags.
        sViewsWithIds = null;
    }
    private final AppCompatImageView chapterImage;

    public ChapterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout at 0, the image at 1, the button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChapterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ShapeTextView) bindings[2]
            );
        // The root is also the public rootLayout, so its tag is cleared through the base field.
        this.rootLayout.setTag(null);
        this.chapterImage = (AppCompatImageView) bindings[1];
        this.chapterImage.setTag(null);
        this.chapterButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidate; executeBindings treats it the same as a chapter
                // change because both fall inside the 0x3 mask.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is accepted; any other id returns false and leaves the chapter
        // unchanged.
        if (26 == variableId) {
            setChapter((SearchRuleChapterData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChapter(SearchRuleChapterData chapter) {
        this.chapter = chapter;
        synchronized(this) {
            // Bit 0x1 records a chapter change; it is cleared at the start of the next pass.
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
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits together under the lock makes a change during the pass
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchRuleChapterData chapter = this.chapter;
        // For example, a setChapter call gives 0x1 and invalidateAll gives 0x2; either leaves a
        // nonzero result, so both views are rebound.
        long chapterChanged = dirtyFlags & 0x3L;
        String chapterChapterTitle;
        String chapterImg;

        // A null chapter binds null values instead of skipping, so an item reused for an empty
        // entry does not keep its old title or image.
        if (chapterChanged != 0 && chapter != null) {
                    chapterChapterTitle = chapter.getChapterTitle();
                    chapterImg = chapter.getImg();
        } else {
            chapterChapterTitle = null;
            chapterImg = null;
        }
        if (chapterChanged != 0) {
            // The image URL is passed with the icon_book_empty drawable, the value 6 and null to
            // the project's image adapter; the drawable is loaded again on every rebind.
            BindingAdapters.bind(this.chapterImage, chapterImg, AppCompatResources.getDrawable(this.chapterImage.getContext(), R.drawable.icon_book_empty), Integer.valueOf(6), null);
            // The title goes to the button through the project's text adapter, null included.
            BindingAdapters.bind(this.chapterButton, chapterChapterTitle);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
