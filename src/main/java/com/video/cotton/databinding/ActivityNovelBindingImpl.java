/*
 * Shows the novel list screen's two integer counts as formatted strings. setCollectCount and
 * setDelCount each store the value, set dirty bit 0x1 or 0x2, notify listeners and request a
 * rebind. executeBindings formats each count with a string resource and writes it into its text
 * view only when that count's bit, or the full-rebind bit 0x4, is set.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.video.cotton.R;

public class ActivityNovelBindingImpl extends ActivityNovelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 come from this table; slots 1 and 2, the collect-count view and
        // delCountText, are found without it.
        sViewsWithIds.put(R.id.novel_bar, 3);
        sViewsWithIds.put(R.id.tv_edit, 4);
        sViewsWithIds.put(R.id.novel_status, 5);
        sViewsWithIds.put(R.id.recycler_novel, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView collectCountView;

    private long mDirtyFlags = -1L;
    public ActivityNovelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the two count views and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNovelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // delCountText is slot 2 and editText slot 4; the base constructor takes them in its own
        // parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.hjq.bar.TitleBar) bindings[3]
            , (com.drake.brv.PageRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.collectCountView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.collectCountView.setTag(null);
        this.delCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, since both masks 0x5 and 0x6 contain it.
                mDirtyFlags = 0x4L;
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
        // Id 9 is the collect count and 15 the delete count; other ids return false.
        if (9 == variableId) {
            setCollectCount((java.lang.Integer) variable);
        }
        else if (15 == variableId) {
            setDelCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollectCount(@Nullable Integer CollectCount) {
        this.collectCount = CollectCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setDelCount(@Nullable Integer DelCount) {
        this.delCount = DelCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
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
        java.lang.Integer collectCount = this.collectCount;
        java.lang.Integer delCount = this.delCount;
        java.lang.String collectCountString = null;
        java.lang.String delCountString = null;

        // 0x5 is collectCount's bit 0x1 or the full rebind 0x4. Example: setDelCount(3) leaves the
        // flags at 0x2, so this branch is skipped and only the 0x6 branches format and set the
        // delete count.
        if ((dirtyFlags & 0x5L) != 0) {



                // The format string is fetched from the view's own resources on each pass that
                // gets here.
                collectCountString = java.lang.String.format(collectCountView.getResources().getString(R.string.collect_novel), collectCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                delCountString = java.lang.String.format(delCountText.getResources().getString(R.string.video_del_count), delCount);
        }
        // All formatting is finished before any view is touched, and the same masks decide which
        // views change.
        if ((dirtyFlags & 0x5L) != 0) {

            com.core.engine.model.BindingAdapters.setText(this.collectCountView, collectCountString);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.core.engine.model.BindingAdapters.setText(this.delCountText, delCountString);
        }
    }
}
