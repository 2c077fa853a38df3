// Stand-in for the CSJ banner ad unit: the stand-in network fills no ad and says so in the log;
// the container is left as it is.
package com.talvebex.da.csj;

import android.app.Activity;

import com.talvebex.da.DaAdInter;
import com.talvebex.da.util.MyLog;

import java.util.HashMap;
import java.util.Map;

public class CsjBlsBean implements DaAdInter {
    private Map<String, Object> params = new HashMap<String, Object>();

    @Override
    public void set(String name, Object o) {
        params.put(name, o);
    }

    @Override
    public void loadAd(Activity act) {
        MyLog.info(this, "横幅无广告(替身网络): " + params.get("adcode"));
    }

    @Override
    public void destroy() {
    }
}
