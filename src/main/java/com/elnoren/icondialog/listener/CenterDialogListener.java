/*
 * A callback contract with one method for a row click and one for closing.
 */
package com.elnoren.icondialog.listener;

/**
 * CenterListDialog的回调：点击的行（位置与文字）或关闭按钮
 */
public interface CenterDialogListener {
    void onCenterItemClick(int position, String content);

    void onClose();
}
