/*
 * Stand-in for Cling's Pause action callback (Cling is not served here): sends AVTransport's Pause.
 */
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Service;

public abstract class Pause extends ActionCallback {
    public Pause(Service service) {
        super(service, "Pause", args("InstanceID", "0"));
    }
}
