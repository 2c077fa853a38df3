/*
 * Receives per-row connect, cast, document and checked-state events, each identified by list
 * position.
 */
package com.oblafen.shadowplayer.callback;

public interface ListEventListener {
    void onConnectClick(int position);
    void onCastClick(int position);
    void onDocumentClick(int position);
    void onCheckedChange(boolean isChecked, int position);
}
