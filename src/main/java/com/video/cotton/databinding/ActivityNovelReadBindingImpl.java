/*
 * Shows the NovelBean title in both the readBarTitle and readTitle views, and a chapter title in
 * readTvTitle, which is visible only when that title is non-empty. setNovel and setChapterTitle
 * set bits 0x1 and 0x4 and request a rebind, while setPageIndex only stores its value.
 * executeBindings takes and clears the flags under the lock, then updates each group whose mask
 * matches. No object is observed (slot count 0, onFieldChange returns false), so a change inside a
 * NovelBean reaches the views only when setNovel is called again.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.engine.model.BindingAdapters;
import com.video.cotton.R;

public class ActivityNovelReadBindingImpl extends ActivityNovelReadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-bearing views take slots 4 to 20; slots 0 to 3 are the root and the tag-located
        // views.
        sViewsWithIds.put(R.id.relBack, 4);
        sViewsWithIds.put(R.id.readPage, 5);
        sViewsWithIds.put(R.id.read_tv_page_tip, 6);
        sViewsWithIds.put(R.id.readBarBack, 7);
        sViewsWithIds.put(R.id.readBack, 8);
        sViewsWithIds.put(R.id.read_ll_bottom_menu, 9);
        sViewsWithIds.put(R.id.read_tv_pre_chapter, 10);
        sViewsWithIds.put(R.id.read_sb_chapter_progress, 11);
        sViewsWithIds.put(R.id.read_tv_next_chapter, 12);
        sViewsWithIds.put(R.id.read_tv_category, 13);
        sViewsWithIds.put(R.id.read_tv_change, 14);
        sViewsWithIds.put(R.id.read_tv_night_mode, 15);
        sViewsWithIds.put(R.id.read_tv_setting, 16);
        sViewsWithIds.put(R.id.llChapterBack, 17);
        sViewsWithIds.put(R.id.ivEnd, 18);
        sViewsWithIds.put(R.id.chapterLine, 19);
        sViewsWithIds.put(R.id.readRecycler, 20);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView readTvTitle;
    // bits: 0x1 novel, 0x4 chapter title, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ActivityNovelReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the indices 0 to 20 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityNovelReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes to the superclass as a DrawerLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (com.lanrorex.novel.page.PageView) bindings[5]
            , (com.lanrorex.novel.weight.layout.FastScrollRecyclerView) bindings[20]
            , (android.widget.SeekBar) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.readTvTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.readTvTitle.setTag(null);
        this.readDrawer.setTag(null);
        this.readBarTitle.setTag(null);
        this.readTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in both the 0x9 and 0xc masks, so a full rebind updates the novel
                // titles and the chapter title together.
                mDirtyFlags = 0x8L;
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
        // Each id routes to its setter; any other id returns false.
        if (2 == variableId) {
            setNovel((com.lanrorex.novel.bean.NovelBean) variable);
        }
        else if (48 == variableId) {
            setPageIndex((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setChapterTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNovel(@Nullable com.lanrorex.novel.bean.NovelBean Novel) {
        this.novel = Novel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPageIndex(@Nullable java.lang.Integer PageIndex) {
        // Only stores the value: no dirty bit, no notification and no rebind follow, and
        // executeBindings does not read it.
        this.pageIndex = PageIndex;
    }
    @Override
    public void setChapterTitle(@Nullable java.lang.String ChapterTitle) {
        this.chapterTitle = ChapterTitle;
        synchronized(this) {
            // Bit 0x4 drives readTvTitle alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so field events never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set by a concurrent setter for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanrorex.novel.bean.NovelBean novel = this.novel;
        java.lang.String novelTitle = null;
        java.lang.String chapterTitle = this.chapterTitle;
        int chapterTitleLength0 = 0;
        boolean chapterTitleLength0OrTrue = false;

        // 0x9 is the novel bit or the full-rebind bit; a null novel leaves novelTitle null.
        if ((dirtyFlags & 0x9L) != 0 && novel != null) {
            novelTitle = novel.getTitle();
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // A null title keeps length 0. Example: "" and null give 0 and hide the view,
                // while "Chapter 1" gives 9 and shows it.
                if (chapterTitle != null) {
                    chapterTitleLength0 = chapterTitle.length();
                }
                // the chapter title view is only shown when there is a title
                chapterTitleLength0OrTrue = (chapterTitleLength0) > (0);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: after only setChapterTitle the flags are 0x4, so 0x4 & 0xc is nonzero and
            // this view updates, while 0x4 & 0x9 is zero and the novel titles stay as they are.
            BindingAdapters.setVisible(this.readTvTitle, chapterTitleLength0OrTrue);
            BindingAdapters.setText(this.readTvTitle, chapterTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Both title views receive the same value.
            BindingAdapters.setText(this.readBarTitle, novelTitle);
            BindingAdapters.setText(this.readTitle, novelTitle);
        }
    }
}
