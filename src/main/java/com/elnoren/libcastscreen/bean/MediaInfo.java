package com.elnoren.libcastscreen.bean;

/**
 * The media to cast: its id, its uri (a local path is served over HTTP) and its type, which picks
 * the item class of the DIDL metadata.
 */
public class MediaInfo {

    /**
     * Any other value ends up in DLNAPlayer's video case.
     */
    public static final int TYPE_AUDIO = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    // 音乐、图片或视频，按文件的MIME类型区分
    public static final int TYPE_MIXED = 3;

    private String mMediaId;
    private String mUri;
    /**
     * TYPE_MIXED by default, so the MIME type picks the item class when no type is set.
     */
    private int mMediaType = TYPE_MIXED;

    public String getMediaId() {
        return mMediaId;
    }

    public void setMediaId(String mediaId) {
        mMediaId = mediaId;
    }

    public String getUri() {
        return mUri;
    }

    /**
     * A local path: its name gives the title and MIME type, and its size the resource size.
     */
    public void setUri(String uri) {
        mUri = uri;
    }

    public int getMediaType() {
        return mMediaType;
    }

    public void setMediaType(int mediaType) {
        mMediaType = mediaType;
    }
}
