/*
 * Shows a Detail in four text views at slots 1 to 4: its tag, actor, director, and a formatted
 * intro built from the blurb. The title bar is looked up by id at slot 5. setDetail, or
 * setVariable with id 1, stores the Detail, sets bit 0x1 and requests a rebind. executeBindings
 * copies and clears the flags and, when either the detail bit or the invalidate bit is set, reads
 * all four fields and writes them out together.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

public class PopupIntroBindingImpl extends PopupIntroBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public PopupIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the four text views at 1 to 4, and the title bar at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PopupIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.hjq.bar.TitleBar) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        // The layout tags on slots 1 to 4 are cleared once each view is stored, as is the root's.
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate bit. It makes the first bind fill all four views, with nulls
            // if no Detail has been set.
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
        // Only id 1 is handled, and the value must be a Detail or the cast throws. Other ids
        // return false.
        if (1 == variableId) {
            setDetail((com.video.cotton.bean.Detail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetail(com.video.cotton.bean.Detail Detail) {
        this.mDetail = Detail;
        synchronized (this) {
            // Bit 0x1 marks the detail as changed. The lock pairs with the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Taking and clearing the flags in one locked step keeps a setDetail during this pass
            // from being lost.
            mDirtyFlags = 0;
        }
        com.video.cotton.bean.Detail detail = mDetail;
        java.lang.String detailBlurb = null;
        java.lang.String detailMDirector = null;
        java.lang.String detailTag = null;
        java.lang.String detailMActor = null;
        boolean blurb = false;
        java.lang.String androidxDatabindingEmptyDataStringMboundView4AndroidStringIntroIntro = null;

        // Mask 0x3 is the detail bit 0x1 plus the invalidate bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null Detail leaves every string null. The blurb check below then skips the
                // trim, and the intro is formatted with null.
                if (detail != null) {
                        // read detail.getBlurb()
                        detailBlurb = detail.getBlurb();
                        // read detail.getMDirector()
                        detailMDirector = detail.getMDirector();
                        // read detail.getTag()
                        detailTag = detail.getTag();
                        // read detail.getMActor()
                        detailMActor = detail.getMActor();
                }

                // read null != blurb
                blurb = detailBlurb != null;
            // trim runs only on a non-null blurb, which avoids a NullPointerException. For
            // example, "  A story \n" becomes "A story" before it is passed into the intro string
            // resource as its format argument.
            if (blurb) {

                        // read blurb.trim()
                        detailBlurb = detailBlurb.trim();
                }

                // read @string/intro
                androidxDatabindingEmptyDataStringMboundView4AndroidStringIntroIntro = mboundView4.getResources().getString(R.string.intro, detailBlurb);
        }
        // Same mask as the read step, so the views are written only in a pass that also recomputed
        // the values.
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot 1 gets the tag, slot 2 the actor, slot 3 the director, and slot 4 the formatted
            // intro.
            com.core.engine.model.BindingAdapters.setText(this.mboundView1, detailTag);
            com.core.engine.model.BindingAdapters.setText(this.mboundView2, detailMActor);
            com.core.engine.model.BindingAdapters.setText(this.mboundView3, detailMDirector);
            com.core.engine.model.BindingAdapters.setText(this.mboundView4, androidxDatabindingEmptyDataStringMboundView4AndroidStringIntroIntro);
        }
    }
    // dirty flag: 0x1 detail, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
