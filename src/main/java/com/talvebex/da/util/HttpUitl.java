/*
 * Sends a form-encoded POST on a new thread for each call and passes the response body to the
 * callback on the main thread. Any Exception is logged and turned into an empty array, so the
 * callback still runs on failure. A null callback is skipped.
 */
package com.talvebex.da.util;

import android.os.Handler;
import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 简单的 POST 请求: 在子线程请求, 结果回到主线程; 无服务或出错时回调空数据
 */
public class HttpUitl {

    public void Post(final String url, final String params, final int timeout, final HttpReponse reponse) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final byte[] bs = post(url, params, timeout);
                // A Handler bound to the main Looper moves delivery of the result to the UI
                // thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (reponse != null) {
                            reponse.getData(bs);
                        }
                    }
                });
            }
        }).start();
    }

    private byte[] post(String url, String params, int timeout) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // timeout is in seconds and applies separately to connecting and to reading, so 5
            // gives 5000 ms for each.
            conn.setConnectTimeout(timeout * 1000);
            conn.setReadTimeout(timeout * 1000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream os = conn.getOutputStream();
            os.write(params.getBytes("utf-8"));
            os.close();
            // The body is read fully and the stream closed before finally disconnects. An error
            // status of 400 or above makes getInputStream throw, which gives the empty array.
            return UtilFile.read(conn.getInputStream());
        } catch (Exception ex) {
            MyLog.info("请求失败:" + ex);
            return new byte[0];
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
