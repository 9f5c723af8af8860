/*
 * Holds precompiled regular expressions for reading HLS playlist tags and key attributes, plus a
 * helper that takes the trailing extension of a URL. Each pattern exposes the value it matches as
 * capture group 1, so callers read group(1) after a successful find.
 */
package com.core.video.cache.hls;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class HlsPatterns {
    public static final Pattern TARGET_DURATION_PATTERN =
            Pattern.compile("#EXT-X-TARGETDURATION:(\\d+)\\b");

    public static final Pattern EXTINF_PATTERN = Pattern.compile("#EXTINF:([\\d\\.]+)\\b");

    public static final Pattern VERSION_PATTERN = Pattern.compile("#EXT-X-VERSION:(\\d+)\\b");

    public static final Pattern MEDIA_SEQUENCE_PATTERN =
            Pattern.compile("#EXT-X-MEDIA-SEQUENCE:(\\d+)\\b");

    public static final Pattern METHOD_PATTERN =
            Pattern.compile(
                    "METHOD=(NONE|AES-128|SAMPLE-AES|SAMPLE-AES-CENC|SAMPLE-AES-CTR)\\s*(,|$)");

    public static final Pattern KEY_FORMAT_PATTERN = Pattern.compile("KEYFORMAT=\"(.+?)\"");

    public static final Pattern URI_PATTERN = Pattern.compile("URI=\"(.+?)\"");

    public static final Pattern IV_PATTERN = Pattern.compile("IV=([^,.*]+)");

    public static final Pattern BYTE_RANGE_PATTERN =
            Pattern.compile("BYTERANGE=\"(\\d+(?:@\\d+)?)\\b\"");

    /**
     * Returns everything from the last dot onward, dot included, or an empty string for null,
     * empty or dotless input; for example "a/b/seg.ts" gives ".ts", while "seg.ts?x=1" gives
     * ".ts?x=1".
     */
    public static String getExtension(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int dotIndex = url.lastIndexOf('.');
        return (dotIndex >= 0 && dotIndex < url.length()) ? url.substring(dotIndex) : "";
    }
}
