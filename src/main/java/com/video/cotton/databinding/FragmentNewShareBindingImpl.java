/*
 * Fills the share page's text views from one member-recommend bean. setMemberRecommend, or the
 * generic setVariable, stores the bean, sets a dirty bit and schedules a rebind. executeBindings
 * then snapshots and clears the bits, walks the bean's nested content and task text with null
 * checks, and writes seven texts. Four views are located by id for the base class; seven text
 * views plus the root are held privately as the targets of that binding.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

public class FragmentNewShareBindingImpl extends FragmentNewShareBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the four views exposed by the base class have id entries, at slots 8 to 11. Slots 1 to
     * 7 hold the bound text views, which are found through the layout's binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.iv_code, 9);
        sViewsWithIds.put(R.id.tv_login, 10);
        sViewsWithIds.put(R.id.tv_share, 11);
    }
    // views
    private final android.widget.LinearLayout llRoot;
    private final androidx.appcompat.widget.AppCompatTextView tvKeywords;
    private final androidx.appcompat.widget.AppCompatTextView tvText;
    private final androidx.appcompat.widget.AppCompatTextView tvStep1;
    private final androidx.appcompat.widget.AppCompatTextView tvStep2;
    private final androidx.appcompat.widget.AppCompatTextView tvStep3;
    private final androidx.appcompat.widget.AppCompatTextView tvSharePoint;
    private final androidx.appcompat.widget.AppCompatTextView tvRemark;

    public FragmentNewShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 12 is the root slot, seven tagged text views and four id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNewShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.hjq.bar.TitleBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Each bound view's marker tag is cleared right after the cast, once mapping no longer
        // needs it.
        this.llRoot.setTag(null);
        this.tvKeywords = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvKeywords.setTag(null);
        this.tvText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvText.setTag(null);
        this.tvStep1 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvStep1.setTag(null);
        this.tvStep2 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.tvStep2.setTag(null);
        this.tvStep3 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvStep3.setTag(null);
        this.tvSharePoint = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.tvSharePoint.setTag(null);
        this.tvRemark = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.tvRemark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 rather than 0x1, so a full invalidation is kept distinct from a bean
                // change. executeBindings still tests both bits through the 0x3 mask.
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
        // Id 1 is the member-recommend variable, and the cast throws ClassCastException if the
        // value has another type. Any other id returns false, so the caller knows the value was
        // not consumed.
        if (1 == variableId) {
            setMemberRecommend((com.video.cotton.bean.WelfareData.ActivitiesList.Memberrecommend) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemberRecommend(com.video.cotton.bean.WelfareData.ActivitiesList.Memberrecommend MemberRecommend) {
        this.mMemberRecommend = MemberRecommend;
        synchronized(this) {
            // The bit is ORed in under the lock so a pending 0x2 is kept: after invalidateAll and
            // then this call, the flags read 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of id 1 before requesting the rebind. The views themselves
        // change only when executeBindings runs.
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
        synchronized(this) {
            // Copies and then clears the flags under the lock. A setter that runs during binding
            // therefore sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.video.cotton.bean.WelfareData.ActivitiesList.Memberrecommend memberRecommend = mMemberRecommend;
        java.lang.String memberRecommendContentKeywords = null;
        java.lang.String memberRecommendTaskTextStep3 = null;
        java.lang.String memberRecommendTaskTextStep2 = null;
        java.lang.String memberRecommendContentText = null;
        java.lang.CharSequence memberRecommendSharePoint = null;
        com.video.cotton.bean.WelfareData.ActivitiesList.Memberrecommend.Content.TaskText memberRecommendTaskText = null;
        java.lang.String memberRecommendContentRemark = null;
        com.video.cotton.bean.WelfareData.ActivitiesList.Memberrecommend.Content memberRecommendContent = null;
        java.lang.String memberRecommendTaskTextStep1 = null;

        // The 0x3 mask covers both the bean bit and the invalidate bit. After construction the
        // flags are 0x2, and 0x2 & 0x3 is nonzero, so every text is bound once.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each level is read only when its parent is non-null. A null bean leaves all
                // seven values null, and a bean with null content still supplies the share point.
                if (memberRecommend != null) {
                    // read memberRecommend.content
                    memberRecommendContent = memberRecommend.getContent();
                    // read memberRecommend.sharePoint
                    memberRecommendSharePoint = memberRecommend.getSharePoint();
                }

                if (memberRecommendContent != null) {
                    // read memberRecommend.content.text
                    memberRecommendContentText = memberRecommendContent.getText();
                    // read memberRecommend.content.keywords
                    memberRecommendContentKeywords = memberRecommendContent.getKeywords();
                    // read memberRecommend.content.remark
                    memberRecommendContentRemark = memberRecommendContent.getRemark();
                    // read memberRecommend.content.task_text
                    memberRecommendTaskText = memberRecommendContent.getTask_text();
                }

                if (memberRecommendTaskText != null) {
                    // read memberRecommend.content.task_text.step_3
                    memberRecommendTaskTextStep3 = memberRecommendTaskText.getStep_3();
                    // read memberRecommend.content.task_text.step_2
                    memberRecommendTaskTextStep2 = memberRecommendTaskText.getStep_2();
                    // read memberRecommend.content.task_text.step_1
                    memberRecommendTaskTextStep1 = memberRecommendTaskText.getStep_1();
                }
        }
        // All values are gathered before any view is touched. The share point is a CharSequence
        // and goes through the library text adapter; the six strings go through the app's
        // setTextValue adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            com.core.engine.model.BindingAdapters.setTextValue(this.tvKeywords, memberRecommendContentKeywords);
            com.core.engine.model.BindingAdapters.setTextValue(this.tvText, memberRecommendContentText);
            com.core.engine.model.BindingAdapters.setTextValue(this.tvStep1, memberRecommendTaskTextStep1);
            com.core.engine.model.BindingAdapters.setTextValue(this.tvStep2, memberRecommendTaskTextStep2);
            com.core.engine.model.BindingAdapters.setTextValue(this.tvStep3, memberRecommendTaskTextStep3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSharePoint, memberRecommendSharePoint);
            com.core.engine.model.BindingAdapters.setTextValue(this.tvRemark, memberRecommendContentRemark);
        }
    }
    // dirty flags: 0x1 memberRecommend changed, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
