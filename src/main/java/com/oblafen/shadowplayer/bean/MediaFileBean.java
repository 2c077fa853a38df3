/*
 * A media list entry. Type, name, path, preformatted size and duration, and the optional cover are
 * fixed at construction; only the cast flag can change later.
 */
package com.oblafen.shadowplayer.bean;

import android.net.Uri;

/**
 * 媒体文件信息（type：0 音乐，1 图片，2 视频）
 */
public class MediaFileBean {

    private int type;
    private String fileName;
    private String filePath;
    // 已格式化的大小与时长，如 "3.2 MB"、"03:20"
    private String fileSize;
    private String duration;
    // 音乐封面，没有时为null
    private Uri musicCover;
    // 是否正在投屏
    private boolean isCast;

    /**
     * isCast is not a constructor argument, so every new entry starts as not casting (false).
     */
    public MediaFileBean(int type, String fileName, String filePath, String fileSize,
                         String duration, Uri musicCover) {
        this.type = type;
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.duration = duration;
        this.musicCover = musicCover;
    }

    public int getType() {
        return type;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getDuration() {
        return duration;
    }

    public Uri getMusicCover() {
        return musicCover;
    }

    public boolean isCast() {
        return isCast;
    }

    /**
     * The only mutator; it lets a list mark which entry is being cast.
     */
    public void setCast(boolean cast) {
        isCast = cast;
    }
}
