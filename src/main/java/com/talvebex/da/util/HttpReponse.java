package com.talvebex.da.util;

/**
 * 请求结果回调, 在主线程调用; 请求失败时 bs 为空数组
 */
public interface HttpReponse {
    public void getData(byte[] bs);
}
