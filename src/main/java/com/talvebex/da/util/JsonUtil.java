/*
 * Typed getters that return the given default for a null object or a missing key, using
 * JSONObject's opt methods, plus a setter that drops put errors.
 */
package com.talvebex.da.util;

import org.json.JSONObject;

/**
 * 配置 JSON 的读写: 取不到或类型不对时返回默认值, 字符串形式的数字和布尔值也能读出
 */
public class JsonUtil {

    public static String get(JSONObject o, String name, String def) {
        if (o == null) {
            return def;
        }
        // optString turns non-string values into text, so the number 5 is read as "5".
        return o.optString(name, def);
    }

    public static int get(JSONObject o, String name, int def) {
        if (o == null) {
            return def;
        }
        return o.optInt(name, def);
    }

    public static long get(JSONObject o, String name, long def) {
        if (o == null) {
            return def;
        }
        return o.optLong(name, def);
    }

    public static boolean get(JSONObject o, String name, boolean def) {
        if (o == null) {
            return def;
        }
        // A string "true" or "false" is also accepted, ignoring case; any other value gives def.
        return o.optBoolean(name, def);
    }

    public static void set(JSONObject o, String name, Object value) {
        try {
            // A null key, a non-finite number or a null o makes this throw. The exception is
            // dropped and nothing is stored.
            o.put(name, value);
        } catch (Exception ex) {

        }
    }
}
