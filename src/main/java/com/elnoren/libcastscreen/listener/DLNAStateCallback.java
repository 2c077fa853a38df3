/*
 * Callback interface reporting when a DLNA connection is established or lost.
 */
package com.elnoren.libcastscreen.listener;

public interface DLNAStateCallback {
    void onConnected();
    void onDisconnected();
}
