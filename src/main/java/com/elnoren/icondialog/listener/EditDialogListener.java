/*
 * A varargs submit callback, so each dialog passes its own number of strings.
 */
package com.elnoren.icondialog.listener;

/**
 * 输入框弹窗的回调；SingleEditDialog给出一个内容，DoubleEditDialog两个，ThreeEditDialog三个
 */
public interface EditDialogListener {
    void onSubmitClick(String... contents);

    void onCloseClick();
}
