/*
 * Concrete binding for a chapter row whose title text follows the chapter variable. Setting a
 * chapter through setChapter or setVariable raises dirty bit 0x1. Construction and invalidateAll
 * raise bit 0x2. Either bit makes executeBindings read the chapter's title and push it into
 * titleView through BindingAdapters.setText.
 */
package com.lanrorex.novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.model.BindingAdapters;
import com.lanrorex.novel.BR;
import com.lanrorex.novel.R;
import com.lanrorex.novel.bean.NovelTxtChapter;

public class ReadChapterItemBindingImpl extends ReadChapterItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the icon and divider need ids. The root (slot 0) and title (slot 1) carry binding tags,
    // which mapBindings uses to place them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_tag, 2);
    sViewsWithIds.put(R.id.line, 3);
  }
  private long mDirtyFlags = -1L;

  public ReadChapterItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size of 4 covers the root, title, icon and divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ReadChapterItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.view.View) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // Both tagged views are cleared here after mapping, since mapBindings already read their tags.
    this.root.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind and bit 0x1 marks a chapter change. Resetting to 0x2 drops
        // any earlier chapter bit, which does not matter because the mask 0x3 covers both.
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
        // Only BR.chapter is accepted. Any other id leaves the binding unchanged and returns false
        // so callers can tell.
        if (BR.chapter == variableId) {
            setChapter((NovelTxtChapter) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setChapter(@Nullable NovelTxtChapter Chapter) {
    this.chapter = Chapter;
    synchronized(this) {
        // The bit is ORed in, so a pending full-rebind bit 0x2 survives alongside it.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.chapter);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock. A setChapter that arrives during this pass
    // sets fresh bits and schedules another rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String titleViewTitle = null;
    com.lanrorex.novel.bean.NovelTxtChapter chapter = this.chapter;

    // For example, right after construction the flags are 0x2 and the chapter is null. The test
    // passes, the title stays null, and null is bound to titleView.
    if ((dirtyFlags & 0x3L) != 0) {
        if (chapter != null) {
            // read chapter.title
            titleViewTitle = chapter.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.setText(this.titleView, titleViewTitle);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }
}
