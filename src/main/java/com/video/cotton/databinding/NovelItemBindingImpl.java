/*
 * Binds a DBBook and a label string to an item made of a cover image and four text views. Each
 * setter ORs its own bit into mDirtyFlags and requests a rebind. executeBindings then applies two
 * masks, so a change to the label alone leaves the book views untouched, and a change to the book
 * alone leaves the label untouched. Only the book is registered for change events, so the label is
 * refreshed only through setLabel or invalidateAll.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.model.BindingAdapters;
import com.video.cotton.bean.novel.DBBook;

public class NovelItemBindingImpl extends NovelItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final AppCompatImageView mboundView1;
    private final AppCompatTextView mboundView2;
    private final AppCompatTextView mboundView3;
    private final AppCompatTextView mboundView4;
    private final AppCompatTextView mboundView5;
    /**
     * The bits are 0x1 for the book, 0x2 for the label and 0x4 for full invalidation; -1 sets
     * every bit, so the first binding pass fills all views.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public NovelItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six views come back: the root FrameLayout at index 0, the image at 1, and the text views
        // at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NovelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FrameLayout) bindings[0]
        );
        this.container.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Id 26 goes to setBook and id 38 to setLabel; any other id returns false, which tells the
        // caller the variable was not taken.
        if (26 == variableId) {
            setBook((DBBook) variable);
        } else if (38 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBook(DBBook Book) {
        updateRegistration(0, Book);
        this.book = Book;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setLabel(String Label) {
        // Unlike setBook, this setter makes no updateRegistration call, so the label has no
        // observer slot.
        this.label = Label;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBookChanged((DBBook) object, fieldId);
        }
        return false;
    }

    private boolean onBookChanged(DBBook Book, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the book dirty and returns true; every other field id returns
            // false and schedules no rebind.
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
            mDirtyFlags = 0;
        }
        DBBook book = this.book;
        String bookTitle = null;
        String bookImg = null;
        String label = this.label;
        boolean bookShowCheck = false;
        String bookReadChapter = null;
        boolean oBookChecked = false;

        // The mask 0x5 covers the book bit and the full-invalidation bit. For example, after
        // setLabel alone the flags are 0x2, and 0x2 & 0x5 is 0, so the book views keep their
        // values.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null book, every value stays null or false, so the texts and image receive
            // null and the check view receives false for both selected and visible.
            if (book != null) {
                // read book.title
                bookTitle = book.getTitle();
                // read book.img
                bookImg = book.getImg();
                // read book.checked
                oBookChecked = book.getChecked();
                // read book.readChapter
                bookReadChapter = book.getReadChapter();
                // read book.showCheck
                bookShowCheck = book.getShowCheck();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.loadImage(this.mboundView1, bookImg, null, 6, null);
            BindingAdapters.setText(this.mboundView3, bookTitle);
            BindingAdapters.setText(this.mboundView4, bookReadChapter);
            this.mboundView5.setSelected(oBookChecked);
            BindingAdapters.setVisible(this.mboundView5, bookShowCheck);
        }
        // The mask 0x6 covers the label bit and full invalidation, so the label is rebound after
        // setLabel or invalidateAll but not after setBook, since 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setText(this.mboundView2, label);
        }
    }
}
