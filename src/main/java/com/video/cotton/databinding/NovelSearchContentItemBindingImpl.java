/*
 * Binds one DBBook to a row holding a cover image and four text views for the title, author,
 * source name and trimmed introduction. setBook registers the book in observer slot 0, stores it,
 * sets dirty bit 0x1 and requests a rebind; field-0 change events from the book set the same bit.
 * executeBindings takes and clears the flags, reads the book's fields when bit 0x1 or 0x2 is set,
 * and then writes all five views.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.model.BindingAdapters;
import com.video.cotton.bean.novel.DBBook;

public class NovelSearchContentItemBindingImpl extends NovelSearchContentItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final AppCompatImageView mboundView1;
    private final AppCompatTextView mboundView2;
    private final AppCompatTextView mboundView3;
    private final AppCompatTextView mboundView4;
    private final AppCompatTextView mboundView5;
    /**
     * 0x1 marks a new or changed book and 0x2 a full invalidation; the initial -1 has both bits
     * set, so the first pass always binds.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public NovelSearchContentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The six-slot array holds the root LinearLayout at 0, and the image and text views at 1
        // to 5, in the order executeBindings fills them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NovelSearchContentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[0]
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
        // Id 26 is the only variable this binding accepts; any other id returns false.
        if (26 == variableId) {
            setBook((DBBook) variable);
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
            // Field id 0 sets the book bit and returns true, so a rebind follows; other ids return
            // false and leave the row unchanged.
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
            // Copying and then clearing under the lock means a change during binding sets new bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DBBook book = this.book;
        String bookTitle = null;
        String bookAuthor = null;
        String bookSourceName = null;
        String bookImg = null;
        String java_lang_StringBookIntroduce = null;
        java.lang.String bookIntroduce = null;

        // Either bit passes the 0x3 mask, so both setBook and invalidateAll rebuild all five
        // values. The introduction is trimmed here: for example, '  Long tale \n' becomes 'Long
        // tale', and a null introduction stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null book, all five values stay null, so the row is cleared.
            if (book != null) {
                // read book.title
                bookTitle = book.getTitle();
                // read book.author
                bookAuthor = book.getAuthor();
                // read book.sourceName
                bookSourceName = book.getSourceName();
                // read book.introduce
                java_lang_StringBookIntroduce = book.getIntroduce();
                // read book.img
                bookImg = book.getImg();
            }


            // read book.introduce.trim()
            bookIntroduce = (java_lang_StringBookIntroduce) != null ? java_lang_StringBookIntroduce.trim() : null;
        }
        // The same mask test guards all five writes, so a single flag check decides whether the
        // whole row refreshes.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.mboundView1, bookImg, null, 6, null);
            BindingAdapters.setText(this.mboundView2, bookTitle);
            BindingAdapters.setText(this.mboundView3, bookAuthor);
            BindingAdapters.setText(this.mboundView4, bookSourceName);
            BindingAdapters.setText(this.mboundView5, bookIntroduce);
        }
    }
}
