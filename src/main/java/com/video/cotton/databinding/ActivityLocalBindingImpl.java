/*
 * Binds a LocalBean to two text views. setLocal, or setVariable with id 1, stores the bean and
 * listens to it, and each field notification sets one dirty bit through onLocalFieldChange.
 * executeBindings then snapshots and clears the bits, reads only the getters whose own bit (or the
 * bean or full-rebind bit) is set, and updates only the matching view properties. Bean
 * notifications and binding passes share mDirtyFlags, so each read-modify-write of it happens
 * under the object's lock.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.R;

public class ActivityLocalBindingImpl extends ActivityLocalBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Only the three views without binding expressions are looked up by id. ctrlText in slot 1 and
    // countText in slot 2 carry expressions, so they are found by their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 3);
    sViewsWithIds.put(R.id.localTab, 4);
    sViewsWithIds.put(R.id.localPager, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityLocalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityLocalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves one observed-object slot, index 0, which holds the bean.
    super(bindingComponent, root, 1
        , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (com.hjq.bar.TitleBar) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
    );
    // Clears the binding tags on the two bound texts and the root once mapping has used them.
    this.ctrlText.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.countText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is the full-rebind bit. Every mask in executeBindings includes it, so the first pass
      // writes all four view properties.
      mDirtyFlags = 0x20L;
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
    // Id 1 is the bean. Any other id returns false so the caller knows the value was not handled.
    if (1 == variableId) {
      setLocal((com.video.cotton.bean.novel.LocalBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setLocal(@Nullable com.video.cotton.bean.novel.LocalBean Local) {
    // Registers before storing, which moves the listener in slot 0 from the old bean to the new
    // one. Later field notifications then reach onFieldChange with localFieldId 0, and a null bean
    // just drops the old listener.
    updateRegistration(0, Local);
    this.mLocal = Local;
    synchronized(this) {
      // Bit 0x1 is in every read mask, so a new bean refreshes all four properties.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered object, so any other slot is ignored.
    switch (localFieldId) {
      case 0 :
        return onLocalFieldChange((com.video.cotton.bean.novel.LocalBean) object, fieldId);
    }
    return false;
  }

  // Dirty bits: 0x1 bean, 0x2 ctrl enabled, 0x4 ctrl text, 0x8 count enabled,
  // 0x10 count text, 0x20 full rebind.
  private boolean onLocalFieldChange(com.video.cotton.bean.novel.LocalBean ViewModel
      , int fieldId) {
    // Field id 0 is the data binding whole-object notification, and it is treated the same as
    // replacing the bean.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 12) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 11) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 10) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 9) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    // Unknown field ids return false, so no rebind is requested for them.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading the flags and zeroing them in one locked step means a notification that arrives
      // during this pass sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.video.cotton.bean.novel.LocalBean Local = mLocal;
    java.lang.String localCountText = null;
    boolean localCtrlEnabled = false;
    boolean localCountEnabled = false;
    java.lang.String localCtrlText = null;

    // 0x3f covers all six bits, so when none is set nothing is read.
    if ((dirtyFlags & 0x3fL) != 0) {


        // 0x23 combines the full-rebind, bean and ctrl-enabled bits. For example, a change with
        // field id 11 sets only 0x4: 0x4 & 0x23 is 0, so this read is skipped, while 0x4 & 0x25 is
        // nonzero, so only the ctrl text is read and written.
        if ((dirtyFlags & 0x23L) != 0) {
                    // With a null bean the locals keep their defaults, so both texts receive null
                    // text and are disabled.
                    if (Local != null) {
                        // read Local.ctrlEnabled
                        localCtrlEnabled = Local.getCtrlEnabled();
                    }
        }
        if ((dirtyFlags & 0x31L) != 0) {
                    if (Local != null) {
                        // read Local.count
                        localCountText = Local.getCount();
                    }
        }
        if ((dirtyFlags & 0x29L) != 0) {
                    if (Local != null) {
                        // read Local.countEnabled
                        localCountEnabled = Local.getCountEnabled();
                    }
        }
        if ((dirtyFlags & 0x25L) != 0) {
                    if (Local != null) {
                        // read Local.ctrl
                        localCtrlText = Local.getCtrl();
                    }
        }
    }
    // The write masks match the read masks, so a property is touched only when its value was just
    // read.
    if ((dirtyFlags & 0x23L) != 0) {

        com.core.engine.model.BindingAdapters.setEnabled(this.ctrlText, localCtrlEnabled);
    }
    if ((dirtyFlags & 0x25L) != 0) {

        com.core.engine.model.BindingAdapters.setText(this.ctrlText, localCtrlText);
    }
    if ((dirtyFlags & 0x29L) != 0) {

        // The count's enabled state is set directly on the view, while the other three properties
        // go through the shared BindingAdapters.
        this.countText.setEnabled(localCountEnabled);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        com.core.engine.model.BindingAdapters.setText(this.countText, localCountText);
    }
  }
}
