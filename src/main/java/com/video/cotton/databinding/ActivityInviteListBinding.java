/*
 * Exposes the invite list screen's title bar, tab bar and ViewPager2 as final fields, each set
 * once from the subclass's mapped slots. The static inflate and bind helpers obtain instances
 * through DataBindingUtil, and the layout carries no variables.
 */
package com.video.cotton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager2.widget.ViewPager2;
import com.hjq.bar.TitleBar;
import github.xuqk.kdtablayout.KDTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

/**
 * The id-bearing views of layout/activity_invite_list. Each field is set once, in the constructor.
 */
public abstract class ActivityInviteListBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pagerInvite;

  @NonNull
  public final KDTabLayout tabInvite;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The subclass passes slot 3 for pagerInvite, slot 2 for tabInvite and slot 1 for titleBar,
   * reversing the slot order to match these parameters.
   */
  protected ActivityInviteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pagerInvite,
      KDTabLayout tabInvite,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerInvite = pagerInvite;
    this.tabInvite = tabInvite;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given and attachToRoot is true, the new view is also added to root.
    return DataBindingUtil.inflate(inflater, R.layout.activity_invite_list, root, attachToRoot);
  }

  @NonNull
  public static ActivityInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_invite_list, null, false);
  }

  public static ActivityInviteListBinding bind(@NonNull View view) {
    // Returns the binding tied to an already inflated activity_invite_list root, cast to this
    // type.
    return (ActivityInviteListBinding) DataBindingUtil.bind(view);
  }
}
