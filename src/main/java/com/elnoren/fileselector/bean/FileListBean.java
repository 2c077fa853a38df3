/*
 * An immutable holder that the constructor fills with a display name, a file and an integer type
 * code. The three getters return those values unchanged, and there are no setters.
 */
package com.elnoren.fileselector.bean;

import java.io.File;

/**
 * 列表中的一个文件：显示名、文件本身和显示类型（0 音频 1 图片 2 视频 3 pdf 4 zip 5 doc 6 xls 7 ppt）
 */
public class FileListBean {
    private String fileName;
    private File file;
    private int fileType;

    public FileListBean(String fileName, File file, int fileType) {
        this.fileName = fileName;
        this.file = file;
        this.fileType = fileType;
    }

    public String getFileName() {
        return fileName;
    }

    public File getFile() {
        return file;
    }

    public int getFileType() {
        return fileType;
    }
}
