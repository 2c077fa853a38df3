/*
 * Moves files between a caller-given path and a directory, in both directions through moveFile.
 * moveFile first tries a rename and falls back to copying the bytes and then deleting the source.
 * Moving in picks a name inside the target directory, and moving back uses the stored original
 * path as the destination.
 */
package com.oblafen.shadowplayer.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 私密空间的文件移动：移入应用目录（加密）和移回原路径（解密）。
 */
public class FileUtil {

    /**
     * 把文件移到 dir 下，同名文件已存在时在名称前加时间戳
     *
     * @param sourcePath 原路径
     * @param dir        目标目录
     * @return 移动后的完整路径
     * @throws IOException 原文件不存在或移动失败
     */
    public static String moveFileToExternal(String sourcePath, String dir) throws IOException {
        File source = new File(sourcePath);
        File target = new File(dir, source.getName());
        // Only one collision is handled: the timestamp-prefixed name, such as "<millis>_a.mp4" for
        // "a.mp4", is used without checking whether it exists as well.
        if (target.exists()) {
            target = new File(dir, System.currentTimeMillis() + "_" + source.getName());
        }
        moveFile(source, target);
        return target.getAbsolutePath();
    }

    /**
     * 把保存的文件移回原路径
     *
     * @param target 保存路径
     * @param source 原路径
     * @throws IOException 保存的文件不存在或移动失败
     */
    public static void moveFileToOriginal(String target, String source) throws IOException {
        moveFile(new File(target), new File(source));
    }

    private static void moveFile(File from, File to) throws IOException {
        // Directories and missing paths are rejected with FileNotFoundException before anything is
        // created at the destination.
        if (!from.isFile()) {
            throw new FileNotFoundException(from.getPath());
        }
        File parent = to.getParentFile();
        // Missing parent directories of the destination are created. The mkdirs result is not
        // checked, so a failure shows up later as a rename or open error.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (from.renameTo(to)) {
            return;
        }
        // 不在同一分区时 renameTo 失败，改为复制后删除
        InputStream in = new FileInputStream(from);
        OutputStream out = new FileOutputStream(to);
        // Copies in 8192-byte chunks. Both streams are closed in finally when a read or write
        // throws, and the exception then propagates with the source still in place.
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
        // The source is removed only after a full copy. The delete result is ignored, so a failed
        // delete leaves the file in both places.
        from.delete();
    }
}
