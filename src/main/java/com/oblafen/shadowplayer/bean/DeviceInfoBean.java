/*
 * A list-item wrapper that holds one discovered device, set in the constructor and returned
 * unchanged.
 */
package com.oblafen.shadowplayer.bean;

import com.elnoren.libcastscreen.bean.DeviceInfo;

/**
 * 设备列表的一项：包装发现的DLNA设备。
 */
public class DeviceInfoBean {

    private DeviceInfo device;

    public DeviceInfoBean(DeviceInfo device) {
        this.device = device;
    }

    public DeviceInfo getDevice() {
        return device;
    }
}
