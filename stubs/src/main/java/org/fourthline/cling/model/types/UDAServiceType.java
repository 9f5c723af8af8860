/*
 * Stand-in for Cling's UDAServiceType (Cling is not served here): a service type such as "AVTransport".
 */
package org.fourthline.cling.model.types;

public class UDAServiceType {
    private final String type;

    public UDAServiceType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
