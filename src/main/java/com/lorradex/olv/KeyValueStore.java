/*
 * Wraps one SharedPreferences instance with string and boolean reads, writes and removal. Each
 * write opens its own editor and calls apply, so it returns before the value reaches disk, while
 * reads in this process already see the new value.
 */
package com.lorradex.olv;

import android.content.SharedPreferences;

import java.util.Map;

/**
 * A named key-value store on SharedPreferences.
 */
public class KeyValueStore {
    private final SharedPreferences prefs;

    public KeyValueStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String get(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean get(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
