/*
 * Stand-in for Cling's UpnpService (Cling is not served here): a registry of the devices found and a
 * control point that finds them and sends them actions.
 */
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public interface UpnpService {
    Registry getRegistry();

    ControlPoint getControlPoint();

    void shutdown();
}
