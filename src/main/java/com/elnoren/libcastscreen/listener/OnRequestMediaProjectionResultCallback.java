/*
 * Listener interface through which a MediaProjection result is handed back.
 */
package com.elnoren.libcastscreen.listener;

import android.media.projection.MediaProjection;

public interface OnRequestMediaProjectionResultCallback {
    void onMediaProjectionResult(MediaProjection mediaProjection);
}
