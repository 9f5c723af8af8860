package com.core.video.videoplayer.manager;

import android.app.Activity;

import com.core.video.videoplayer.player.BaseVideoView;
import com.core.video.videoplayer.util.ActivityUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the player views that are on screen, so a new player screen can stop them all first,
 * and the one a floating window shows with the activity it returns to.
 */
public class VideoPlayerManager {
    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();
    private final List<WeakReference<BaseVideoView<?>>> players = new ArrayList<>();

    private VideoPlayerManager() {
    }

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    public synchronized void add(BaseVideoView<?> player) {
        remove(player);
        players.add(new WeakReference<>(player));
    }

    public synchronized void remove(BaseVideoView<?> player) {
        Iterator<WeakReference<BaseVideoView<?>>> it = players.iterator();
        while (it.hasNext()) {
            BaseVideoView<?> p = it.next().get();
            if (p == null || p == player) it.remove();
        }
    }

    public synchronized void pauseAll() {
        for (BaseVideoView<?> player : alive()) player.pause();
    }

    /** Releases every player and forgets them. */
    public synchronized void releaseAll() {
        for (BaseVideoView<?> player : alive()) player.release();
        players.clear();
    }

    /** Stops the player that went last on screen (the one a floating window shows). */
    public synchronized void stopFloatWindow() {
        BaseVideoView<?> player = last();
        if (player != null) {
            player.release();
            remove(player);
        }
    }

    /** The activity that hosts the last player, where the floating window returns to. */
    public synchronized Class<? extends Activity> getActivityClass() {
        BaseVideoView<?> player = last();
        Activity activity = player != null ? ActivityUtils.getActivity(player.getContext()) : null;
        return activity != null ? activity.getClass() : null;
    }

    private BaseVideoView<?> last() {
        List<BaseVideoView<?>> list = alive();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    private List<BaseVideoView<?>> alive() {
        List<BaseVideoView<?>> list = new ArrayList<>();
        for (WeakReference<BaseVideoView<?>> ref : players) {
            BaseVideoView<?> p = ref.get();
            if (p != null) list.add(p);
        }
        return list;
    }
}
