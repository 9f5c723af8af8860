/*
 * Stand-in for Cling's Play action callback (Cling is not served here): sends AVTransport's Play.
 */
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Service;

public abstract class Play extends ActionCallback {
    public Play(Service service) {
        super(service, "Play", args("InstanceID", "0", "Speed", "1"));
    }
}
