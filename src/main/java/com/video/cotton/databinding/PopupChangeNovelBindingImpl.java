/*
 * Binds a popup with a back icon, a list, a grid and two text views to three variables: an Integer
 * type, an Integer index and a novel bean. Each setter stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those flags under the
 * lock and updates only the views whose inputs changed. The type picks the back image resource,
 * the index decides whether the list (0) or the grid (1) is visible, and the novel's author and
 * title fill the confirm and cancel views. The four id-only views are looked up and handed to the
 * parent, but the bind step never writes to them.
 */
package com.video.cotton.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

public class PopupChangeNovelBindingImpl extends PopupChangeNovelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to their slots in the array built by mapBindings. Slots 6 to 9 are views
        // found only by id. Slots 1 to 5 are the views the bind step writes to, and slot 0 is the
        // root card.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_back, 6);
        sViewsWithIds.put(R.id.rl_back, 7);
        sViewsWithIds.put(R.id.proBar, 8);
        sViewsWithIds.put(R.id.tab_novel, 9);
    }

    // views
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public PopupChangeNovelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 10 is the length of that array: the root at slot 0 plus slots up to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PopupChangeNovelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // Zero local fields are observed, which fits onFieldChange returning false. The bindings
        // array is cast slot by slot into the parent's view fields, so each slot must hold a view
        // of the cast type.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (com.lanrorex.novel.weight.RefreshProgressBar) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.RelativeLayout) bindings[7]
                , (github.xuqk.kdtablayout.KDTabLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // Views written by the bind step carry layout tags that mapBindings uses to place them in
        // the array. Those tags are cleared once each view is stored.
        this.backView.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.listView.setTag(null);
        this.gridView.setTag(null);
        this.confirmView.setTag(null);
        this.cancelView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings applies all three variables,
        // even while they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the invalidate-all bit. It overlaps each mask that executeBindings tests
            // (0x9, 0xa, 0xc), so every group of views is rebound.
            mDirtyFlags = 0x8L;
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
        // Any other id returns false, so the caller knows this binding has no such variable. A
        // value of the wrong type fails the cast with a ClassCastException.
        if (22 == variableId) {
            setType((java.lang.Integer) variable);
        } else if (44 == variableId) {
            setIndex((java.lang.Integer) variable);
        } else if (1 == variableId) {
            setNovel((com.lanrorex.novel.bean.NovelBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setType(java.lang.Integer Type) {
        this.mType = Type;
        synchronized (this) {
            // Bit 0x1 marks type as changed. The lock keeps this OR from racing with
            // executeBindings, which reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setIndex(java.lang.Integer Index) {
        this.mIndex = Index;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setNovel(com.lanrorex.novel.bean.NovelBean Novel) {
        this.mNovel = Novel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
            // The flags are copied and cleared in one locked step. A setter that runs during a
            // bind therefore sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer type = mType;
        java.lang.Integer index = mIndex;
        com.lanrorex.novel.bean.NovelBean novel = mNovel;

        int androidxDatabindingViewDataBindingSafeUnboxType = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIndex = 0;
        boolean listViewIntValue1IndexIntValue0 = false;
        boolean gridViewIntValue1IndexIntValue1 = false;
        java.lang.String confirmViewNovelAuthor = null;
        java.lang.String cancelViewNovelTitle = null;

        // Mask 0x9 is the type bit 0x1 plus the invalidate bit 0x8. safeUnbox turns a null type
        // into 0.
        if ((dirtyFlags & 0x9L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(type)
                androidxDatabindingViewDataBindingSafeUnboxType = androidx.databinding.ViewDataBinding.safeUnbox(type);
        }
        // Mask 0xa is the index bit 0x2 plus 0x8. A null index unboxes to 0, so the list shows and
        // the grid hides. An index of 2 hides both views.
        if ((dirtyFlags & 0xaL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(index)
                androidxDatabindingViewDataBindingSafeUnboxIndex = androidx.databinding.ViewDataBinding.safeUnbox(index);
                // the list is shown for index 0, the grid for index 1
                listViewIntValue1IndexIntValue0 = (androidxDatabindingViewDataBindingSafeUnboxIndex) == (0);
                gridViewIntValue1IndexIntValue1 = (androidxDatabindingViewDataBindingSafeUnboxIndex) == (1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null novel, the author and title stay null, and both text views receive
                // null.
                if (novel != null) {
                        // read novel.getAuthor()
                        confirmViewNovelAuthor = novel.getAuthor();
                        // read novel.getTitle()
                        cancelViewNovelTitle = novel.getTitle();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The unboxed type goes straight in as the image argument, so a null type passes 0.
            com.core.engine.model.BindingAdapters.setImageRes(this.backView, androidxDatabindingViewDataBindingSafeUnboxType);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.core.engine.model.BindingAdapters.setVisible(this.listView, listViewIntValue1IndexIntValue0);
            com.core.engine.model.BindingAdapters.setVisible(this.gridView, gridViewIntValue1IndexIntValue1);
        }
        // Mask 0xc is the novel bit 0x4 plus 0x8. The author goes to confirmView and the title to
        // cancelView.
        if ((dirtyFlags & 0xcL) != 0) {

            com.core.engine.model.BindingAdapters.setText(this.confirmView, confirmViewNovelAuthor);
            com.core.engine.model.BindingAdapters.setText(this.cancelView, cancelViewNovelTitle);
        }
    }
    // dirty flag: 0x1 type, 0x2 index, 0x4 novel, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
