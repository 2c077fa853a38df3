/*
 * Listener called with the zero-based index of a tapped tab.
 */
package com.elnoren.libsenavigation.callback;

public interface NavigEventCallback {
    void onNavigItemClick(int position);
}
