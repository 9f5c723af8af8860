/*
 * Binds one QuestionBean to a single text view that is also the layout root. setQuestion registers
 * the bean for change notifications and sets dirty bit 0x1. onFieldChange sets that bit again when
 * the bean reports a whole-object change, and executeBindings copies the name and the checked flag
 * onto the view. Bit 0x2 is the full refresh from invalidateAll, and both bits take the same path
 * through synchronized access to mDirtyFlags.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.model.BindingAdapters;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.QuestionBean;

public class QuestionItemBindingImpl extends QuestionItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // invalidation flags
    private long mDirtyFlags = -1L;

    public QuestionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot only: the root view itself is the ShapeTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private QuestionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed QuestionBean.
        super(bindingComponent, root, 1
            , (ShapeTextView) bindings[0]
            );
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (26 == variableId) {
            setQuestion((QuestionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestion(QuestionBean question) {
        // Moves the change listener from any previous bean to this one; notifications from the
        // bean then arrive through onFieldChange with local field id 0.
        updateRegistration(0, question);
        this.mQuestion = question;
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
                return onQuestionChanged((QuestionBean) object, fieldId);
        }
        return false;
    }
    private boolean onQuestionChanged(QuestionBean Question, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the all-properties notification. Only it sets the dirty bit and
            // returns true, so the framework schedules a rebind; a single-property notification
            // returns false and leaves the view as it is.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionBean question = mQuestion;
        boolean questionChecked = false;
        String questionName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null question leaves checked false and the name null.
                if (question != null) {
                    questionChecked = question.getChecked();
                    questionName = question.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The checked flag maps to the view's selected state. Both properties are rewritten on
            // any dirty bit.
            this.nameText.setSelected(questionChecked);
            BindingAdapters.setText(this.nameText, questionName);
        }
    }
}
