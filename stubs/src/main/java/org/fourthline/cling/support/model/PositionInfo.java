/*
 * Stand-in for Cling's PositionInfo (Cling is not served here): the track's duration and the
 * elapsed time, as "H:MM:SS" text and in seconds.
 */
package org.fourthline.cling.support.model;

import java.util.Map;

public class PositionInfo {
    private final String trackDuration;
    private final String relTime;

    public PositionInfo(Map<String, String> output) {
        trackDuration = output.getOrDefault("TrackDuration", "00:00:00");
        relTime = output.getOrDefault("RelTime", "00:00:00");
    }

    public String getTrackDuration() {
        return trackDuration;
    }

    public String getRelTime() {
        return relTime;
    }

    public long getTrackDurationSeconds() {
        return seconds(trackDuration);
    }

    public long getTrackElapsedSeconds() {
        return seconds(relTime);
    }

    private static long seconds(String time) {
        long total = 0;
        try {
            for (String part : time.split("\\.")[0].split(":")) total = total * 60 + Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
        return total;
    }
}
