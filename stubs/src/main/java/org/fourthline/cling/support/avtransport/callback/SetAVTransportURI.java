/*
 * Stand-in for Cling's SetAVTransportURI action callback (Cling is not served here): sends AVTransport's SetAVTransportURI.
 */
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Service;

public abstract class SetAVTransportURI extends ActionCallback {
    public SetAVTransportURI(Service service, String uri, String metadata) {
        super(service, "SetAVTransportURI", args("InstanceID", "0", "CurrentURI", uri, "CurrentURIMetaData", metadata == null ? "" : metadata));
    }
}
