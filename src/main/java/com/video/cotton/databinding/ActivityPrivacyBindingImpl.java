/*
 * Binds the privacy layout's string to its text view. The constructor maps six view slots, keeps
 * the root and the text view, passes the rest to the base class and schedules a first pass.
 * setPrivacyText marks bit 0x1 and asks for a rebind, and executeBindings writes the text whenever
 * either dirty bit is set.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot 2 is found by id; slot 0 is the tagged root and slots 1, 3, 4, 5 are tagged (binding_N).
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.view, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;
  // bits: 0x1 privacyText, 0x2 full rebind
  private long mDirtyFlags = -1L;

  public ActivityPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 is the root, 1 is the text view, and 2 to 5 are the views handed to the base
    // class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the binding_N tags that mapBindings read leaves these views' tags free once mapping
    // is done.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.progressBar.setTag(null);
    this.dividerView.setTag(null);
    this.contentContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x2 drops any pending 0x1, which loses nothing because 0x2 alone makes
        // executeBindings rewrite the text.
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
    // privacyText has no BR id in this module, so no id sets a variable here.
    boolean variableSet = false;
      return variableSet;
  }

  @Override
  public void setPrivacyText(@Nullable String PrivacyText) {
    this.mPrivacyText = PrivacyText;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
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
        // The flags are copied and then cleared under the lock, so a setter that runs during the
        // pass sets its bit again for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String privacyText = mPrivacyText;
    // After construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the text is written once even
    // if privacyText is still null.
    if ((dirtyFlags & 0x3L) != 0) {
        this.mboundView1.setText(privacyText);
    }
  }
}
