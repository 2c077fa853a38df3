/*
 * Settings are passed by name through set before loadAd; destroy ends the banner.
 */
package com.talvebex.da;

import android.app.Activity;

/**
 * 横幅广告
 */
public interface DaAdInter {
    public void set(String name, Object o);
    public void loadAd(Activity act);
    public void destroy();
}
