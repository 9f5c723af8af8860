package com.core.video.videoplayer.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Finds the activity behind a context and formats play times.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** The activity a context stands for, unwrapping ContextWrappers; null if there is none. */
    public static Activity getActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) return (Activity) context;
            if (!(context instanceof ContextWrapper)) return null;
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) return null;
            context = base;
        }
        return null;
    }

    /** Like getActivity, for the AppCompat activities this app uses; null otherwise. */
    public static AppCompatActivity scanForActivity(Context context) {
        Activity activity = getActivity(context);
        return activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
    }

    /** The wall-clock time as HH:mm. */
    public static String getCurrentSystemTime() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }

    /** Milliseconds as mm:ss, or HH:mm:ss from an hour on. */
    public static String stringForTime(int timeMs) {
        return formatTime(timeMs);
    }

    /** A time in milliseconds given as text; text that is no number reads as 0. */
    public static String stringForTime(String timeMs) {
        long ms;
        try {
            ms = timeMs == null ? 0 : (long) Double.parseDouble(timeMs.trim());
        } catch (NumberFormatException e) {
            ms = 0;
        }
        return formatTime(ms);
    }

    public static String formatTime(long timeMs) {
        long totalSeconds = Math.max(0, timeMs) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
