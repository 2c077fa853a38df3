/*
 * A value object for a private-space file in two shapes. The six-argument constructor fills every
 * field from a stored row. The three-argument one leaves itemId at 0 and targetPath and date null.
 */
package com.oblafen.shadowplayer.bean;

/**
 * 私密空间的文件：一行 encrypt 表（id、类型、名称、原路径、保存路径、日期），或刚选中的待加密文件。
 */
public class EncryptInfoBean {

    private int itemId;
    private int fileType;
    private String fileName;
    private String sourcePath;
    private String targetPath;
    private String date;

    public EncryptInfoBean(int itemId, int fileType, String fileName, String sourcePath, String targetPath, String date) {
        this.itemId = itemId;
        this.fileType = fileType;
        this.fileName = fileName;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
        this.date = date;
    }

    /**
     * 选中的文件，尚未移动，没有 id 和保存路径
     */
    public EncryptInfoBean(String fileName, String sourcePath, int fileType) {
        this.fileName = fileName;
        this.sourcePath = sourcePath;
        this.fileType = fileType;
    }

    /**
     * Returns 0 for objects built with the three-argument constructor.
     */
    public int getItemId() {
        return itemId;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    /**
     * Null for objects built with the three-argument constructor.
     */
    public String getTargetPath() {
        return targetPath;
    }
}
