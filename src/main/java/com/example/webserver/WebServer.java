package com.example.webserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import fi.iki.elonen.NanoHTTPD;

/**
 * 本地文件服务：把投屏的本地文件以HTTP提供给电视。Only files handed over by getFileUrl are served,
 * each under its own short path; the server listens on a free port of every local address.
 */
public class WebServer extends NanoHTTPD {

    private static WebServer sInstance;

    // 本地路径 -> URL路径，URL路径 -> 本地路径
    private final Map<String, String> mUrlPaths = new HashMap<>();
    /**
     * Concurrent because serve() reads it on server threads without the lock getFileUrl holds.
     */
    private final Map<String, String> mFilePaths = new ConcurrentHashMap<>();

    private WebServer() {
        // Port 0 lets the system pick a free port; getListeningPort() reports it.
        super(0);
    }

    /**
     * The running server, started on first use.
     */
    public static synchronized WebServer getInstance() throws IOException {
        if (sInstance == null) {
            WebServer server = new WebServer();
            // true runs the listener as a daemon thread; SOCKET_READ_TIMEOUT drops idle
            // connections.
            server.start(SOCKET_READ_TIMEOUT, true);
            // Assigned only after start() succeeds, so a failed start is retried on the next call.
            sInstance = server;
        }
        return sInstance;
    }

    /**
     * The URL of a local file for a device that reaches this one at host.
     */
    public synchronized String getFileUrl(String host, String filePath) {
        // A file keeps its path once given, so casting it again reuses the same URL.
        String urlPath = mUrlPaths.get(filePath);
        if (urlPath == null) {
            String name = new File(filePath).getName();
            int dot = name.lastIndexOf('.');
            // 保留扩展名，部分电视据此判断格式
            urlPath = "/" + mUrlPaths.size() + (dot >= 0 ? name.substring(dot) : "");
            mUrlPaths.put(filePath, urlPath);
            mFilePaths.put(urlPath, filePath);
        }
        // host differs per device and interface, so it is added per call instead of being stored.
        return "http://" + host + ":" + getListeningPort() + urlPath;
    }

    @Override
    public Response serve(IHTTPSession session) {
        // Only registered paths are served; any other URI, even a real file path, gets 404.
        String filePath = mFilePaths.get(session.getUri());
        if (filePath != null) {
            File file = new File(filePath);
            try {
                // The length from file.length() becomes the Content-Length.
                return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(filePath),
                        new FileInputStream(file), file.length());
            } catch (FileNotFoundException e) {
                // 文件已删除，按未找到处理
            }
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
    }
}
