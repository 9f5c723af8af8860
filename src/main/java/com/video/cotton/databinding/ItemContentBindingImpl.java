/*
 * Binds one SearchContentDataItem onto an item layout: picView loads pic, and four text views show
 * title, type_name, tag and blurb. The item is not observed (local field count 0), so
 * onFieldChange returns false. Only setContentItem (bit 0x1) or invalidateAll (bit 0x2) schedules
 * a rebind. executeBindings takes and clears the bits under the lock and, when either bit is set,
 * rereads all five values and rewrites all five views.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemContentBindingImpl extends ItemContentBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;

  private final com.hjq.shape.view.ShapeTextView mboundView3;

  private final androidx.appcompat.widget.AppCompatTextView mboundView4;

  private final androidx.appcompat.widget.AppCompatTextView mboundView5;

  public ItemContentBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Six bound views are collected: index 0 is rootLayout and index 1 is picView, both handed
      // to the base class, while 2 to 5 stay private.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Tags are cleared on the base-class views too, once mapBindings has found them.
    this.picView.setTag(null);
    this.rootLayout.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.hjq.shape.view.ShapeTextView) bindings[3];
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
        // The invalidate bit 0x2 falls inside mask 0x3; if no item has been set by the first pass,
        // every text is set to null.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 26 is handled; any other id returns false.
    if (26 == variableId) {
        setContentItem((com.video.cotton.bean.SearchContentData.SearchContentDataItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setContentItem(com.video.cotton.bean.SearchContentData.SearchContentDataItem ContentItem) {
    this.mContentItem = ContentItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    // notifyPropertyChanged(26) tells callbacks on this binding that the item changed;
    // requestRebind schedules the pass that copies it into the views.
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
      // Zeroing inside the lock means a setContentItem call during the pass sets bit 0x1 again and
      // brings another pass.
      mDirtyFlags = 0;
    }
    java.lang.String contentItemTag = null;
    java.lang.String contentItemTitle = null;
    java.lang.String contentItemPic = null;
    java.lang.String contentItemType_name = null;
    com.video.cotton.bean.SearchContentData.SearchContentDataItem contentItem = mContentItem;
    java.lang.String contentItemBlurb = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all five strings null.
                if (contentItem != null) {
                    // read ContentItem.tag
                    contentItemTag = contentItem.getTag();
                    // read ContentItem.title
                    contentItemTitle = contentItem.getTitle();
                    // read ContentItem.pic
                    contentItemPic = contentItem.getPic();
                    // read ContentItem.type_name
                    contentItemType_name = contentItem.getType_name();
                    // read ContentItem.blurb
                    contentItemBlurb = contentItem.getBlurb();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        com.core.engine.model.BindingAdapters.loadImage(this.picView, contentItemPic, (android.graphics.drawable.Drawable) null, (java.lang.Integer) 6, (java.lang.Integer) null);
        // Title, type_name, tag and blurb go to views 2 to 5 in that order.
        com.core.engine.model.BindingAdapters.setText(this.mboundView2, contentItemTitle);
        com.core.engine.model.BindingAdapters.setText(this.mboundView3, contentItemType_name);
        com.core.engine.model.BindingAdapters.setText(this.mboundView4, contentItemTag);
        com.core.engine.model.BindingAdapters.setText(this.mboundView5, contentItemBlurb);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): contentItem
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
