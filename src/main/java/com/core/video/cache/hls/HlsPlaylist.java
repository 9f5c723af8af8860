/*
 * Holds the state of one HLS playlist: its source URL, whether it is local and its size, the
 * ordered segment list, and values such as version, duration, media sequence and the end-list
 * flag. The header and attribute maps are handed out directly, so callers fill them in place while
 * the playlist is loaded.
 */
package com.core.video.cache.hls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HlsPlaylist {
  private final String url;
  private final boolean local;
  private final long size;

  private final List<TsSegment> segments;
  private HashMap<String,String> attributes = new HashMap<>();
  private int version;
  private float duration;
  private int mediaSequence;
  private boolean endList;
  private final HashMap<String, String> headers = new HashMap<>();

  /**
   * Version starts at 3 and media sequence at 0 until the setters override them; segments start
   * empty and grow only through addSegment, in insertion order.
   */
  public HlsPlaylist(String url, boolean local, long size) {
    this.version = 3;
    this.url = url;
    this.local = local;
    this.size = size;
    mediaSequence = 0;
    segments = new ArrayList<>();
  }

  /**
   * Uses an empty URL, not local, with size 0; two such playlists compare equal because equals
   * matches on URL alone.
   */
  public HlsPlaylist() {
    this("", false, 0L);
  }

  public boolean isLocal() {
    return local;
  }

  public long getSize() {
    return size;
  }

  public String getUrl() {
    return url;
  }

  public void addSegment(TsSegment segment) {
    segments.add(segment);
  }

  public void setDuration(float duration) {
    this.duration = duration;
  }

  public void setVersion(int version) {
    this.version = version;
  }

  public void setMediaSequence(int mediaSequence) {
    this.mediaSequence = mediaSequence;
  }
  public boolean isEndList() {
    return endList;
  }

  /**
   * Request headers for the playlist's segments and keys, filled as the playlist is loaded.
   */
  public HashMap<String, String> getHeaders() {
    return headers;
  }

  public void setEndList(boolean endList) {
    this.endList = endList;
  }

  public List<TsSegment> getSegments() {
    return segments;
  }

  /**
   * Returns the live map, so entries added by callers become part of this playlist.
   */
  public HashMap<String, String> getAttributes() {
    return attributes;
  }

  public int getSegmentCount() {
    return segments.size();
  }

  public int getVersion() {
    return version;
  }

  public float getDuration() {
    return duration;
  }

  public int getMediaSequence() {
    return mediaSequence;
  }

  @Override
  public boolean equals(Object o) {
    // Two playlists are equal when this one's URL is non-null and equals the other's; segments,
    // size and every other field are ignored.
    if (!(o instanceof HlsPlaylist)) {
      return false;
    }
    HlsPlaylist other = (HlsPlaylist) o;
    return url != null && url.equals(other.url);
  }
}
