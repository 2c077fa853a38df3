/*
 * Keeps one process-wide jUPnP service and turns its registry events into device lists delivered
 * on the main thread. init starts the service on a background thread and posts the outcome through
 * the Handler. mUpnpService stays null until startup succeeds, so startBrowser, getControlPoint
 * and the device list need a successful init first. A registry listener, attached at startup,
 * rebuilds the list of remote MediaRenderers on each add or remove and posts it to every
 * registered listener.
 */
package com.elnoren.libcastscreen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.elnoren.libcastscreen.bean.DeviceInfo;
import com.elnoren.libcastscreen.listener.DLNARegistryListener;
import com.elnoren.libcastscreen.listener.DLNAStateCallback;

import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.android.AndroidUpnpServiceConfiguration;
import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.model.message.header.UDADeviceTypeHeader;
import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.registry.DefaultRegistryListener;
import org.jupnp.registry.Registry;
import org.jupnp.transport.RouterException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * DLNA服务管理：starts the UPnP service (jUPnP) off the main thread, searches for MediaRenderers
 * and reports the current renderers to the registered listeners, all callbacks on the main thread.
 */
public class DLNAManager {

    private static final String TAG = "DLNAManager";
    /**
     * Serves both as the search header in startBrowser and as the registry filter in
     * getDeviceInfos.
     */
    static final UDADeviceType MEDIA_RENDERER = new UDADeviceType("MediaRenderer", 1);

    /**
     * Gates logD only; the startup error in startService is logged regardless.
     */
    private static boolean sIsDebugMode = false;
    private static DLNAManager sInstance;

    /**
     * Bound to the main looper, so everything posted here runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<DLNARegistryListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * volatile because it is written by the init worker inside the synchronized startService but
     * read without the lock by registerListener and the accessors.
     */
    private volatile UpnpService mUpnpService;

    private DLNAManager() {
    }

    public static void setIsDebugMode(boolean isDebugMode) {
        sIsDebugMode = isDebugMode;
    }

    /**
     * synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized DLNAManager getInstance() {
        if (sInstance == null) {
            sInstance = new DLNAManager();
        }
        return sInstance;
    }

    static void logD(String msg) {
        if (sIsDebugMode) {
            Log.d(TAG, msg);
        }
    }

    /**
     * 启动UPnP服务；已启动时直接回调onConnected。
     */
    public void init(Context context, final DLNAStateCallback callback) {
        // Startup can block on binding the network, so it runs off the caller's thread. The result
        // is posted to the main thread rather than delivered on the worker.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean started = startService();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (started) {
                            callback.onConnected();
                        } else {
                            callback.onDisconnected();
                        }
                    }
                });
            }
        }, "DLNAManager-init").start();
    }

    /**
     * synchronized so that overlapping init calls create at most one service. The field is
     * assigned only after the router check passes and the registry listener is attached, so
     * readers never see a half-built service.
     */
    private synchronized boolean startService() {
        if (mUpnpService == null) {
            UpnpService upnpService = new UpnpServiceImpl(new AndroidUpnpServiceConfiguration());
            upnpService.startup();
            // startup() only logs when the network cannot be bound
            if (!isRouterEnabled(upnpService)) {
                Log.e(TAG, "UPnP service could not start");
                // The failed service is shut down and not stored, so a later init starts over from
                // scratch.
                upnpService.shutdown();
                return false;
            }
            // Both add and remove rebuild the full list instead of patching it, so listeners
            // always receive a complete snapshot.
            upnpService.getRegistry().addListener(new DefaultRegistryListener() {
                @Override
                public void deviceAdded(Registry registry, Device device) {
                    logD("device added: " + device.getDisplayString());
                    notifyDeviceChanged();
                }

                @Override
                public void deviceRemoved(Registry registry, Device device) {
                    logD("device removed: " + device.getDisplayString());
                    notifyDeviceChanged();
                }
            });
            mUpnpService = upnpService;
        }
        return true;
    }

    private static boolean isRouterEnabled(UpnpService upnpService) {
        try {
            return upnpService.getRouter().isEnabled();
        } catch (RouterException e) {
            return false;
        }
    }

    /**
     * Package-private; DLNAPlayer binds each of its actions to this control point.
     */
    ControlPoint getControlPoint() {
        return mUpnpService.getControlPoint();
    }

    /**
     * 搜索MediaRenderer设备，mx为设备最长应答等待秒数。
     */
    public void startBrowser(int mx) {
        // Search results do not come back from this call; they arrive later as registry additions,
        // which trigger notifyDeviceChanged.
        mUpnpService.getControlPoint().search(new UDADeviceTypeHeader(MEDIA_RENDERER), mx);
    }

    /**
     * Registers a listener; it gets the current renderers at once and then every change.
     */
    public void registerListener(final DLNARegistryListener listener) {
        // The listener is added before the snapshot is taken, so a device change that happens
        // right afterwards still reaches it.
        mListeners.add(listener);
        // Before a successful init there is no registry, so the listener gets nothing now and
        // waits for the first change.
        if (mUpnpService != null) {
            final List<DeviceInfo> deviceInfos = getDeviceInfos();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Drops the initial list if the listener was unregistered before this post
                    // ran.
                    if (mListeners.contains(listener)) {
                        listener.onDeviceChanged(deviceInfos);
                    }
                }
            });
        }
    }

    public void unregisterListener(DLNARegistryListener listener) {
        mListeners.remove(listener);
    }

    private List<DeviceInfo> getDeviceInfos() {
        List<DeviceInfo> deviceInfos = new ArrayList<>();
        for (Device device : mUpnpService.getRegistry().getDevices(MEDIA_RENDERER)) {
            // Local devices are skipped, so every DeviceInfo wraps a RemoteDevice, which
            // DLNAPlayer.start relies on when it casts.
            if (device instanceof RemoteDevice) {
                deviceInfos.add(new DeviceInfo(device));
            }
        }
        return deviceInfos;
    }

    private void notifyDeviceChanged() {
        // The list is built on the jUPnP thread that raised the event and handed to the main
        // thread as is.
        final List<DeviceInfo> deviceInfos = getDeviceInfos();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only listeners still registered when the list arrives get it
                for (DLNARegistryListener listener : mListeners) {
                    // Every listener receives the same list object.
                    listener.onDeviceChanged(deviceInfos);
                }
            }
        });
    }
}
