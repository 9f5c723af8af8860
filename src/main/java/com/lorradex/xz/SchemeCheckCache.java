/*
 * Persists a boolean result per scheme key in a named key-value store and serves those results
 * under an age limit the caller chooses. Each record is a JSON string holding the result as text
 * and the write time in milliseconds. put2 writes a record and sets dirty. getAll2 rebuilds the
 * in-memory map from the store through load only while dirty is set, and otherwise returns a copy
 * of that map. get2 reads a single record straight from the store.
 */
package com.lorradex.xz;

import android.net.Uri;
import android.text.TextUtils;

import com.lorradex.he.ClassId;
import com.lorradex.olv.KeyValueStore;
import com.lorradex.wn.KeyValueStoreFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

@ClassId(value = {0, 1, 356, 834})
public final class SchemeCheckCache {
    @ClassId(value = {0, 1, 356, 2171})
    private final static class CacheHolder {
        public final static KeyValueStore store = KeyValueStoreFactory.create("tt_scheme_check_list_cache");

        public static KeyValueStore getStore() {
            return store;
        }
    }

    private SchemeCheckCache() {
    }

    // Starts true so that the first getAll2 reads the store.
    public static AtomicBoolean dirty = new AtomicBoolean(true);

    public static volatile Map<String, Boolean> cache = new ConcurrentHashMap<>();

    public static void put2(String scheme, Boolean result) {
        if (TextUtils.isEmpty(scheme)) return;
        try {
            String boolString;
            if (result == null) {
                // A null result is kept as an empty string, which Boolean.parseBoolean later reads
                // back as false.
                boolString = "";
            } else {
                boolString = result.toString();
            }
            JSONObject object = new JSONObject();
            object.put("value", boolString);
            object.put("time", System.currentTimeMillis());
            CacheHolder.getStore().put(scheme, object.toString());
            dirty.set(true);
        } catch (Throwable ignore) {
        }

    }

    public static Map<String, Boolean> getAll2(long validTime) {
        try {
            // Checked again under the class lock so that concurrent callers reload only once.
            if (dirty.get()) {
                synchronized (SchemeCheckCache.class) {
                    if (dirty.get()) {
                        Map<String, Boolean> result = load(validTime);
                        dirty.set(false);
                        return result;
                    }
                }

            }

            return new HashMap<>(cache);
        } catch (Throwable ignore) {
        }
        return new HashMap<>();

    }

    // Entries older than three days are removed from the store
    public static Map<String, Boolean> load(long validTime) {
        Map<String, Boolean> result = new HashMap<>();
        try {
            Map<String, ?> all = CacheHolder.getStore().getAll();
            if (all != null && !all.isEmpty()) {
                for (Map.Entry<String, ?> entry : all.entrySet()) {
                    // A record that is not valid JSON throws here and ends the scan; the partial
                    // result is returned and the in-memory map is left unchanged.
                    String value = entry.getValue().toString();
                    JSONObject object = new JSONObject(value);
                    long time = object.getLong("time");
                    long interval = System.currentTimeMillis() - time;
                    String key = entry.getKey();
                    // For example, with validTime of one hour, a record two hours old stays in the
                    // store but is not returned, and a record four days old (345,600,000 ms) is
                    // deleted.
                    if (interval > 259200000L) {
                        remove2(key);
                    } else if (interval <= validTime) {
                        String val = object.get("value").toString();
                        result.put(key, Boolean.parseBoolean(val));
                    }
                }
                if (cache == null) {
                    cache = new ConcurrentHashMap<>();
                } else {
                    cache.clear();
                }
                cache.putAll(result);
            }
        } catch (Throwable ignore) {
        }
        return result;
    }


    // Returns null for an empty scheme, a missing or unreadable record, or a record older than
    // validTime; unlike getAll2, it never touches the in-memory map or removes old records.
    public static Boolean get2(String scheme, long validTime) {
        if (TextUtils.isEmpty(scheme)) return null;
        try {
            JSONObject object = getRecord(scheme);
            if (object == null) return null;
            long time = object.getLong("time");
            long interval = System.currentTimeMillis() - time;
            if (interval <= validTime) {
                return Boolean.parseBoolean(object.getString("value"));
            }
        } catch (Throwable ignore) {
        }
        return null;
    }

    private static void remove2(String key) {
        CacheHolder.getStore().remove(key);
    }

    private static JSONObject getRecord(String scheme) {

        String value = CacheHolder.getStore().get(scheme, "");
        if (TextUtils.isEmpty(value)) return null;
        try {
            return new JSONObject(value);
        } catch (Throwable t) {
            return null;
        }
    }

    public static String buildKey(Uri uri) {
        if (uri == null) return "";
        StringBuilder sb = new StringBuilder()
                .append(uri.getScheme())
                .append("://")
                .append(uri.getHost());
        int port = uri.getPort();
        if (port > 0) {
            sb.append(":")
                    .append(port);
        }
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            sb.append(path);
        }
        return sb.toString();
    }
}
