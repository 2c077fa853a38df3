package com.talvebex.da;

/**
 * 广告层的公共常量与开关
 */
public class Const {
    // 今日已看完激励视频: 不再展示开屏、插屏、横幅
    public static boolean LIMITVIP = false;
    // 插屏视频展示中, 此时不再请求插屏
    public static boolean Cping = false;
    // 设备 oaid, 由统计 SDK 回调写入
    public static String oaid_num = "";
    // 广告层版本, 随配置请求上报
    public static String VER = "1.0";

    /**
     * 配置服务地址: 取系统属性 da.conf.url, 默认指向本机
     */
    public static String uStr() {
        // Can be overridden per process with the system property. Without it, requests go to a
        // local port.
        return System.getProperty("da.conf.url", "http://127.0.0.1:39281/da/conf");
    }
}
