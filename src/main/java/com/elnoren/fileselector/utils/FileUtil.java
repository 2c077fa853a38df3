/*
 * Builds lists of FileListBean for audio, images and video by reading the external MediaStore
 * tables, and finds files by extension by walking a directory tree. Each MediaStore method reads
 * each row's display name and DATA path, wraps the path in a File tagged 0, 1 or 2, and reverses
 * the list before returning it. getFileByType writes its matches into a list the caller supplies
 * and recurses into subdirectories. It prints and swallows any exception, so the caller keeps
 * whatever was collected before the failure.
 */
package com.elnoren.fileselector.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.elnoren.fileselector.bean.FileListBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileUtil {

    /**
     * 查询全部音频
     *
     * @param context
     */
    public static ArrayList<FileListBean> getAllMusicInfo(Context context) {
        ArrayList<FileListBean> info = new ArrayList<>();
        // Null projection, selection and sort order ask for every column and every row, in the
        // provider's default order.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)); /*获取音频文件名*/
            String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)); /* 数据data领域获得歌曲的路径 */
            long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)); /* 文件大小 */
            long thumbId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
            // The third argument is the tag 0 used for audio rows; the image query uses 1 and the
            // video query 2.
            info.add(new FileListBean(name, new File(data), 0));
        }
        cursor.close();
        // Reversing flips the provider's default order, so the last row the cursor returned comes
        // first.
        Collections.reverse(info);
        return info;
    }

    /**
     * 查询全部图片
     *
     * @param context
     */
    public static ArrayList<FileListBean> getAllImageInfo(Context context) {
        ArrayList<FileListBean> info = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)); /*获取图片文件名*/
            // The Audio.Media DATA, SIZE and _ID constants are the shared MediaColumns and
            // BaseColumns names, so they also index image and video cursors.
            String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)); /* 文件路径 */
            long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)); /* 文件大小 */
            long thumbId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
            info.add(new FileListBean(name, new File(data), 1));
        }
        cursor.close();
        Collections.reverse(info);
        return info;
    }

    /**
     * 查询全部视频
     *
     * @param context
     */
    public static ArrayList<FileListBean> getAllVideoInfo(Context context) {
        ArrayList<FileListBean> info = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)); /*获取视频文件名*/
            String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)); /* 文件路径 */
            long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)); /* 文件大小 */
            long thumbId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
            info.add(new FileListBean(name, new File(data), 2));
        }
        cursor.close();
        Collections.reverse(info);
        return info;
    }

    /**
     * 获取指定类型文件
     *
     * @param path      指定文件路径
     * @param list      返回的列表
     * @param eType     文件类型字符
     * @param eTypeSuff 文件类型相似字符
     * @param fileType  显示类型
     */
    public static void getFileByType(File path, List<FileListBean> list,
                                     String eType, String eTypeSuff, int fileType) {
        try {
            // listFiles() returns null when path is not a readable directory; the loop then
            // throws, the outer catch absorbs it, and nothing is added for that path.
            for (File file : path.listFiles()) {
                if (!file.isDirectory()) {
                    String fileName = file.getName();
                    // The extension is the text after the last dot: "song.mp3" gives "mp3". A name
                    // with no dot gives lastIndexOf -1 + 1 = 0, so "README" compares as "README".
                    // The comparisons below are case-sensitive, so "MP3" does not match "mp3".
                    String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                    Log.e("file type", extension);
                    if (extension.equals(eType)) {
                        list.add(new FileListBean(file.getName(), file, fileType));
                    }
                    // The second extension is checked only when it is non-empty; null or "" skips
                    // this test.
                    if (!TextUtils.isEmpty(eTypeSuff) && extension.equals(eTypeSuff)) {
                        list.add(new FileListBean(file.getName(), file, fileType));
                    }
                } else {
                    try {
                        // The inner catch keeps a failure in one subdirectory from stopping the
                        // loop over its siblings.
                        getFileByType(file, list, eType, eTypeSuff, fileType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
