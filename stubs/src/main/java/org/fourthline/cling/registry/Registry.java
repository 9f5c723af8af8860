/*
 * Stand-in for Cling's Registry (Cling is not served here): the devices found, and the listeners
 * told when one comes or goes.
 */
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.RemoteDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Registry {
    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();
    private final List<RemoteDevice> devices = new CopyOnWriteArrayList<>();

    public void addListener(RegistryListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    public Collection<RemoteDevice> getDevices() {
        return new ArrayList<>(devices);
    }

    public void addDevice(RemoteDevice device) {
        if (devices.contains(device)) return;
        devices.add(device);
        // Listeners run on the calling thread here, while Cling hands them to its registry
        // listener executor.
        for (RegistryListener listener : listeners) listener.remoteDeviceAdded(this, device);
    }

    public void removeDeviceAt(String location) {
        for (RemoteDevice device : devices) {
            if (device.getLocation().equals(location)) removeDevice(device);
        }
    }

    public void removeDevice(RemoteDevice device) {
        if (!devices.remove(device)) return;
        for (RegistryListener listener : listeners) listener.remoteDeviceRemoved(this, device);
    }

    public void removeAllRemoteDevices() {
        for (RemoteDevice device : devices) removeDevice(device);
    }
}
