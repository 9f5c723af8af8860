/*
 * Stand-in for Cling's Device (Cling is not served here): a UPnP device with its details and services.
 */
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.UDAServiceType;

import java.util.List;

public abstract class Device<DI, D, S> {
    private final String udn;
    private final DeviceDetails details;
    private final List<Service> services;

    protected Device(String udn, DeviceDetails details, List<Service> services) {
        this.udn = udn;
        this.details = details;
        this.services = services;
    }


    public DeviceDetails getDetails() {
        return details;
    }

    /**
     * Matches on the type name alone, whatever the namespace or version, and returns the first
     * hit. Cling compares the typed service type.
     */
    public Service findService(UDAServiceType type) {
        for (Service service : services) {
            if (service.getServiceType().contains(":service:" + type.getType() + ":")) return service;
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Device && udn.equals(((Device<?, ?, ?>) o).udn);
    }

    @Override
    public int hashCode() {
        return udn.hashCode();
    }

    @Override
    public String toString() {
        return details.getFriendlyName() + " (" + udn + ")";
    }
}
