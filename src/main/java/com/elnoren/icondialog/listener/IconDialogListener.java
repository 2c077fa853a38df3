/*
 * A two-button callback contract with one method per button and no arguments.
 */
package com.elnoren.icondialog.listener;

/**
 * IconDialog的按钮回调，两个按钮都先关闭对话框再回调
 */
public interface IconDialogListener {
    void onWarrantClick();

    void onCloseClick();
}
