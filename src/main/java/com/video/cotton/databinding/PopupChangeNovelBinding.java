/*
 * Base binding for the popup_change_novel layout, holding an image view, a header RelativeLayout,
 * a tab layout, a refresh progress bar, two RecyclerViews for a list and a grid, and confirm and
 * cancel text views. It also carries three bindable values: a type, a NovelBean and an index.
 * Their setters are abstract and left to a subclass, and only the type has a getter. The static
 * bind methods attach the binding to an already inflated view.
 */
package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.novel.bean.NovelBean;
import com.lanrorex.novel.weight.RefreshProgressBar;
import com.video.cotton.R;

import github.xuqk.kdtablayout.KDTabLayout;

public abstract class PopupChangeNovelBinding extends ViewDataBinding {
    public final AppCompatImageView backView;
    public final LinearLayout container;
    public final RefreshProgressBar progressBar;
    public final RecyclerView listView;
    public final RecyclerView gridView;
    public final RelativeLayout headerLayout;
    public final KDTabLayout tabLayout;
    public final AppCompatTextView confirmView;
    public final AppCompatTextView cancelView;


    /**
     * These are boxed Integers, so the type and index can be null until a value is stored.
     */
    @Bindable
    protected Integer mType;
    @Bindable
    protected NovelBean mNovel;
    @Bindable
    protected Integer mIndex;


    protected PopupChangeNovelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView backView, LinearLayout container, RefreshProgressBar progressBar,
        RecyclerView listView, RecyclerView gridView, RelativeLayout headerLayout,
        KDTabLayout tabLayout, AppCompatTextView confirmView, AppCompatTextView cancelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.container = container;
        this.progressBar = progressBar;
        this.listView = listView;
        this.gridView = gridView;
        this.headerLayout = headerLayout;
        this.tabLayout = tabLayout;
        this.confirmView = confirmView;
        this.cancelView = cancelView;
    }

    /**
     * 获取type值
     */
    public  Integer getType() {
        // Returns the stored field directly, which is null until a value has been stored.
        return this.mType;
    }
    /**
     * Each setter is abstract, so storing the value and refreshing the views is left to the
     * subclass.
     */
    public abstract void setNovel(NovelBean Novel);
    public abstract void setType(Integer Type);
    public abstract void setIndex(Integer Index);
    public static PopupChangeNovelBinding bind(View rootView) {
        return bindWithComponent(rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupChangeNovelBinding bindWithComponent(View rootView, Object bindingComponent) {
        return (PopupChangeNovelBinding) bind(bindingComponent, rootView, R.layout.popup_change_novel);
    }
}
