// Stand-in for ijkplayer (not served here): a track of the media that android.media.MediaPlayer
// reports (its track type numbers are the same as ijkplayer's).
package tv.danmaku.ijk.media.player.misc;

public class IjkTrackInfo implements ITrackInfo {
    private final int trackType;

    public IjkTrackInfo(int trackType) {
        this.trackType = trackType;
    }

    @Override
    public int getTrackType() {
        return trackType;
    }
}
