/*
 * Binds a chapter to its row: each setter stores a value, raises a dirty bit and asks for a
 * rebind. executeBindings later takes and clears the bits under the lock, writes the chapter title
 * and source name, and tints both texts when the colour resource is nonzero. invalidateAll in the
 * constructor makes the first pass draw everything.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SourceChapterItemBindingImpl extends SourceChapterItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // bits: 0x1 m, 0x2 position, 0x4 source title, 0x8 full rebind
  private long mDirtyFlags = -1L;

  public SourceChapterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are three slots, filled from the views' binding tags because no id map is given: root
    // 0, titleView 1, subView 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SourceChapterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    this.subView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only BR.m is accepted; position needs a direct call, and a value of another type makes the
    // cast throw.
    if (com.video.cotton.BR.m == variableId) {
        setM((com.video.cotton.bean.novel.DBBookChapter) variable);
    }
    else {
        variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setM(@Nullable com.video.cotton.bean.novel.DBBookChapter M) {
    this.m = M;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Only m notifies observers of a property change; setPosition just marks itself dirty.
    notifyPropertyChanged(com.video.cotton.BR.m);
    super.requestRebind();
  }

  @Override
  public void setPosition(int Position) {
    this.position = Position;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.video.cotton.bean.novel.DBBookChapter m = this.m;
    int position = this.position;
    // 0xf covers every bit, so setM, setPosition and invalidateAll all rewrite the texts, and a
    // null chapter blanks them.
    if ((dirtyFlags & 0xfL) != 0) {
        this.titleView.setText(m == null ? null : m.getTitle());
        this.subView.setText((m == null ? null : m.getSourceName()));
    }
    // 0xa is position or full rebind. Dirty 0x1 from setM gives 0x1 & 0xa = 0 and keeps the
    // colour, while 0x2 with a nonzero resource recolours both views.
    if ((dirtyFlags & 0xaL) != 0 && position != 0) {
        int color = ContextCompat.getColor(getRoot().getContext(), position);
        this.titleView.setTextColor(color);
        this.subView.setTextColor(color);
    }
  }
}
