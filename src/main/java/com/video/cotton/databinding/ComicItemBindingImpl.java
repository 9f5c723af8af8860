/*
 * Binds a search result row. setVariable or setM stores the model, marks the binding dirty and
 * requests a rebind. executeBindings then writes the model's title and author into two text views
 * that are found by tag, and hasPendingBindings reports true between a change and that rebind.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.czwhhg.apv.R;

public class ComicItemBindingImpl extends ComicItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the header image is found by id, in slot 1; of the four slots mapBindings fills, slot 0
   * is the root and slots 2 and 3 are the two text views.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_header, 1);
  }
  @NonNull
  private final LinearLayout mboundView0;
  private final android.widget.TextView mboundView2;
  private final android.widget.TextView mboundView3;
  private long mDirtyFlags = -1L;

  public ComicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ComicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // For id BR.m the value is cast to SearchRuleData, so a value of another type throws
    // ClassCastException; any other id returns false and leaves the model unchanged.
    if (com.video.cotton.BR.m == variableId) {
        setM((com.video.cotton.bean.SearchRuleData) variable);
    }
    else {
        variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setM(@Nullable com.video.cotton.bean.SearchRuleData M) {
    this.m = M;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Observers of BR.m hear of the change before the rebind is queued; the views change only when
    // executeBindings runs.
    notifyPropertyChanged(com.video.cotton.BR.m);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are cleared before the views are written, so hasPendingBindings reads false from
    // here on; a null model passes null for both texts.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // the result's title and author (m)
    com.core.engine.model.BindingAdapters.setText(mboundView2, m != null ? m.getTitle() : null);
    com.core.engine.model.BindingAdapters.setText(mboundView3, m != null ? m.getAuthor() : null);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }
}
