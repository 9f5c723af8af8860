/*
 * Binds the exit popup's title into a formatted message shown in the text view at slot 1, and
 * looks up three views by id. setTitle, or setVariable with its id, stores the title, sets bit 0x1
 * and requests a rebind. executeBindings takes and clears the flags and, when either the title bit
 * or the invalidate bit is set, formats the title through a string resource and writes the result.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

public class PopupExitBindingImpl extends PopupExitBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fr_container, 2);
        sViewsWithIds.put(R.id.tv_exit, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
    }

    // views
    private final com.hjq.shape.layout.ShapeLinearLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public PopupExitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the message view at 1, and the container, exit view and
        // cancel view at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PopupExitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.mboundView0 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate bit. It forces the message to be formatted and shown on the
            // first bind, even with a null title.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A non-String value fails the cast to String.
        if (27 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Bit 0x1 marks the title. The lock keeps this OR from racing with the read-and-clear
            // in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and reset together, so a title set during this pass schedules its
            // own later bind.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String androidxDatabindingEmptyDataStringMboundView1AndroidStringExitTitleTitle = null;

        // Mask 0x3 is the title bit plus the invalidate bit. The title is the single format
        // argument to the exit_title string, read through the message view's resources.
        if ((dirtyFlags & 0x3L) != 0) {

                // read @string/exit_title
                androidxDatabindingEmptyDataStringMboundView1AndroidStringExitTitleTitle = mboundView1.getResources().getString(R.string.exit_title, title);
        }
        // Tested under the same mask, so the text is written only after the message has been
        // formatted in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            com.core.engine.model.BindingAdapters.setText(this.mboundView1, androidxDatabindingEmptyDataStringMboundView1AndroidStringExitTitleTitle);
        }
    }
    // dirty flag: 0x1 title, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
