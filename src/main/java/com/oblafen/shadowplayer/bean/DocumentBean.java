/*
 * An immutable document entry; the constructor stores id, title, picture and file name, and
 * getters expose the last three.
 */
package com.oblafen.shadowplayer.bean;

/**
 * 投屏说明文档：res/raw/cast_list.json 中的一项，file 为 assets/document 下的文件名。
 */
public class DocumentBean {

    private int id;
    private String title;
    private String pic;
    private String file;

    public DocumentBean(int id, String title, String pic, String file) {
        this.id = id;
        this.title = title;
        this.pic = pic;
        this.file = file;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getFile() {
        return file;
    }
}
