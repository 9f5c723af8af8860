/*
 * Holds typed references to the four id-bearing views of the find fragment's layout, which are
 * three cards and a title bar. Static methods either inflate that layout or attach to a view
 * already inflated from it. The fields are filled only in the protected constructor.
 * FragmentFindBindingImpl passes slots 2, 3, 4 and 1 to that constructor, so the argument order
 * follows the field names, not the layout.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.card.MaterialCardView;
import com.hjq.bar.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The id-bearing views of layout/fragment_find. Each field is set once, in the constructor.
 */
public abstract class FragmentFindBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardCctv;

  @NonNull
  public final MaterialCardView cardSatellite;

  @NonNull
  public final MaterialCardView cardYoung;

  @NonNull
  public final TitleBar rankBar;

  protected FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardCctv,
      MaterialCardView cardSatellite,
      MaterialCardView cardYoung,
      TitleBar rankBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCctv = cardCctv;
    this.cardSatellite = cardSatellite;
    this.cardYoung = cardYoung;
    this.rankBar = rankBar;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_find, root, attachToRoot);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached root view, which the caller must
    // add to a hierarchy itself.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_find, null, false);
  }

  public static FragmentFindBinding bind(@NonNull View view) {
    return (FragmentFindBinding) DataBindingUtil.bind(view);
  }
}
