/*
 * Binds a nullable GameBean to a cover image and two text views in a four-view item layout.
 * setGame, or setVariable with id 26, stores the bean and sets dirty bit 0, while invalidateAll
 * sets bit 1. executeBindings snapshots the mask, reads the bean's tag, title and img once, and
 * pushes them through BindingAdapters. A null bean leaves all three values null, and those nulls
 * are still passed to the adapters.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.model.BindingAdapters;
import com.video.cotton.bean.GameBean;

public class GameItemBindingImpl extends GameItemBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No id map: every slot, including the root, is found by its binding tag.
        sViewsWithIds = null;
    }

    // bit 0: game, bit 1: full rebind
    private long mDirtyFlags = -1;
    @NonNull
    private final AppCompatImageView coverImage;
    @NonNull
    private final AppCompatTextView titleText;
    @NonNull
    private final AppCompatTextView tagText;


    public GameItemBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // 4 slots: the root at 0 and the three bound views at 1 to 3.
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private GameItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The root goes to the base class's public rootLayout field, so its tag is cleared through
        // that field on the next line.
        super(component, root, 0, (LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.coverImage = (AppCompatImageView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.tagText = (AppCompatTextView) bindings[3];
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit; 0x2 & 0x3 is nonzero, so the first pass writes all three views.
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
        // Any id other than 26 returns false; a value that is not a GameBean throws
        // ClassCastException on the cast.
        if (26 == variableId) {
            setGame((GameBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGame(@Nullable GameBean Game) {
        this.game = Game;
        synchronized(this) {
            // Locked so the flag cannot be lost to executeBindings clearing the mask at the same
            // time.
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
            // Cleared in the same locked step as the read, so a setGame during this pass schedules
            // another one.
            mDirtyFlags = 0;
        }
        // Read once, so every getter below is called on the same bean.
        GameBean Game = game;
        java.lang.String gameTag = null;
        java.lang.String gameTitle = null;
        java.lang.String gameImg = null;

        // 0x3 covers game (0x1) and full rebind (0x2). Example: after setGame only 0x1 is set, and
        // 0x1 & 0x3 == 1, so the getters run.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Game != null) {
                    // read Game.tag
                    gameTag = Game.getTag();
                    // read Game.title
                    gameTitle = Game.getTitle();
                    // read Game.img
                    gameImg = Game.getImg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image URL goes through the adapter with the extra arguments as given; with a
            // null bean the URL argument is null.
            BindingAdapters.loadImage(this.coverImage, gameImg, null, 6, null);
            BindingAdapters.setText(this.titleText, gameTitle);
            BindingAdapters.setText(this.tagText, gameTag);
        }
    }
}
