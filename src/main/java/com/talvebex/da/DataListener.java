/*
 * Its one method, success, takes no arguments and has no failure counterpart.
 */
package com.talvebex.da;

/**
 * 配置初始化完成回调
 */
public interface DataListener {
    public void success();
}
