/*
 * Stand-in for Cling's Seek action callback (Cling is not served here): sends AVTransport's Seek.
 */
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Service;

public abstract class Seek extends ActionCallback {
    public Seek(Service service, String relativeTimeTarget) {
        super(service, "Seek", args("InstanceID", "0", "Unit", "REL_TIME", "Target", relativeTimeTarget));
    }
}
