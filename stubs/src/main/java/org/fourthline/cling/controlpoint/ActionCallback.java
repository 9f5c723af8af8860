/*
 * Stand-in for Cling's ActionCallback (Cling is not served here): sends one UPnP action to a
 * device's service as a SOAP request and hands the output arguments to success(), or the reason
 * to failure().
 */
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Cling builds an invocation from an Action and sends it through the control point's protocol
 * layer. Here, run() posts its own SOAP request with 5-second timeouts. Any exception, including
 * an XML parse error, reaches failure() with a null response.
 */
public abstract class ActionCallback implements Runnable {
    protected final ActionInvocation actionInvocation;

    protected ActionCallback(ActionInvocation actionInvocation) {
        this.actionInvocation = actionInvocation;
    }

    protected ActionCallback(Service service, String action, Map<String, String> input) {
        this(new ActionInvocation(service, action, input));
    }

    protected static Map<String, String> args(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    @Override
    public void run() {
        Service service = actionInvocation.getService();
        if (service == null) {
            failure(actionInvocation, null, "Service is null");
            return;
        }
        try {
            StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                    + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                    + "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>");
            body.append("<u:").append(actionInvocation.getActionName()).append(" xmlns:u=\"")
                    .append(service.getServiceType()).append("\">");
            for (Map.Entry<String, String> arg : actionInvocation.getInput().entrySet()) {
                body.append('<').append(arg.getKey()).append('>').append(escape(arg.getValue()))
                        .append("</").append(arg.getKey()).append('>');
            }
            body.append("</u:").append(actionInvocation.getActionName()).append("></s:Body></s:Envelope>");
            HttpURLConnection connection = (HttpURLConnection) new URL(service.getControlURL()).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
            connection.setRequestProperty("SOAPACTION",
                    "\"" + service.getServiceType() + "#" + actionInvocation.getActionName() + "\"");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            InputStream in = code < 300 ? connection.getInputStream() : connection.getErrorStream();
            byte[] bytes = in == null ? new byte[0] : in.readAllBytes();
            UpnpResponse response = new UpnpResponse(code, connection.getResponseMessage());
            connection.disconnect();
            // An error status goes to failure() with only the HTTP status text. The SOAP fault
            // body is read but not parsed, unlike Cling, which reports the fault's UPnP error code
            // and description.
            if (code >= 300) {
                failure(actionInvocation, response, "Error: " + response.getResponseDetails());
                return;
            }
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(bytes)).getDocumentElement();
            NodeList answers = root.getElementsByTagNameNS("*", actionInvocation.getActionName() + "Response");
            if (answers.getLength() == 0) answers = root.getElementsByTagName("u:" + actionInvocation.getActionName() + "Response");
            if (answers.getLength() > 0) {
                NodeList outputs = answers.item(0).getChildNodes();
                for (int i = 0; i < outputs.getLength(); i++) {
                    Node node = outputs.item(i);
                    if (node.getNodeType() == Node.ELEMENT_NODE) {
                        actionInvocation.getOutput().put(node.getNodeName(), node.getTextContent());
                    }
                }
            }
            success(actionInvocation);
        } catch (Exception e) {
            failure(actionInvocation, null, "Error: " + e);
        }
    }

    private static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public abstract void success(ActionInvocation invocation);

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);
}
