/*
 * Shows one Player as a row: the name goes into nameText, and selectSource sets that view's
 * selected state. The RecyclerView of lines is only located, never bound. setPlayer or setVariable
 * registers the player as local field 0, onChangePlayer turns its property changes into bits of
 * mDirtyFlags, and executeBindings consumes and clears those bits under the lock. The constructor
 * ends with invalidateAll, so the first pass fills both values.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

public class ItemSourceBindingImpl extends ItemSourceBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // recycler_line has no expressions, so it is found by id and placed in slot 2 of the
        // 3-slot array; slot 0 is the root LinearLayout and slot 1 the name text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_line, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemSourceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // lineList keeps its tag, because it was found by id rather than by a binding tag.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks that executeBindings uses (0x7 and 0x5), so every
                // value is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 26 is the id of the layout's data variable
        if (26 == variableId) {
            setPlayer((com.video.cotton.bean.Player) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayer(com.video.cotton.bean.Player Player) {
        // Registering replaces the listener of any previous player; 0x1 then falls in both masks
        // and refreshes both the name and the selection.
        updateRegistration(0, Player);
        this.mPlayer = Player;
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
                return onChangePlayer((com.video.cotton.bean.Player) object, fieldId);
        }
        return false;
    }
    /**
     * Only id 35 gets its own bit, 0x2; other non-zero ids return false and cause no rebind.
     * Example: an id-35 change gives 0x2, which is in 0x7 but not in 0x5, so nameText's selected
     * state is updated while its text is left alone.
     */
    private boolean onChangePlayer(com.video.cotton.bean.Player Player, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change during the update sets new
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean playerSelectSource = false;
        java.lang.String playerName = null;
        com.video.cotton.bean.Player player = mPlayer;

        // selectSource is read for any pending bit, since 0x7 covers all three, and the name only
        // for 0x1 or 0x4; with a null player they stay false and null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (player != null) {
                    // read player.selectSource
                    playerSelectSource = player.getSelectSource();
                }
                if ((dirtyFlags & 0x5L) != 0 && player != null) {
                    // read player.name
                    playerName = player.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.nameText.setSelected(playerSelectSource);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.core.engine.model.BindingAdapters.bindText(this.nameText, playerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: player
        0x2L: player.selectSource
        0x4L: invalidate all
    */
}
