/*
 * Binds a ClingDevice to the item's text view by showing the device's friendly name. setDevice or
 * setVariable stores the device, marks it dirty and requests a rebind; executeBindings later reads
 * and clears the dirty flags and writes the name. Flag bit 0x1 means the device changed and 0x2
 * means everything was invalidated.
 */
package com.core.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.model.BindingAdapters;
import com.core.video.BR;
import com.core.video.upnp.entity.ClingDevice;
import com.hjq.shape.view.ShapeTextView;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;

public class ItemCastBindingImpl extends ItemCastBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set, so bindings count as pending even before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ItemCastBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The layout maps one view; index 0 of the bindings array becomes the name view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemCastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ShapeTextView) bindings[0]
        );
    this.nameView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags instead of OR-ing them, leaving only the invalidate-all bit, which
        // executeBindings still treats as a reason to rebind.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the device variable is accepted; any other id returns false so the caller knows it was
    // not set here.
    if (BR.device == variableId) {
      setDevice((ClingDevice) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDevice(ClingDevice Device) {
    this.mDevice = Device;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.device);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String devicePropertiesFriendlyName = null;
    ClingDevice device = mDevice;
    Device devicePropertiesDevice = null;
    DeviceDetails devicePropertiesDeviceDetails = null;

    // Mask 0x3 covers both the device bit and the invalidate-all bit, so either one triggers
    // reading the name; each link of the chain is null-checked, so a null device, inner device or
    // details leaves the name null.
    if ((dirtyFlags & 0x3L) != 0) {
      // read device.device
      devicePropertiesDevice = (device != null) ? device.getDevice() : null;

      if (devicePropertiesDevice != null) {
        // read device.device.details
        devicePropertiesDeviceDetails = devicePropertiesDevice.getDetails();
      }

      if (devicePropertiesDeviceDetails != null) {
        // read device.device.details.friendlyName
        devicePropertiesFriendlyName = devicePropertiesDeviceDetails.getFriendlyName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The name, possibly null, goes to the shared text adapter whenever either bit was set.
      BindingAdapters.setText(this.nameView, devicePropertiesFriendlyName);
    }
  }
}
