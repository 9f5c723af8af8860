/*
 * Binds sortName into the chapter popup's title. setVariable routes BR.sortName to setSortName,
 * which stores the string, sets dirty bit 0x1, notifies observers and asks for a rebind.
 * executeBindings then takes and clears the flags and rewrites the title. tvSort and the list are
 * only handed to the base class and get no bound values.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

public class ChapterPopupBindingImpl extends ChapterPopupBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root and
   * the tagged views take the slots their binding_N tags name, so the ids start after them.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_sort, 2);
    sViewsWithIds.put(R.id.recycler_chapter, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ChapterPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ChapterPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes recyclerChapter first, so the slots are cast from 3 down to 1.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full rebind; it replaces any pending 0x1 because the 0x3 test in
      // executeBindings covers both bits.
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
    if (com.video.cotton.BR.sortName == variableId) {
      // A non-String value here throws ClassCastException; a null passes through and clears the
      // title on the next pass.
      setSortName((String) variable);
    }
    else {
      // Unknown ids return false so callers can tell that the layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setSortName(@Nullable String SortName) {
    this.mSortName = SortName;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged lets callbacks added with addOnPropertyChangedCallback see the new
    // sortName.
    notifyPropertyChanged(com.video.cotton.BR.sortName);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setSortName during the pass sets 0x1
    // again and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String sortName = mSortName;
    // The title shows sortName; a new value (0x1) or a full invalidation (0x2) rewrites it.
    if ((dirtyFlags & 0x3L) != 0) {
      // TextViewBindingAdapter.setText returns early when the text is unchanged, so a repeated
      // value does not reset the view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, sortName);
    }
  }
}
