/*
 * Stand-in for Cling's GetTransportInfo action callback (Cling is not served here).
 */
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.TransportInfo;

public abstract class GetTransportInfo extends ActionCallback {
    public GetTransportInfo(Service service) {
        super(service, "GetTransportInfo", args("InstanceID", "0"));
    }

    @Override
    public void success(ActionInvocation invocation) {
        received(invocation, new TransportInfo(invocation.getOutput()));
    }

    public abstract void received(ActionInvocation invocation, TransportInfo transportInfo);
}
