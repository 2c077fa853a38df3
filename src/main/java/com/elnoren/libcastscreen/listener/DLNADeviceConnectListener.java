package com.elnoren.libcastscreen.listener;

import com.elnoren.libcastscreen.bean.DeviceInfo;

/**
 * Result of DLNAPlayer.connect: onConnect with the state, or onDisconnect with the state and the
 * error code (UPnP code) when the device cannot be used.
 */
public interface DLNADeviceConnectListener {
    void onConnect(DeviceInfo deviceInfo, int state);

    /**
     * errorCode is a UPnP code, e.g. 401 when the device has no AVTransport.
     */
    void onDisconnect(DeviceInfo deviceInfo, int state, int errorCode);
}
