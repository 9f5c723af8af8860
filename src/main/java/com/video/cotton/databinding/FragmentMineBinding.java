/*
 * Holds sixteen final references into the mine fragment's layout, of mixed kinds: a frame layout,
 * a circular image view, an image view, relative and linear layouts, two shaped linear layouts,
 * two lists, a plain View, and plain and shaped text views. The fields can only be filled by the
 * protected constructor. A concrete subclass calls it, chosen by DataBindingUtil when inflate or
 * bind runs for layout/fragment_mine. No member declared here observes data; callers simply read
 * the view fields.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lanrorex.novel.weight.QCircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The views of layout/fragment_mine. The constructor's view arguments follow the order of the
 * subclass's casts; each field is set once.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frAdContent;

  @NonNull
  public final QCircleImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final RelativeLayout llLogin;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final ShapeLinearLayout llRecord;

  @NonNull
  public final ShapeLinearLayout llShare;

  @NonNull
  public final RecyclerView recyclerCommon;

  @NonNull
  public final RecyclerView recyclerRecord;

  @NonNull
  public final View stateView;

  @NonNull
  public final AppCompatTextView tvAdCount;

  @NonNull
  public final ShapeTextView tvBind;

  @NonNull
  public final ShapeTextView tvInvite;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final ShapeTextView tvPerson;

  @NonNull
  public final ShapeTextView tvPoints;

  /**
   * The sixteen view arguments come in alphabetical field order. stateView is typed as a plain
   * View, so any view class in the layout fits it. The other parameters name exact classes, so a
   * layout change that alters one of those views' classes must change the matching parameter type
   * too.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frAdContent,
      QCircleImageView ivHeader,
      AppCompatImageView ivSetting,
      RelativeLayout llLogin,
      LinearLayout llMore,
      ShapeLinearLayout llRecord,
      ShapeLinearLayout llShare,
      RecyclerView recyclerCommon,
      RecyclerView recyclerRecord,
      View stateView,
      AppCompatTextView tvAdCount,
      ShapeTextView tvBind,
      ShapeTextView tvInvite,
      AppCompatTextView tvNickname,
      ShapeTextView tvPerson,
      ShapeTextView tvPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAdContent = frAdContent;
    this.ivHeader = ivHeader;
    this.ivSetting = ivSetting;
    this.llLogin = llLogin;
    this.llMore = llMore;
    this.llRecord = llRecord;
    this.llShare = llShare;
    this.recyclerCommon = recyclerCommon;
    this.recyclerRecord = recyclerRecord;
    this.stateView = stateView;
    this.tvAdCount = tvAdCount;
    this.tvBind = tvBind;
    this.tvInvite = tvInvite;
    this.tvNickname = tvNickname;
    this.tvPerson = tvPerson;
    this.tvPoints = tvPoints;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_mine, null, false);
  }

  /**
   * bind expects a view inflated from layout/fragment_mine. For any other binding layout the
   * returned binding is of another class and this cast throws.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return (FragmentMineBinding) DataBindingUtil.bind(view);
  }
}
