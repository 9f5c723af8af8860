/*
 * Stand-in for Cling's SetMute action callback (Cling is not served here): sends RenderingControl's SetMute.
 */
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Service;

public abstract class SetMute extends ActionCallback {
    public SetMute(Service service, boolean desiredMute) {
        super(service, "SetMute", args("InstanceID", "0", "Channel", "Master", "DesiredMute", desiredMute ? "1" : "0"));
    }
}
