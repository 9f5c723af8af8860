/*
 * Binds a Comment onto an item layout holding an avatar image and three texts: user name, content
 * and creation time. The Comment is not observed (local field count 0, no registration), so
 * onFieldChange always returns false. The views change only when setComment or invalidateAll sets
 * a dirty bit. executeBindings takes and clears the bits under the lock, then rereads all four
 * values and refreshes all four views together whenever bit 0x1 or the invalidate bit 0x2 is set.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.video.cotton.R;

public class ItemCommentBindingImpl extends ItemCommentBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  private final androidx.appcompat.widget.AppCompatImageView mboundView1;

  private final androidx.appcompat.widget.AppCompatTextView mboundView2;

  private final androidx.appcompat.widget.AppCompatTextView mboundView3;

  private final androidx.appcompat.widget.AppCompatTextView mboundView4;

  private final android.widget.LinearLayout mboundView0;

  public ItemCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Five bound views are collected, index 0 being the root LinearLayout kept privately as
      // mboundView0.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate bit; mask 0x3 in executeBindings covers it, so the first pass
        // binds even before setComment is called.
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
    // Variable id 26 is the only one this layout accepts.
    if (26 == variableId) {
        setComment((com.video.cotton.bean.Comment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setComment(com.video.cotton.bean.Comment Comment) {
    this.mComment = Comment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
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
      // Clearing under the lock leaves any bit set during the pass for the next one.
      mDirtyFlags = 0;
    }
    java.lang.String commentCreatetime = null;
    com.video.cotton.bean.Comment comment = mComment;
    java.lang.String commentAvatar = null;
    java.lang.String commentContent = null;
    java.lang.String commentUserName = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // A null Comment leaves all four values null, so the texts are set to null and the
                // avatar load receives a null URL.
                if (comment != null) {
                    // read Comment.createtime
                    commentCreatetime = comment.getCreatetime();
                    // read Comment.user_name
                    commentUserName = comment.getUser_name();
                    // read Comment.avatar
                    commentAvatar = comment.getAvatar();
                    // read Comment.content
                    commentContent = comment.getContent();
                }
    }
    // Both checks use mask 0x3, so values are read and applied in the same pass.
    if ((dirtyFlags & 0x3L) != 0) {

        // The setting_img drawable is resolved through AppCompatResources with the image view's
        // context and passed to loadImage alongside the avatar URL.
        com.core.engine.model.BindingAdapters.loadImage(this.mboundView1, commentAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.setting_img));
        com.core.engine.model.BindingAdapters.setText(this.mboundView2, commentUserName);
        com.core.engine.model.BindingAdapters.setText(this.mboundView3, commentContent);
        com.core.engine.model.BindingAdapters.setText(this.mboundView4, commentCreatetime);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): comment
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
