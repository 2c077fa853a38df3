/*
 * Sends AVTransport and RenderingControl commands to one connected renderer. connect must come
 * first to resolve the services, and setDataSource must come before start. Every command is queued
 * on one daemon thread and run synchronously there through DLNAManager's control point, so
 * commands reach the device in call order. Action results are posted to the main thread, with the
 * jUPnP invocation wrapped in the ActionInvocation type that DLNAControlCallback takes. start
 * first sends the media URL with DIDL-Lite metadata, and only on success sends Play.
 */
package com.elnoren.libcastscreen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elnoren.libcastscreen.bean.DeviceInfo;
import com.elnoren.libcastscreen.bean.MediaInfo;
import com.elnoren.libcastscreen.listener.DLNAControlCallback;
import com.elnoren.libcastscreen.listener.DLNADeviceConnectListener;
import com.example.webserver.WebServer;

import org.fourthline.cling.model.action.ActionInvocation;
import org.jupnp.controlpoint.ActionCallback;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.model.meta.Service;
import org.jupnp.model.types.ErrorCode;
import org.jupnp.model.types.UDAServiceType;
import org.jupnp.support.avtransport.callback.Pause;
import org.jupnp.support.avtransport.callback.Play;
import org.jupnp.support.avtransport.callback.SetAVTransportURI;
import org.jupnp.support.avtransport.callback.Stop;
import org.jupnp.support.contentdirectory.DIDLParser;
import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.Res;
import org.jupnp.support.model.item.AudioItem;
import org.jupnp.support.model.item.ImageItem;
import org.jupnp.support.model.item.Item;
import org.jupnp.support.model.item.VideoItem;
import org.jupnp.support.renderingcontrol.callback.SetVolume;
import org.jupnp.util.MimeType;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 投屏播放器：plays media on the connected renderer through its AVTransport and RenderingControl
 * services. A local file is served by the WebServer at the local address on which the device was
 * discovered. Every result comes back on the main thread.
 */
public class DLNAPlayer {

    /**
     * State values passed to DLNADeviceConnectListener; connect delivers them directly on the
     * calling thread, not through the Handler.
     */
    public static final int CONNECTED = 1;
    public static final int DISCONNECTED = 2;
    // 设备没有AVTransport服务，无法播放（UPnP 401 Invalid Action）
    public static final int ERROR_NO_AV_TRANSPORT = ErrorCode.INVALID_ACTION.getCode();

    /**
     * Looked up by type on the device in connect.
     */
    private static final UDAServiceType AV_TRANSPORT = new UDAServiceType("AVTransport");
    private static final UDAServiceType RENDERING_CONTROL = new UDAServiceType("RenderingControl");

    /**
     * All callback results go through this main-looper Handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    // 控制动作按调用顺序逐个发送（如先停止再播放新媒体）
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "DLNAPlayer");
            // A daemon thread does not hold up JVM shutdown while waiting for the next action.
            thread.setDaemon(true);
            return thread;
        }
    });

    private DLNADeviceConnectListener mConnectListener;
    private DeviceInfo mDeviceInfo;
    /**
     * Set by connect and cleared by disconnect; play, pause and stop pass whatever it holds at
     * call time.
     */
    private Service mAVTransportService;
    /**
     * May stay null when the device offers no RenderingControl; connect still succeeds without it.
     */
    private Service mRenderingControlService;
    private MediaInfo mMediaInfo;

    public DLNAPlayer(Context context) {
    }

    public void setConnectListener(DLNADeviceConnectListener connectListener) {
        mConnectListener = connectListener;
    }

    /**
     * 连接设备：a device without AVTransport is refused with ERROR_NO_AV_TRANSPORT.
     */
    public void connect(DeviceInfo deviceInfo) {
        // findService returns null when the device lacks that service type.
        Service avTransport = deviceInfo.getDevice().findService(AV_TRANSPORT);
        if (avTransport == null) {
            // On this path the fields are not touched, so any earlier connection stays in place.
            mConnectListener.onDisconnect(deviceInfo, DISCONNECTED, ERROR_NO_AV_TRANSPORT);
            return;
        }
        mDeviceInfo = deviceInfo;
        mAVTransportService = avTransport;
        mRenderingControlService = deviceInfo.getDevice().findService(RENDERING_CONTROL);
        mConnectListener.onConnect(deviceInfo, CONNECTED);
    }

    /**
     * Forgets the connected device; nothing is sent to it.
     */
    public void disconnect() {
        mDeviceInfo = null;
        mAVTransportService = null;
        mRenderingControlService = null;
    }

    public void setDataSource(MediaInfo mediaInfo) {
        mMediaInfo = mediaInfo;
    }

    /**
     * 投屏：sets the media on the device (SetAVTransportURI with DIDL metadata), then plays it.
     */
    public void start(final DLNAControlCallback callback) {
        // Fields are copied on the calling thread, so a later disconnect or setDataSource cannot
        // change a start that is already queued.
        final Service avTransport = mAVTransportService;
        // The cast holds because DLNAManager lists only RemoteDevice entries.
        final RemoteDevice device = (RemoteDevice) mDeviceInfo.getDevice();
        final MediaInfo mediaInfo = mMediaInfo;
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String url;
                String metadata;
                try {
                    url = getUrl(mediaInfo.getUri(), device);
                    metadata = createMetadata(mediaInfo, url);
                } catch (Exception e) {
                    // Any exception while building the URL or metadata, such as the web server
                    // failing to start, is reported as ACTION_FAILED with no invocation.
                    postFailure(callback, null, ErrorCode.ACTION_FAILED.getCode(), e.toString());
                    return;
                }
                // runAction is synchronous, so success runs on this executor thread and Play is
                // sent there before the next queued command.
                runAction(new SetAVTransportURI(avTransport, url, metadata) {
                    @Override
                    public void success(org.jupnp.model.action.ActionInvocation invocation) {
                        // Play reuses the caller's callback, so onSuccess fires once, after Play,
                        // and not after SetAVTransportURI.
                        runAction(playAction(avTransport, callback));
                    }

                    @Override
                    public void failure(org.jupnp.model.action.ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                        // A rejected URI ends the chain, and Play is not attempted.
                        postFailure(callback, invocation, defaultMsg);
                    }
                });
            }
        });
    }

    public void play(DLNAControlCallback callback) {
        // Reads the AVTransport service at call time, not when the queued action runs.
        execute(playAction(mAVTransportService, callback));
    }

    /**
     * Shared by play and by the second step of start.
     */
    private ActionCallback playAction(Service avTransport, final DLNAControlCallback callback) {
        return new Play(avTransport) {
            @Override
            public void success(org.jupnp.model.action.ActionInvocation invocation) {
                postSuccess(callback, invocation);
            }

            @Override
            public void failure(org.jupnp.model.action.ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                postFailure(callback, invocation, defaultMsg);
            }
        };
    }

    public void pause(final DLNAControlCallback callback) {
        execute(new Pause(mAVTransportService) {
            @Override
            public void success(org.jupnp.model.action.ActionInvocation invocation) {
                postSuccess(callback, invocation);
            }

            @Override
            public void failure(org.jupnp.model.action.ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                postFailure(callback, invocation, defaultMsg);
            }
        });
    }

    public void stop(final DLNAControlCallback callback) {
        execute(new Stop(mAVTransportService) {
            @Override
            public void success(org.jupnp.model.action.ActionInvocation invocation) {
                postSuccess(callback, invocation);
            }

            @Override
            public void failure(org.jupnp.model.action.ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                postFailure(callback, invocation, defaultMsg);
            }
        });
    }

    public void setVolume(int volume, final DLNAControlCallback callback) {
        // The volume is passed to SetVolume unchanged, with no range check here.
        execute(new SetVolume(mRenderingControlService, volume) {
            @Override
            public void success(org.jupnp.model.action.ActionInvocation invocation) {
                postSuccess(callback, invocation);
            }

            @Override
            public void failure(org.jupnp.model.action.ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                postFailure(callback, invocation, defaultMsg);
            }
        });
    }

    /**
     * 本地文件经WebServer提供，主机为发现设备时所用的本机地址。
     */
    private static String getUrl(String uri, RemoteDevice device) throws Exception {
        // Uses the local interface address on which this device was discovered, so the URL points
        // to an address on that interface.
        String host = device.getIdentity().getDiscoveredOnLocalAddress().getHostAddress();
        // getInstance starts the server on first use and can throw IOException, which start
        // catches.
        return WebServer.getInstance().getFileUrl(host, uri);
    }

    private static String createMetadata(MediaInfo mediaInfo, String url) throws Exception {
        String uri = mediaInfo.getUri();
        String mime = WebServer.getMimeTypeForFile(uri);
        int type = mediaInfo.getMediaType();
        // TYPE_MIXED is resolved by MIME prefix: image/ gives an image, audio/ gives audio, and
        // anything else gives video. For example, audio/mpeg picks TYPE_AUDIO.
        if (type == MediaInfo.TYPE_MIXED) {
            type = mime.startsWith("image/") ? MediaInfo.TYPE_IMAGE
                    : mime.startsWith("audio/") ? MediaInfo.TYPE_AUDIO : MediaInfo.TYPE_VIDEO;
        }
        // The size is read from the local file; File.length() returns 0 for a file that does not
        // exist.
        Res res = new Res(MimeType.valueOf(mime), new File(uri).length(), url);
        String id = mediaInfo.getMediaId();
        String title = new File(uri).getName();
        Item item;
        if (type == MediaInfo.TYPE_IMAGE) {
            // Every item class gets parent id "0" and a null creator.
            item = new ImageItem(id, "0", title, null, res);
        } else if (type == MediaInfo.TYPE_AUDIO) {
            item = new AudioItem(id, "0", title, null, res);
        } else {
            item = new VideoItem(id, "0", title, null, res);
        }
        // Serialized as DIDL-Lite XML and sent as the metadata argument of SetAVTransportURI.
        return new DIDLParser().generate(new DIDLContent().addItem(item));
    }

    private void execute(final ActionCallback action) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                runAction(action);
            }
        });
    }

    /**
     * Runs the action on this thread; jUPnP then calls its success or failure.
     */
    private static void runAction(ActionCallback action) {
        // Each action is bound to the manager's control point just before it runs, so DLNAManager
        // must already be started.
        action.setControlPoint(DLNAManager.getInstance().getControlPoint());
        action.run();
    }

    private void postSuccess(final DLNAControlCallback callback, final org.jupnp.model.action.ActionInvocation invocation) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(new ActionInvocation(invocation));
            }
        });
    }

    private void postFailure(DLNAControlCallback callback, org.jupnp.model.action.ActionInvocation invocation, String msg) {
        // The error code is taken from the invocation's recorded failure.
        postFailure(callback, invocation, invocation.getFailure().getErrorCode(), msg);
    }

    private void postFailure(final DLNAControlCallback callback, final org.jupnp.model.action.ActionInvocation invocation,
                             final int code, final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The invocation is null only for errors raised before any action ran.
                callback.onFailure(invocation == null ? null : new ActionInvocation(invocation), code, msg);
            }
        });
    }
}
