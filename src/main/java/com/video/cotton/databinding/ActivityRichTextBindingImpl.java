/*
 * Holds the view references for the rich-text screen and binds no data. mapBindings fills eight
 * slots, the constructor passes slots 1 to 7 to the parent and keeps slot 0 as the root, and each
 * pass of executeBindings only clears the dirty flag.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * 富文本
 */
public class ActivityRichTextBindingImpl extends ActivityRichTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 are found by id; slot 0 is left for the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.rich_text, 2);
        sViewsWithIds.put(R.id.rich_text2, 3);
        sViewsWithIds.put(R.id.rich_text3, 4);
        sViewsWithIds.put(R.id.tvBasicHtml, 5);
        sViewsWithIds.put(R.id.tvImageHtml, 6);
        sViewsWithIds.put(R.id.tvRichText, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRichTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRichTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are passed, so nothing is ever registered and onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (com.lanrorex.novel.utils.RichTextView) bindings[2]
            , (com.lanrorex.novel.utils.RichTextView) bindings[3]
            , (com.lanrorex.novel.utils.RichTextView) bindings[4]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here, since its only effect is to make hasPendingBindings
                // true until the next pass.
                mDirtyFlags = 0x1L;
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
            // Stores nothing and reports success for any variable id.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no values to push, so clearing the flag is all a pass does, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
