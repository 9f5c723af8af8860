package com.app.data;

/**
 * The view lifecycle's data: the tag of the view.
 */
public class ViewData {
    public final String tag;

    public ViewData(String tag) {
        this.tag = tag;
    }
}
