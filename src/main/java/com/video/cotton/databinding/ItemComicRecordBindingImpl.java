/*
 * Binds a SearchRuleData and a separate keyword string onto one item layout: an image, the
 * keyword, the title, an author line, and a view driven by showCheck and checked. The rule is
 * observed as local field 0, so its property changes set 0x4 (checked) or 0x8 (showCheck), while
 * replacing it sets 0x1; the keyword is not observed and its setter sets 0x2. executeBindings
 * takes and clears the bits under the lock and updates only the views whose masks match. The
 * author line is formatted from the author string resource and hidden when the author is null or
 * empty.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.video.cotton.R;

public class ItemComicRecordBindingImpl extends ItemComicRecordBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  private final androidx.appcompat.widget.AppCompatImageView mboundView1;

  private final androidx.appcompat.widget.AppCompatTextView mboundView2;

  private final androidx.appcompat.widget.AppCompatTextView mboundView3;

  private final androidx.appcompat.widget.AppCompatTextView mboundView4;

  private final androidx.appcompat.widget.AppCompatTextView mboundView5;

  public ItemComicRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Six bound views are collected, index 0 being the root FrameLayout.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemComicRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the invalidate bit; every mask in executeBindings (0x1d, 0x11, 0x15, 0x19, 0x12)
        // contains it, so a full pass follows.
        mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids 26 and 38 route to the rule and keyword setters; any other id returns false.
    if (26 == variableId) {
        setSearchRule((com.video.cotton.bean.SearchRuleData) variable);
    }
    else if (38 == variableId) {
        setKeyword((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSearchRule(com.video.cotton.bean.SearchRuleData SearchRule) {
    // The keyword setter has no such registration, so only a new setKeyword call rebinds the
    // keyword text.
    updateRegistration(0, SearchRule);
    this.mSearchRule = SearchRule;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  public void setKeyword(java.lang.String Keyword) {
    this.mKeyword = Keyword;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeSearchRule((com.video.cotton.bean.SearchRuleData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSearchRule(com.video.cotton.bean.SearchRuleData SearchRule, int fieldId) {
    // fieldId 6 sets the checked bit 0x4 and 36 the showCheck bit 0x8, matching the flag mapping;
    // 0 means the whole rule changed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 6) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 36) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot-and-clear under the lock keeps bits set by a concurrent change for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String searchRuleAuthor = null;
    java.lang.String searchRuleImg = null;
    com.video.cotton.bean.SearchRuleData searchRule = mSearchRule;
    boolean searchRuleChecked = false;
    java.lang.String keyword = mKeyword;
    boolean searchRuleAuthorLengthInt01 = false;
    java.lang.String MboundView4AndroidStringAuthorSearchRuleAuthor = null;
    boolean searchRuleShowCheck = false;
    java.lang.String searchRuleTitle = null;
    int searchRuleAuthorLengthInt0 = 0;

    // 0x1d covers rule, checked, showCheck and invalidate; the keyword bit 0x2 is left out because
    // the keyword needs no reads from the rule.
    if ((dirtyFlags & 0x1dL) != 0) {



        if ((dirtyFlags & 0x11L) != 0) {

                if (searchRule != null) {
                    // read SearchRule.author
                    searchRuleAuthor = searchRule.getAuthor();
                    // read SearchRule.title
                    searchRuleTitle = searchRule.getTitle();
                    // read SearchRule.img
                    searchRuleImg = searchRule.getImg();
                }
                // read @string/author
                MboundView4AndroidStringAuthorSearchRuleAuthor = mboundView4.getResources().getString(R.string.author, searchRuleAuthor);


                // A null author keeps length 0, so both null and "" hide the author line, while
                // "abc" gives length 3 and shows it; the formatted string is built before this
                // check, even for a null author.
                if (searchRuleAuthor != null) {
                    // read SearchRule.author.length()
                    searchRuleAuthorLengthInt0 = searchRuleAuthor.length();
                }


                // read SearchRule.author.length() > 0
                searchRuleAuthorLengthInt01 = (searchRuleAuthorLengthInt0) > (0);
        }
        // Mask 0x15 rereads checked on its own bit 0x4, a rule change or invalidate.
        if ((dirtyFlags & 0x15L) != 0) {

                if (searchRule != null) {
                    // read SearchRule.checked
                    searchRuleChecked = searchRule.getChecked();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

                if (searchRule != null) {
                    // read SearchRule.showCheck
                    searchRuleShowCheck = searchRule.getShowCheck();
                }
        }
    }
    // Mask 0x12 updates the keyword text on setKeyword or invalidate, independent of any rule
    // change.
    if ((dirtyFlags & 0x12L) != 0) {

        com.core.engine.model.BindingAdapters.setText(this.mboundView2, keyword);
    }
    if ((dirtyFlags & 0x15L) != 0) {

        this.mboundView5.setSelected(searchRuleChecked);
    }
    // Example: toggling showCheck sets 0x8; 0x8 & 0x19 is nonzero but 0x8 & 0x15, 0x12 and 0x11
    // are zero, so only this visibility call runs.
    if ((dirtyFlags & 0x19L) != 0) {

        com.core.engine.model.BindingAdapters.setVisible(this.mboundView5, searchRuleShowCheck);
    }
    if ((dirtyFlags & 0x11L) != 0) {

        com.core.engine.model.BindingAdapters.loadImage(this.mboundView1, searchRuleImg, (android.graphics.drawable.Drawable) null, (java.lang.Integer) 6, (java.lang.Integer) null);
        com.core.engine.model.BindingAdapters.setText(this.mboundView3, searchRuleTitle);
        com.core.engine.model.BindingAdapters.setVisible(this.mboundView4, searchRuleAuthorLengthInt01);
        com.core.engine.model.BindingAdapters.setText(this.mboundView4, MboundView4AndroidStringAuthorSearchRuleAuthor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): searchRule
      flag 1 (0x2L): keyword
      flag 2 (0x4L): searchRule.checked
      flag 3 (0x8L): searchRule.showCheck
      flag 4 (0x10L): invalidate all
    flag mapping end*/
}
