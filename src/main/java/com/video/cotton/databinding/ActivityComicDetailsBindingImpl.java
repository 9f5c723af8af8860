/*
 * Binds the comic details screen. The search record fills the cover image, title, author, source
 * and intro; the latest chapter string fills one text view; the shelf status fills the shelf
 * button. Each setter sets its own dirty bit and requests a rebind. executeBindings reads and
 * clears the bits under the lock and rebinds only the groups whose own bit or the full-rebind bit
 * is set. The record is registered as observed field 0, so its change notifications go through
 * onFieldChange and mark the same bit as replacing it.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.core.engine.model.BindingAdapters;
import com.drake.statelayout.StateLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.R;
import com.video.cotton.bean.SearchRuleData;

public class ActivityComicDetailsBindingImpl extends ActivityComicDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 12 are views reached only by id. Slots 0 to 7 are the bound views, and the
        // constructor clears their tags.
        sViewsWithIds.put(R.id.comic_bar, 8);
        sViewsWithIds.put(R.id.ll_chapter, 9);
        sViewsWithIds.put(R.id.state_comic, 10);
        sViewsWithIds.put(R.id.recycler_comic, 11);
        sViewsWithIds.put(R.id.tv_add_shelf, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView4;
    @NonNull
    private final AppCompatTextView mboundView5;
    @NonNull
    private final AppCompatTextView mboundView6;

    public ActivityComicDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indexes 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityComicDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the observed search record. The slot views must be
        // passed in the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (TitleBar) bindings[8]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[11]
            , (StateLayout) bindings[10]
            , (ShapeTextView) bindings[12]
            , (AppCompatTextView) bindings[2]
            , (ShapeTextView) bindings[7]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.titleText.setTag(null);
        this.shelfButton.setTag(null);
        this.authorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 satisfies every mask in executeBindings (0x9, 0xa and 0xc), so all three
                // groups rebind.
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
        // Ids 31, 4 and 26 select shelfStatus, latestChapter and searchRuleData; any other id
        // returns false. A value of the wrong type throws ClassCastException.
        if (31 == variableId) {
            setShelfStatus((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setLatestChapter((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setSearchRuleData((SearchRuleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShelfStatus(@Nullable java.lang.String ShelfStatus) {
        this.mShelfStatus = ShelfStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLatestChapter(@Nullable java.lang.String LatestChapter) {
        this.mLatestChapter = LatestChapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setSearchRuleData(@Nullable SearchRuleData SearchRuleData) {
        // Observation of slot 0 moves to the new record before it is stored, so notifications from
        // the previous record no longer mark this binding dirty.
        updateRegistration(0, SearchRuleData);
        this.mSearchRuleData = SearchRuleData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the search record.
        switch (localFieldId) {
            case 0 :
                return onSearchRuleChanged((SearchRuleData) object, fieldId);
        }
        return false;
    }
    private boolean onSearchRuleChanged(SearchRuleData SearchRuleData, int fieldId) {
        // Only fieldId 0 counts as a change; notifications for any other property id return false
        // and trigger no rebind.
        switch (fieldId) {
            case 0 : {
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
        // Snapshot-and-clear under the lock means a setter or notification arriving mid-pass sets
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shelfStatus = mShelfStatus;
        java.lang.String latestChapter = mLatestChapter;
        SearchRuleData searchRuleData = mSearchRuleData;
        java.lang.String searchRuleDataAuthor = null;
        java.lang.String searchRuleDataIntro = null;
        java.lang.String searchRuleDataImg = null;
        java.lang.String searchRuleDataTitle = null;
        java.lang.String searchRuleDataSourceName = null;
        java.lang.String authorLabel = null;
        java.lang.String introLabel = null;
        java.lang.String sourceLabel = null;

        // Runs when the record changed or on a full rebind. If the record is null, all five
        // strings stay null and the three labels are still formatted, with null as the argument.
        if ((dirtyFlags & 0x9L) != 0) {

                if (searchRuleData != null) {
                    searchRuleDataAuthor = searchRuleData.getAuthor();
                    searchRuleDataIntro = searchRuleData.getIntro();
                    searchRuleDataImg = searchRuleData.getImg();
                    searchRuleDataTitle = searchRuleData.getTitle();
                    searchRuleDataSourceName = searchRuleData.getSourceName();
                }

                // read @string/author formatted with searchRuleData.getAuthor()
                authorLabel = authorText.getResources().getString(R.string.author, searchRuleDataAuthor);
                // read @string/intro formatted with searchRuleData.getIntro()
                introLabel = mboundView5.getResources().getString(R.string.intro, searchRuleDataIntro);
                // read @string/source formatted with searchRuleData.getSourceName()
                sourceLabel = mboundView4.getResources().getString(R.string.source, searchRuleDataSourceName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The image falls back to the icon_book_empty drawable; the remaining arguments pass
            // through to the adapter as given.
            BindingAdapters.bindImage(this.mboundView1, searchRuleDataImg, AppCompatResources.getDrawable(mboundView1.getContext(), com.czwhhg.apv.R.drawable.icon_book_empty), (java.lang.Integer)6, null);
            BindingAdapters.bindText(this.mboundView4, sourceLabel);
            BindingAdapters.bindText(this.mboundView5, introLabel);
            BindingAdapters.bindText(this.titleText, searchRuleDataTitle);
            BindingAdapters.bindText(this.authorText, authorLabel);
        }
        // 0xc is latestChapter (0x4) or full rebind (0x8). Setting only latestChapter leaves 0x4,
        // so this block runs and the 0x9 and 0xa blocks are skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.bindText(this.mboundView6, latestChapter);
        }
        // 0xa is shelfStatus (0x2) or full rebind (0x8), so a new shelf status rewrites only the
        // button text.
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.bindText(this.shelfButton, shelfStatus);
        }
    }
    // dirty flag bits: 0x1 searchRuleData, 0x2 shelfStatus, 0x4 latestChapter, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
