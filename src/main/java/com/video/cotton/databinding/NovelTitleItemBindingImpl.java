/*
 * Shows the model name of an NGBean.Content in a text view and hides that view when the name is
 * empty. setContent stores the content without registering an observer, so only another setContent
 * call or invalidateAll triggers a refresh. onFieldChange has no slots and always returns false.
 * executeBindings reads the name once per pass and writes both the visibility and the text.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.model.BindingAdapters;
import com.video.cotton.bean.NGBean;

public class NovelTitleItemBindingImpl extends NovelTitleItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView1;
    private final AppCompatTextView mboundView2;
    /**
     * 0x1 marks a new content and 0x2 a full invalidation; -1 starts with both bits set.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public NovelTitleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NovelTitleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing inside the content object is observed.
        super(bindingComponent, root, 0
        );
        // The root LinearLayout and the text view sit at indexes 0 and 1 of the two-slot array.
        this.mboundView1 = (LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[1];
        this.mboundView2.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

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
            setContent((NGBean.Content) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * There is no updateRegistration call, so property changes inside the content go unseen until
     * setContent runs again.
     */
    public void setContent(NGBean.Content Content) {
        this.content = Content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NGBean.Content content = this.content;
        boolean contentModelNameLengthJavaLangStri = false;
        java.lang.String contentModelName = null;
        boolean contentModelNameLengthI0 = false;
        int contentModelNameLengthJavaLangStr = 0;

        // Null content or a null name counts as length 0. For example, a null or empty name gives
        // length 0 and visible false, while 'News' gives length 4 and visible true.
        if ((dirtyFlags & 0x3L) != 0) {
            if (content != null) {
                // read content.modelName
                contentModelName = content.getModelName();
            }


            // read content.modelName.length()
            contentModelNameLengthJavaLangStr = (contentModelName != null) ? contentModelName.length() : 0;


            // read content.modelName.length() > 0
            contentModelNameLengthI0 = (contentModelNameLengthJavaLangStr) > (0);
        if(contentModelNameLengthI0) {
            contentModelNameLengthJavaLangStri = true;
        }
        }
        // Visibility is set before the text, and the text is written even when it is null or
        // empty.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.mboundView2, contentModelNameLengthJavaLangStri);
            BindingAdapters.setText(this.mboundView2, contentModelName);
        }
    }
}
