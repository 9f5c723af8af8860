package com.core.video.cache.hls;

/**
 * One media segment of an HLS playlist: its remote URL and length, its place in the list, and the
 * key and init segment that apply to it. Cached files are named after the index.
 */
public class TsSegment {
    private String url;
    private float duration;
    private int index;
    private int sequence;
    private boolean discontinuity;

    private String keyMethod;
    private String keyUri;
    private String keyIv;
    private boolean keyCached;

    private String initSegmentUri;
    private String initByteRange;

    public void setSegment(String url, float duration, int index, int sequence, boolean discontinuity) {
        this.url = url;
        this.duration = duration;
        this.index = index;
        this.sequence = sequence;
        this.discontinuity = discontinuity;
    }

    public void setKey(String method, String uri, String iv) {
        this.keyMethod = method;
        this.keyUri = uri;
        this.keyIv = iv;
    }

    public void setInitSegment(String uri, String byteRange) {
        this.initSegmentUri = uri;
        this.initByteRange = byteRange;
    }

    public boolean hasKey() {
        return keyMethod != null;
    }

    public boolean hasInitSegment() {
        return initSegmentUri != null && !initSegmentUri.isEmpty();
    }

    public boolean hasDiscontinuity() {
        return discontinuity;
    }

    public String getUrl() {
        return url;
    }

    public float getDuration() {
        return duration;
    }

    public int getIndex() {
        return index;
    }

    public int getSequence() {
        return sequence;
    }

    /** The cached file's name; the proxy's cache entries (M3U8Bean.indexName) use the same. */
    public String getIndexName() {
        return "video_" + index;
    }

    /** The file name the local playlist lists this segment under. */
    public String getLocalName() {
        return getIndexName();
    }

    public String getKeyMethod() {
        return keyMethod;
    }

    public String getKeyUri() {
        return keyUri;
    }

    public String getKeyIv() {
        return keyIv;
    }

    public boolean isKeyCached() {
        return keyCached;
    }

    public String getLocalKeyUri() {
        return "video_" + index + ".key";
    }

    public String getInitSegmentUri() {
        return initSegmentUri;
    }

    public String getInitByteRange() {
        return initByteRange;
    }

    public String getInitSegmentName() {
        return "init_" + index;
    }
}
