/*
 * Stand-in for Cling's ControlPoint (Cling is not served here). There is no SSDP multicast here:
 * search() reads the renderers' description URLs from the system property "cling.devices"
 * (comma-separated, e.g. http://127.0.0.1:8766/description.xml), fetches each description and
 * adds the devices that answer to the registry; those that no longer answer are removed.
 * Actions are sent as SOAP over HTTP on a background thread.
 */
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.Registry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ControlPoint {
    public static final String DEVICES_PROPERTY = "cling.devices";
    private final Registry registry;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public ControlPoint(Registry registry) {
        this.registry = registry;
    }


    public void search() {
        String locations = System.getProperty(DEVICES_PROPERTY, "");
        executor.execute(() -> {
            for (String location : locations.split(",")) {
                if (location.trim().isEmpty()) continue;
                try {
                    registry.addDevice(RemoteDevice.describe(location.trim()));
                } catch (Exception e) {
                    registry.removeDeviceAt(location.trim());
                }
            }
        });
    }

    public void execute(ActionCallback callback) {
        executor.execute(callback);
    }
}
