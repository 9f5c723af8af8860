/*
 * Stand-in for Cling's Stop action callback (Cling is not served here): sends AVTransport's Stop.
 */
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Service;

public abstract class Stop extends ActionCallback {
    public Stop(Service service) {
        super(service, "Stop", args("InstanceID", "0"));
    }
}
