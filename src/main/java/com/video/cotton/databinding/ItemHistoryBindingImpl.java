/*
 * Shows a HistoryData's title in tvTitle and passes true to ivExpand's visibility only when its
 * history list has more than six entries. setHistoryData stores the data and sets dirty bit 0x1,
 * and invalidateAll sets 0x2; executeBindings rebinds both views when either bit is pending. No
 * observer is registered on HistoryData, so edits made inside it show only after the setter or
 * invalidateAll runs again.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.core.engine.model.BindingAdapters;
import com.video.cotton.R;
import com.video.cotton.bean.DBHistory;
import com.video.cotton.bean.HistoryData;

import java.util.List;

/**
 * Binds the HistoryData title and the visibility of ivExpand. recyclerHistory is only exposed; its
 * contents are not bound here.
 */
public class ItemHistoryBindingImpl extends ItemHistoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an android id but no bound expression, mapped to their slots in the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fr_container, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
        sViewsWithIds.put(R.id.recycler_history, 5);
    }
    private long mDirtyFlags = -1L;
    private final LinearLayout llRoot;
    private final AppCompatTextView tvTitle;

    public ItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: 0 root, 1 title, 2 ivExpand, 3 to 5 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
        bindings) {
        // Local field count 0: nothing is observed, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (RecyclerView) bindings[5]
            );
        this.ivExpand.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        tvTitle = (AppCompatTextView) bindings[1];
        tvTitle.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone forces the first full pass, giving a null title and false for ivExpand
                // when no data has been set.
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
        // 26 is the id of the bound item variable
        if (26 == variableId) {
            setHistoryData((HistoryData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHistoryData(HistoryData HistoryData) {
        this.mHistoryData = HistoryData;
        synchronized(this) {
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
        // Takes and clears the flags under the lock, so a setter call during the pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryData historyData = mHistoryData;
        boolean androidxDatabindingViewDataBindingSafeUnboxHistoryListSize6 = false;
        int historyListSize = 0;
        java.lang.String historyDataTitle = null;
        List<DBHistory> historyDataHistoryList = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (historyData != null) {
                    // read HistoryData.title
                    historyDataTitle = historyData.getTitle();
                    // read HistoryData.historyList
                    historyDataHistoryList = historyData.getHistoryList();
                }


                // A null list counts as size 0; for example, 7 entries give true and exactly 6
                // give false.
                historyListSize = historyDataHistoryList != null ? historyDataHistoryList.size() : 0;
                // read HistoryData.historyList.size() > 6
                androidxDatabindingViewDataBindingSafeUnboxHistoryListSize6 = ((historyListSize) > (6));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.ivExpand, androidxDatabindingViewDataBindingSafeUnboxHistoryListSize6);
            BindingAdapters.setText(this.tvTitle, historyDataTitle);
        }
    }
}
