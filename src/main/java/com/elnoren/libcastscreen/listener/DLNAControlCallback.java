package com.elnoren.libcastscreen.listener;

import org.fourthline.cling.model.action.ActionInvocation;

/**
 * Result of a control action on the device, on the main thread: onSuccess, or onFailure with the
 * UPnP error code and message; onReceived carries values read from the device.
 */
public interface DLNAControlCallback {
    void onSuccess(ActionInvocation invocation);

    /**
     * invocation may be null when the failure came before any action was sent.
     */
    void onFailure(ActionInvocation invocation, int errorCode, String errorMsg);

    void onReceived(ActionInvocation invocation, Object... extra);
}
