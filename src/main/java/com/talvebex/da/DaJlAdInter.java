/*
 * Ad object contract: set named options, load into an Activity, destroy.
 */
package com.talvebex.da;

import android.app.Activity;

public interface DaJlAdInter {
    public void set(String name,Object o);
    public void loadAd(Activity act);
    public void destroy();
}
