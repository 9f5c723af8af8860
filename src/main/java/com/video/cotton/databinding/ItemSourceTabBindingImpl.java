/*
 * Binds one source tab item, whose tab text shows the bound player's name. The setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, then pushes the name into the view. Bit 0x1 means the player
 * changed and bit 0x2 means a full refresh, so the mask 0x3 catches either one.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.model.BindingAdapters;
import com.hjq.shape.view.ShapeTextView;

/**
 * Item源标签布局的DataBinding实现
 */
public class ItemSourceTabBindingImpl extends ItemSourceTabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    // Constructor
    public ItemSourceTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the one tagged view of the inflated layout into the array that is
        // handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemSourceTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ShapeTextView) bindings[0]
        );
        // The binding tag is cleared once the view has been mapped, and the root is then tagged so
        // the library can find this binding from the root view.
        this.tabText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Public Methods
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setPlayer((com.video.cotton.bean.Player) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPlayer(com.video.cotton.bean.Player player) {
        // Registers the player under local field 0 so its change notifications arrive in
        // onFieldChange; this replaces any earlier registration for that slot.
        updateRegistration(0, player);
        this.player = player;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    // Change Callback
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPlayerChanged((com.video.cotton.bean.Player) object, fieldId);
        }
        return false;
    }

    private boolean onPlayerChanged(com.video.cotton.bean.Player player, int fieldId) {
        // Only field id 0 marks the player dirty; any other id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Binding
    @Override
    protected void executeBindings() {
        java.lang.String androidTextPlayerName = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the flags are cleared, so a setter that runs now sets a bit
        // again and gets its own rebind.
        com.video.cotton.bean.Player player = this.player;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null player leaves the name null, and that null is still passed to the text
            // adapter.
            if (player != null) {
                androidTextPlayerName = player.getName();
            }
        }
        // 批量更新视图
        if ((dirtyFlags & 0x3L) != 0) {
            // 应用文本绑定适配器
            BindingAdapters.setText(this.tabText, androidTextPlayerName);
        }
    }
}
