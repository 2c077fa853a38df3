package com.elnoren.libcastscreen.listener;

import com.elnoren.libcastscreen.bean.DeviceInfo;

import java.util.List;

/**
 * Receives the current list of MediaRenderers whenever a device is added or removed, on the main
 * thread.
 */
public interface DLNARegistryListener {
    /**
     * The same list instance goes to every listener for one change; it may be empty but is never
     * null.
     */
    void onDeviceChanged(List<DeviceInfo> deviceInfos);
}
