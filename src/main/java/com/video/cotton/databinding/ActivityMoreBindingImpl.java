/*
 * Connects the screen's layout to ActivityMoreBinding and shows two of its three string variables
 * in two private text views. setSecondText and setThirdText each store the value, set dirty bit
 * 0x2 or 0x4, notify listeners and request a rebind. executeBindings then reads the fields and
 * updates only the views whose bit, or the full-rebind bit 0x8, is set.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.video.cotton.R;

public class ActivityMoreBindingImpl extends ActivityMoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 come from this table; slots 1 and 2 are the two text views, found without
        // it and kept private.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.ll_about, 4);
        sViewsWithIds.put(R.id.ll_check, 5);
        sViewsWithIds.put(R.id.ll_clear, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView firstTextView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView secondTextView;

    private long mDirtyFlags = -1L;
    public ActivityMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the two text views and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0, since the variables are plain strings with nothing to observe.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.hjq.bar.TitleBar) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.firstTextView.setTag(null);
        this.secondTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.secondTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 41, 46 and 37 go to the first, second and third text; any other id returns false.
        if (41 == variableId) {
            setFirstText((java.lang.String) variable);
        }
        else if (46 == variableId) {
            setSecondText((java.lang.String) variable);
        }
        else if (37 == variableId) {
            setThirdText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFirstText(@Nullable String FirstText) {
        this.firstText = FirstText;
    }
    public void setSecondText(@Nullable String SecondText) {
        this.secondText = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs listeners of id 46, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setThirdText(@Nullable String ThirdText) {
        this.thirdText = ThirdText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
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
            mDirtyFlags = 0;
        }
        // The fields are copied to locals after the flags are taken, so one pass works from a
        // single read of each value.
        java.lang.String secondText = this.secondText;
        java.lang.String thirdText = this.thirdText;
        // 0xa is bit 0x2 or the full rebind 0x8, and firstTextView receives secondText. Example:
        // setSecondText alone leaves the flags at 0x2, so this branch runs and the 0xc branch does
        // not.
        if ((dirtyFlags & 0xaL) != 0) {

            com.core.engine.model.BindingAdapters.setText(this.firstTextView, secondText);
        }
        // 0xc is thirdText's bit 0x4 or 0x8, and it drives secondTextView.
        if ((dirtyFlags & 0xcL) != 0) {

            com.core.engine.model.BindingAdapters.setText(this.secondTextView, thirdText);
        }
    }
}
