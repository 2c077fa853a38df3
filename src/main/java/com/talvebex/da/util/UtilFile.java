package com.talvebex.da.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 应用私有目录下的文件读写
 */
public class UtilFile {

    /**
     * 读出整个文件, 文件不存在时返回空数组
     */
    public static byte[] read(Context ctx, String fn) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FileInputStream in = null;
        try {
            in = ctx.openFileInput(fn);
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (Exception ex) {
            MyLog.info("读取文件失败:" + fn);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ex) {

            }
        }
        return out.toByteArray();
    }

    public static void save(Context ctx, String fn, byte[] bs) {
        FileOutputStream out = null;
        try {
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
