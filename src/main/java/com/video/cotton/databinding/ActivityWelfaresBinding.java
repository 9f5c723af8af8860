package com.video.cotton.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.WelfareBean;

/**
 * Binding for the welfare screen. It holds fourteen view references plus the bindable welfare
 * bean. Only the field and its getter live here; setWelfare is left to the subclass.
 */
public abstract class ActivityWelfaresBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView textTitle;

    @NonNull
    public final ShapeTextView textFirst;

    @NonNull
    public final ShapeTextView textSecond;

    @NonNull
    public final ShapeTextView textThird;

    @NonNull
    public final ShapeTextView textFourth;

    @NonNull
    public final AppCompatTextView textCount;

    @NonNull
    public final LinearLayout layoutFirst;

    @NonNull
    public final LinearLayout layoutSecond;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerWelfares;

    @NonNull
    public final PageRefreshLayout refreshWelfares;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView textEmpty;

    @NonNull
    public final ShapeTextView textAction;

    /**
     * Write this through setWelfare, not by direct assignment.
     */
    @Bindable
    protected WelfareBean mWelfare;

    /**
     * The fourteen views are passed by position. Adding or reordering a view means changing the
     * caller's argument list in the same order, since several neighbouring parameters share a type
     * and a swap would still compile.
     */
    protected ActivityWelfaresBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView textTitle, ShapeTextView textFirst, ShapeTextView textSecond,
        ShapeTextView textThird, ShapeTextView textFourth, AppCompatTextView textCount,
        LinearLayout layoutFirst, LinearLayout layoutSecond, ProgressBar progressBar,
        RecyclerView recyclerWelfares, PageRefreshLayout refreshWelfares, TitleBar titleBar,
        TextView textEmpty, ShapeTextView textAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textCount = textCount;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.progressBar = progressBar;
        this.recyclerWelfares = recyclerWelfares;
        this.refreshWelfares = refreshWelfares;
        this.titleBar = titleBar;
        this.textEmpty = textEmpty;
        this.textAction = textAction;
    }

    /**
     * Accepts null.
     */
    public abstract void setWelfare(@Nullable WelfareBean welfare);

    /**
     * Returns the field as stored, or null until setWelfare has been called.
     */
    @Nullable
    public WelfareBean getWelfare() {
        return mWelfare;
    }
}
