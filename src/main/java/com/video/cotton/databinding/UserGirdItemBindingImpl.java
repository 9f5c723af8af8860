/*
 * Binds one UserGirdBean to an image, a QCircleImageView and a title text. setUserGird stores the
 * bean, sets bit 0x1 in dirtyFlags and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings reads and clears the flags under the object lock. When either bit is set, it
 * shows the bean's image resource, its read state and its title.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.core.engine.model.BindingAdapters;
import com.lanrorex.novel.weight.QCircleImageView;

public class UserGirdItemBindingImpl extends UserGirdItemBinding {

    @Nullable

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull

    private final AppCompatImageView picImage;

    private final QCircleImageView avatarImage;

    private final AppCompatTextView titleText;
    /**
     * Starts with all bits set so the first pass binds every view; only bits 0x1 and 0x2 are
     * checked later.
     */
    private long dirtyFlags = -1L;

    public UserGirdItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 4 views: the root LinearLayout at 0, the picture at 1, the avatar at 2 and the
        // title at 3, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UserGirdItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        //noinspection rawtypes

        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
        );

        this.picImage = (AppCompatImageView) bindings[1];
        this.picImage.setTag(null);

        this.avatarImage = (QCircleImageView) bindings[2];
        this.avatarImage.setTag(null);

        this.titleText = (AppCompatTextView) bindings[3];
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 lies inside the 0x3 mask checked by executeBindings, so the next pass refreshes
            // all three views.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is ignored and reported with false.
        if (26 == variableId) {
            setUserGird((com.video.cotton.bean.UserGirdBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserGird(@Nullable com.video.cotton.bean.UserGirdBean UserGird) {
        this.userGird = UserGird;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }




    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so nothing is tracked here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps a bit set by a concurrent setUserGird for the
            // following pass.
            this.dirtyFlags = 0;
        }
        java.lang.String userGirdTitle = null;
        com.video.cotton.bean.UserGirdBean userGird = this.userGird;
        boolean userGirdRead = false;
        int userGirdImgId = 0;

        long dirtyFlags1 = dirtyFlags & 0x3L;
        if (dirtyFlags1 != 0) {

                // With a null bean the views get a null title, image id 0 and read false.
                if (userGird != null) {
                    // read userGird.title
                    userGirdTitle = userGird.getTitle();
                    // read userGird.imgId
                    userGirdImgId = userGird.getImgId();
                    // read userGird.read
                    userGirdRead = userGird.getRead();
                }
        }

        if (dirtyFlags1 != 0) {
            // imgId is handed over as an int resource id rather than a URL string, unlike the
            // picture bindings in the topic rows.
            BindingAdapters.bindImageRes(this.picImage, userGirdImgId);
            // The bean's read flag goes to the avatar view through bindRead.
            BindingAdapters.bindRead(this.avatarImage, userGirdRead);
            BindingAdapters.bindText(this.titleText, userGirdTitle);
        }
    }

}
