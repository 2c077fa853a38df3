/*
 * Callbacks a file list sends: a row click, selection and deselection with file type and length,
 * and onMediaItemClock.
 */
package com.elnoren.fileselector.listener;

public interface ListEventListener {
    void onItemClick(int position);

    void onItemSelected(int position, int fileType, long fileLength);

    void onItemUnSelected(int position, int fileType, long fileLength);

    //点击多媒体item的缩略图
    void onMediaItemClock(int position);
}
