/*
 * Converts between a millisecond count and an "hh:mm:ss" clock string, and wraps null checks used
 * by that parsing.
 */
package com.core.video.upnp.util;

import java.util.Formatter;
import java.util.Locale;

public class Utils {

    public static boolean isNotNull(Object notNullObject) {
        return !isNull(notNullObject);
    }

    /**
     * Splits whole seconds into hours, minutes and seconds, dropping leftover milliseconds; hours
     * are not wrapped, so 3725000 gives "01:02:05" and 360000000 gives "100:00:00".
     */
    public static String getStringTime(int cnt)
    {
        StringBuilder m_formatBuilder = new StringBuilder();
        Formatter m_formatter = new Formatter(m_formatBuilder, Locale.getDefault());

        // cnt 为毫秒
        int duration = cnt / 1000;
        int second = duration % 60;
        duration /= 60;
        int minute = duration % 60;
        duration /= 60;
        int hour = duration;

        m_formatBuilder.setLength(0);

            return m_formatter
                    .format("%02d:%02d:%02d", hour, minute, second).toString();

    }

    /**
     * Returns milliseconds for "h:mm:ss", ignoring anything after a dot in the seconds part; null
     * or fewer than three colon parts give 0, and a non-numeric part throws NumberFormatException.
     */
    public static int getIntTime(String str)
    {
        if (isNull(str)) return 0;
        int h,mm,s;
        String[] a = str.split(":");
        if (a.length <3) return 0;
        h = Integer.valueOf(a[0]);
        mm = Integer.valueOf(a[1]);
        s = Integer.valueOf(a[2].split("\\.")[0]);
        return (h*60*60+mm*60+s)*1000;
    }

    public static boolean isNull(Object object) {
        if (object == null)
            return true;
        return false;
    }

}
