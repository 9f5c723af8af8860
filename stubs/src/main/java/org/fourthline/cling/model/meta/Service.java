/*
 * Stand-in for Cling's Service (Cling is not served here): a service type and its absolute control URL.
 */
package org.fourthline.cling.model.meta;

public class Service {
    private final String serviceType;
    private final String controlURL;

    public Service(String serviceType, String controlURL) {
        this.serviceType = serviceType;
        this.controlURL = controlURL;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getControlURL() {
        return controlURL;
    }
}
