/*
 * A single-method callback that reports the clicked row index but not its text.
 */
package com.elnoren.icondialog.listener;

/**
 * ListDialog的行点击回调，只给出位置
 */
public interface DialogListListener {
    void onItemClick(int position);
}
