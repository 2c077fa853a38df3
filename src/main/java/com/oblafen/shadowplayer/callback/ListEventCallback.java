/*
 * Receives a row's item tap or stop tap, identified by its list position.
 */
package com.oblafen.shadowplayer.callback;

public interface ListEventCallback {
    void onItemClick(int position);
    void onStopClick(int position);
}
