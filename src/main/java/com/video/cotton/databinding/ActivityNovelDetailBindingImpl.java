/*
 * Binds a DBBook and a title string onto the novel detail screen: cover image, title, author,
 * source name, trimmed introduction and the action button text. Each setter stores its value, ORs
 * a dirty bit and requests a rebind, and executeBindings later takes and clears those bits under
 * the lock and rewrites only the views whose mask matches. The book is also registered as observed
 * slot 0, so a whole-object change notification from it marks the book bit again. The constructor
 * locates 14 views, hands eight to the superclass, keeps six here, and ends with invalidateAll so
 * the first pass writes every view.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.engine.model.BindingAdapters;
import com.video.cotton.R;

public class ActivityNovelDetailBindingImpl extends ActivityNovelDetailBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 7 to 13 of the array that mapBindings fills; slots 0 to 6 are the
     * views the constructor reads directly and whose tags it clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_detail_back, 7);
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.topic_statue, 9);
        sViewsWithIds.put(R.id.recycler_novel_chapter, 10);
        sViewsWithIds.put(R.id.add_shelf, 11);
        sViewsWithIds.put(R.id.iv_add_shelf, 12);
        sViewsWithIds.put(R.id.tv_add_shelf, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView coverImage;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView authorText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView sourceNameText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView introduceText;
    // bits: 0x1 book, 0x2 title, 0x4 full rebind
    private long mDirtyFlags = -1L;

    /**
     * The 14 passed to mapBindings is the array size, one more than the highest slot used (13).
     */
    public ActivityNovelDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 1 reserves the single observable slot that setBook registers the
     * book in.
     */
    private ActivityNovelDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.lanrorex.novel.weight.layout.FastScrollRecyclerView) bindings[10]
            , (com.hjq.bar.TitleBar) bindings[8]
            , (com.drake.statelayout.StateLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view has been located.
        this.rootLayout.setTag(null);
        this.coverImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.authorText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.authorText.setTag(null);
        this.sourceNameText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.sourceNameText.setTag(null);
        this.introduceText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.introduceText.setTag(null);
        this.actionButton.setTag(null);
        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        // Runs last so every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 lies in both the 0x5 and 0x6 masks, so the next
                // pass rewrites every view.
                mDirtyFlags = 0x4L;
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
        // These ids match the ones the setters pass to notifyPropertyChanged; any other id returns
        // false and nothing is stored.
        if (31 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setBook((com.video.cotton.bean.novel.DBBook) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setBook(@Nullable com.video.cotton.bean.novel.DBBook Book) {
        // Moves observation from the previous book to the new one (or to nothing when null), so
        // later change events from the book arrive in onFieldChange as slot 0.
        updateRegistration(0, Book);
        this.book = Book;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBookChanged((com.video.cotton.bean.novel.DBBook) object, fieldId);
        }
        return false;
    }
    private boolean onBookChanged(com.video.cotton.bean.novel.DBBook Book, int fieldId) {
        // Only id 0, the whole-object change, is acted on; any other property id returns false and
        // schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a setter called during this pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        com.video.cotton.bean.novel.DBBook book = this.book;
        java.lang.String bookAuthor = null;
        java.lang.String bookTitle = null;
        java.lang.String bookImg = null;
        java.lang.String bookSourceName = null;
        java.lang.String bookIntroduceTrim = null;
        java.lang.String bookIntroduce = null;

        // Example: after only setBook the flags are 0x1, so 0x1 & 0x5 is nonzero and the book
        // views are rewritten, while 0x1 & 0x6 is zero and the button is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null book leaves every local null, so the five views are still written, with null.
            if (book != null) {
                bookAuthor = book.getAuthor();
                bookTitle = book.getTitle();
                bookImg = book.getImg();
                bookSourceName = book.getSourceName();
                bookIntroduce = book.getIntroduce();
            }
            // The introduction is trimmed only when present; a null introduction reaches its view
            // as null.
            if (bookIntroduce != null) {
                bookIntroduceTrim = bookIntroduce.trim();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.loadImage(this.coverImage, bookImg, null, null, null);
            BindingAdapters.setText(this.titleText, bookTitle);
            BindingAdapters.setText(this.authorText, bookAuthor);
            BindingAdapters.setText(this.sourceNameText, bookSourceName);
            BindingAdapters.setText(this.introduceText, bookIntroduceTrim);
        }
        // Mask 0x6 is the title bit or the full-rebind bit.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setText(this.actionButton, title);
        }
    }
}
