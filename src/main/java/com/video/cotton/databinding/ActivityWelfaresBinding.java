/*
 * Holds fourteen typed view references and one bindable WelfareBean. The views are a title bar,
 * five shaped text views, two plain text views, two linear containers, a progress bar, an
 * empty-state text, and a paging refresh container around a list. A subclass supplies the views in
 * constructor order and implements setWelfare. getWelfare only reads the stored field.
 */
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

public abstract class ActivityWelfaresBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView textExchange;

    @NonNull
    public final ShapeTextView btnShare;

    @NonNull
    public final ShapeTextView btnSign;

    @NonNull
    public final ShapeTextView textThird;

    @NonNull
    public final ShapeTextView btnWatch;

    @NonNull
    public final AppCompatTextView textWithdraw;

    @NonNull
    public final LinearLayout llMoney;

    @NonNull
    public final LinearLayout llPoint;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerVideo;

    @NonNull
    public final PageRefreshLayout refreshWelfares;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView textEmpty;

    @NonNull
    public final ShapeTextView textWatchState;

    /**
     * Holds whatever was last written by setWelfare's implementation; it is null until then, and
     * getWelfare returns it as is.
     */
    @Bindable
    protected WelfareBean mWelfare;

    /**
     * Fourteen views in a fixed order. Five share ShapeTextView and two share AppCompatTextView,
     * so a subclass that swaps two views of the same type compiles but wires the wrong view.
     */
    protected ActivityWelfaresBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView textExchange, ShapeTextView btnShare, ShapeTextView btnSign,
        ShapeTextView textThird, ShapeTextView btnWatch, AppCompatTextView textWithdraw,
        LinearLayout llMoney, LinearLayout llPoint, ProgressBar progressBar,
        RecyclerView recyclerVideo, PageRefreshLayout refreshWelfares, TitleBar titleBar,
        TextView textEmpty, ShapeTextView textWatchState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textExchange = textExchange;
        this.btnShare = btnShare;
        this.btnSign = btnSign;
        this.textThird = textThird;
        this.btnWatch = btnWatch;
        this.textWithdraw = textWithdraw;
        this.llMoney = llMoney;
        this.llPoint = llPoint;
        this.progressBar = progressBar;
        this.recyclerVideo = recyclerVideo;
        this.refreshWelfares = refreshWelfares;
        this.titleBar = titleBar;
        this.textEmpty = textEmpty;
        this.textWatchState = textWatchState;
    }

    /**
     * Declared without a body here; getWelfare reflects the new bean only if the implementation
     * writes mWelfare.
     */
    public abstract void setWelfare(@Nullable WelfareBean welfare);

    @Nullable
    public WelfareBean getWelfare() {
        return mWelfare;
    }
}
