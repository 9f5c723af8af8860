package com.app.data;

/**
 * The request lifecycle's data: the app key it runs for.
 */
public class RequestData2 {
    public final String appKey;

    public RequestData2(String appKey) {
        this.appKey = appKey;
    }
}
