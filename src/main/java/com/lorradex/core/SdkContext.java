/*
 * Loads the SDK settings from the "sdk_settings" store under key "settings" on first request and
 * keeps one shared, mutable JSONObject that callers change in place before calling flush. Both
 * public methods lock the class, so loading and saving never overlap.
 */
package com.lorradex.core;

import com.lorradex.olv.KeyValueStore;
import com.lorradex.wn.KeyValueStoreFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's settings (a JSON object kept in the store "sdk_settings"). flush writes them back.
 */
public final class SdkContext {
    private static final String KEY_SETTINGS = "settings";
    private static KeyValueStore store;
    private static JSONObject settings;

    private SdkContext() {
    }

    public static synchronized JSONObject getSettings() {
        if (settings == null) {
            String saved = store().get(KEY_SETTINGS, "");
            try {
                // Nothing saved and text that isn't valid JSON both start from an empty object;
                // the unreadable text is overwritten at the next flush.
                settings = saved.isEmpty() ? new JSONObject() : new JSONObject(saved);
            } catch (JSONException e) {
                settings = new JSONObject();
            }
        }
        return settings;
    }

    public static synchronized void flush() {
        // Before any getSettings call nothing is loaded, so flush writes nothing instead of
        // replacing the saved value.
        if (settings != null) {
            store().put(KEY_SETTINGS, settings.toString());
        }
    }

    private static KeyValueStore store() {
        if (store == null) {
            store = KeyValueStoreFactory.create("sdk_settings");
        }
        return store;
    }
}
