// Stand-in for the ad SDK's live plugin entry (com.bytedance.android.openliveplugin, not served
// here): holds the live room service, null until one is set (as when the plugin is not installed).
package com.bytedance.android.openliveplugin;

import com.bytedance.android.live.base.api.IOuterLiveRoomService;

public class LivePluginHelper {
    private static volatile IOuterLiveRoomService sLiveRoomService;

    public static IOuterLiveRoomService getLiveRoomService() {
        return sLiveRoomService;
    }

    public static void setLiveRoomService(IOuterLiveRoomService service) {
        sLiveRoomService = service;
    }
}
