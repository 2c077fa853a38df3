/*
 * Puts a value into a map, skipping the call when the map or the key is null.
 */
package com.talvebex.da.util;

import java.util.Map;

public class MapUtil {

    public static void set(Map map, String key, Object o) {
        if (map != null && key != null) {
            map.put(key, o);
        }
    }
}
