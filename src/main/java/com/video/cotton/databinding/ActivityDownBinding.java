package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The id-bearing views of layout/activity_down. Each field is set once, in the constructor.
 */
public abstract class ActivityDownBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView collectDel;

  @NonNull
  public final AppCompatTextView collectSel;

  @NonNull
  public final LinearLayout downBottom;

  @NonNull
  public final RecyclerView recordRecycler;

  @NonNull
  public final PageRefreshLayout recordRefresh;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected Integer mDelCount;

  protected ActivityDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView collectDel,
      AppCompatTextView collectSel,
      LinearLayout downBottom,
      RecyclerView recordRecycler,
      PageRefreshLayout recordRefresh,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectDel = collectDel;
    this.collectSel = collectSel;
    this.downBottom = downBottom;
    this.recordRecycler = recordRecycler;
    this.recordRefresh = recordRefresh;
    this.titleBar = titleBar;
  }

  public abstract void setDelCount(@Nullable Integer delCount);

  @Nullable
  public Integer getDelCount() {
    return mDelCount;
  }

  @NonNull
  public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_down, root, attachToRoot);
  }

  @NonNull
  public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_down, null, false);
  }

  public static ActivityDownBinding bind(@NonNull View view) {
    return (ActivityDownBinding) DataBindingUtil.bind(view);
  }
}
