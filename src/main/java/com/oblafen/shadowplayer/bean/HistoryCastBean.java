/*
 * A cast-history record whose values are fixed in the constructor; getters return the id, the type
 * code, the file name and the path.
 */
package com.oblafen.shadowplayer.bean;

/**
 * 投屏记录（picId 为类型：0 音乐，1 图片，2 视频）
 */
public class HistoryCastBean {

    private int id;
    private int picId;
    private String fileName;
    private String filePath;
    // 是否正在投屏
    private boolean isCast;

    public HistoryCastBean(int id, int picId, String fileName, String filePath, boolean isCast) {
        this.id = id;
        this.picId = picId;
        this.fileName = fileName;
        this.filePath = filePath;
        this.isCast = isCast;
    }

    public int getId() {
        return id;
    }

    public int getPicId() {
        return picId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }
}
