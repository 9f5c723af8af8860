/*
 * Stand-in for Cling's GetPositionInfo action callback (Cling is not served here).
 */
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;

public abstract class GetPositionInfo extends ActionCallback {
    public GetPositionInfo(Service service) {
        super(service, "GetPositionInfo", args("InstanceID", "0"));
    }

    @Override
    public void success(ActionInvocation invocation) {
        received(invocation, new PositionInfo(invocation.getOutput()));
    }

    public abstract void received(ActionInvocation invocation, PositionInfo positionInfo);
}
