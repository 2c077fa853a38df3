/*
 * An immutable pair of title and hint strings, set in the constructor and read back through two
 * getters.
 */
package com.elnoren.icondialog.bean;

/**
 * ListDialog的一行：标题与说明
 */
public class DialogListBean {
    private String title;
    private String hint;

    public DialogListBean(String title, String hint) {
        this.title = title;
        this.hint = hint;
    }

    public String getTitle() {
        return title;
    }

    public String getHint() {
        return hint;
    }
}
