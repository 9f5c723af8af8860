/*
 * Binds one DBCollectData onto an item layout: a picture, a type label, a title, a blurb, and a
 * view whose visibility and selected state follow showCheck and checked. Setting the item, or a
 * change the observed item reports, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose masks match.
 * The item is registered as observed local field 0, so onFieldChange can mark showCheck (0x2) and
 * checked (0x4) apart from a whole-item change (0x1). The type label gets one color when type
 * equals 1 and another otherwise, including a null type.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.video.cotton.R;

public class ItemCollectBindingImpl extends ItemCollectBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;

  private final androidx.appcompat.widget.AppCompatImageView mboundView2;

  private final androidx.appcompat.widget.AppCompatTextView mboundView4;

  private final androidx.appcompat.widget.AppCompatTextView mboundView5;

  public ItemCollectBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings gathers the layout's 6 bound views into an array indexed 0 to 5, which the
      // private constructor casts by position; index 0 is rootLayout and index 3 is actionText.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves the single observed slot that setCollectData registers the item
    // into.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[0]
        , (com.hjq.shape.view.ShapeTextView) bindings[3]
        );
    this.rootLayout.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.actionText.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills every view; if no item has been set by then,
    // the texts are set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x8 alone matches every mask in executeBindings (0xf, 0x9, 0xb,
        // 0xd), so all views refresh.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 26 is accepted; any other id returns false so the caller learns the layout
    // has no such variable.
    if (26 == variableId) {
        setCollectData((com.video.cotton.bean.DBCollectData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCollectData(com.video.cotton.bean.DBCollectData CollectData) {
    // Moves observation from the previous item to the new one as local field 0, so only the
    // current item's property changes reach onFieldChange.
    updateRegistration(0, CollectData);
    this.mCollectData = CollectData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeCollectData((com.video.cotton.bean.DBCollectData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCollectData(com.video.cotton.bean.DBCollectData CollectData, int fieldId) {
    // fieldId 0 means the whole item changed (0x1); 36 and 6 set only the showCheck and checked
    // bits named in the flag mapping; other ids return false and cause no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 36) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 6) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing under the lock means a change arriving mid-pass sets fresh bits for
      // the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String collectDataTypeName = null;
    java.lang.String collectDataPic = null;
    boolean collectDataChecked = false;
    int ActionTextColorColor1EaeacActionTextColorTextRed = 0;
    java.lang.String collectDataBlurb = null;
    int androidxDatabindingViewDataBindingSafeUnboxCollectDataType = 0;
    boolean collectDataType1 = false;
    java.lang.Integer collectDataType = null;
    boolean collectDataShowCheck = false;
    java.lang.String collectDataTitle = null;
    com.video.cotton.bean.DBCollectData collectData = mCollectData;

    if ((dirtyFlags & 0xfL) != 0) {



        // Bit 0x1 or the invalidate bit 0x8 rereads pic, typeName, type, blurb and title; a null
        // item leaves them all null.
        if ((dirtyFlags & 0x9L) != 0) {

                if (collectData != null) {
                    // read CollectData.pic
                    collectDataPic = collectData.getPic();
                    // read CollectData.typeName
                    collectDataTypeName = collectData.getTypeName();
                    // read CollectData.type
                    collectDataType = collectData.getType();
                    // read CollectData.blurb
                    collectDataBlurb = collectData.getBlurb();
                    // read CollectData.title
                    collectDataTitle = collectData.getTitle();
                }

                // A null type skips unboxing and keeps collectDataType1 false; e.g. type 1 gives
                // color_1EAEAC, while type 2 or null gives text_red.
                if (collectDataType != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(CollectData.type)
                    androidxDatabindingViewDataBindingSafeUnboxCollectDataType = androidx.databinding.ViewDataBinding.safeUnbox(collectDataType);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(CollectData.type) == 1
                    collectDataType1 = (androidxDatabindingViewDataBindingSafeUnboxCollectDataType) == (1);
                }
            // Records the null and equals-1 outcomes of type in the local copy as bits 0x10 to
            // 0x80 of the flag mapping.
            if((dirtyFlags & 0x9L) != 0) {
                if(collectDataType != null) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                if(collectDataType1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read CollectData.type == 1 ? @color/color_1EAEAC : @color/text_red
                ActionTextColorColor1EaeacActionTextColorTextRed = ((collectDataType1) ? (getColorFromResource(actionText, R.color.color_1EAEAC)) : (getColorFromResource(actionText, com.czwhhg.apv.R.color.text_red)));
        }
        // Mask 0xd rereads checked on its own bit 0x4, a whole-item change or invalidate, but not
        // when only showCheck changed.
        if ((dirtyFlags & 0xdL) != 0) {

                if (collectData != null) {
                    // read CollectData.checked
                    collectDataChecked = collectData.getChecked();
                }
        }
        // Mask 0xb likewise rereads showCheck on 0x2, 0x1 or 0x8.
        if ((dirtyFlags & 0xbL) != 0) {

                if (collectData != null) {
                    // read CollectData.showCheck
                    collectDataShowCheck = collectData.getShowCheck();
                }
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {

        com.core.engine.model.BindingAdapters.setVisible(this.mboundView1, collectDataShowCheck);
    }
    // Example: a checked change sets only 0x4; 0x4 & 0xd is nonzero but 0x4 & 0x9 and 0x4 & 0xb
    // are zero, so only setSelected runs.
    if ((dirtyFlags & 0xdL) != 0) {

        this.mboundView1.setSelected(collectDataChecked);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        com.core.engine.model.BindingAdapters.loadImage(this.mboundView2, collectDataPic, (android.graphics.drawable.Drawable) null, (java.lang.Integer) 6, (java.lang.Integer) null);
        com.core.engine.model.BindingAdapters.setText(this.actionText, collectDataTypeName);
        this.actionText.setTextColor(ActionTextColorColor1EaeacActionTextColorTextRed);
        com.core.engine.model.BindingAdapters.setText(this.mboundView4, collectDataTitle);
        com.core.engine.model.BindingAdapters.setText(this.mboundView5, collectDataBlurb);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): collectData
      flag 1 (0x2L): collectData.showCheck
      flag 2 (0x4L): collectData.checked
      flag 3 (0x8L): invalidate all
      flag 4 (0x10L): collectData.type == null
      flag 5 (0x20L): collectData.type != null
      flag 6 (0x40L): collectData.type != 1
      flag 7 (0x80L): collectData.type == 1
    flag mapping end*/
}
