package com.elnoren.libcastscreen.bean;

import org.jupnp.model.meta.Device;

/**
 * A device found on the network (a MediaRenderer).
 */
public class DeviceInfo {

    private final Device mDevice;

    /**
     * DLNAPlayer.start casts getDevice() to RemoteDevice, so cast devices come from the network.
     */
    public DeviceInfo(Device device) {
        mDevice = device;
    }

    public Device getDevice() {
        return mDevice;
    }
}
