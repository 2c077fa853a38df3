/*
 * Named settings go through set, then loadAd; the hosting page calls resume, and polls
 * getNeedFinish to know when to close.
 */
package com.talvebex.da;

import android.app.Activity;

/**
 * 开屏广告
 */
public interface DaKpInter {
    public void set(String name, Object o);
    public void loadAd(Activity act);
    public void resume();
    public void destroy();
    // 开屏已结束, 开屏页可以关闭
    public boolean getNeedFinish();
}
