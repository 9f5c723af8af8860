/*
 * Stand-in for Cling's RemoteDevice (Cling is not served here): a device read from the description
 * XML at its location.
 */
package org.fourthline.cling.model.meta;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public class RemoteDevice extends Device<String, RemoteDevice, Service> {
    private final String location;

    public RemoteDevice(String location, String udn, DeviceDetails details, List<Service> services) {
        super(udn, details, services);
        this.location = location;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Cling has no such static method; it reads descriptions itself after SSDP discovery. Here one
     * blocking fetch builds the device, and the tag-name search also lists embedded devices'
     * services under it.
     */
    public static RemoteDevice describe(String location) throws Exception {
        URL base = new URL(location);
        java.net.URLConnection connection = base.openConnection();
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(3000);
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(connection.getInputStream()).getDocumentElement();
        Element device = (Element) root.getElementsByTagName("device").item(0);
        List<Service> services = new ArrayList<>();
        NodeList list = device.getElementsByTagName("service");
        for (int i = 0; i < list.getLength(); i++) {
            Element service = (Element) list.item(i);
            services.add(new Service(text(service, "serviceType"),
                    new URL(base, text(service, "controlURL")).toString()));
        }
        return new RemoteDevice(location, text(device, "UDN"),
                new DeviceDetails(text(device, "friendlyName")), services);
    }

    private static String text(Element parent, String tag) {
        NodeList nodes = parent.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
    }
}
