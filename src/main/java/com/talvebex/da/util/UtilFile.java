/*
 * Reads and writes whole files in the app's private files directory. Both read and save swallow
 * errors: read returns an empty array and save only logs.
 */
package com.talvebex.da.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 应用私有目录下的文件读写
 */
public class UtilFile {

    /**
     * 读出整个文件, 文件不存在时返回空数组
     */
    public static byte[] read(Context ctx, String fn) {
        try {
            // Any exception, not only a missing file, gives an empty array.
            return read(ctx.openFileInput(fn));
        } catch (Exception ex) {
            MyLog.info("读取文件失败:" + fn);
            return new byte[0];
        }
    }

    /**
     * 读完整个流并关闭
     */
    public static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[4096];
            int n;
            // Stops when a read returns 0 or -1; the stream is closed even if reading throws.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }

    public static void save(Context ctx, String fn, byte[] bs) {
        FileOutputStream out = null;
        try {
            // MODE_PRIVATE replaces any existing content instead of appending.
            out = ctx.openFileOutput(fn, Context.MODE_PRIVATE);
            out.write(bs);
        } catch (Exception ex) {
            MyLog.info("保存文件失败:" + fn);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception ex) {

            }
        }
    }
}
