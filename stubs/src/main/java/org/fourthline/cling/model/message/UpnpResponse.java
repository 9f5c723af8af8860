/*
 * Stand-in for Cling's UpnpResponse (Cling is not served here): the HTTP status of an action.
 */
package org.fourthline.cling.model.message;

public class UpnpResponse {
    private final int statusCode;
    private final String statusMessage;

    public UpnpResponse(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }


    public String getResponseDetails() {
        return "(HTTP response was: " + statusCode + " " + statusMessage + ")";
    }
}
