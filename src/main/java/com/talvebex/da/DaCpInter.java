/*
 * Same contract as the banner: named settings through set, then loadAd, then destroy.
 */
package com.talvebex.da;

import android.app.Activity;

/**
 * 插屏广告
 */
public interface DaCpInter {
    public void set(String name, Object o);
    public void loadAd(Activity act);
    public void destroy();
}
