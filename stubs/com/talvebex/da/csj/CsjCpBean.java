// Stand-in for the CSJ interstitial ad unit: the stand-in network fills no ad, says so in the
// log and reports the end at once (DaVideoAdInter.end(false) to the "listener" set on it).
package com.talvebex.da.csj;

import android.app.Activity;

import com.talvebex.da.DaCpInter;
import com.talvebex.da.DaVideoAdInter;
import com.talvebex.da.util.MyLog;

import java.util.HashMap;
import java.util.Map;

public class CsjCpBean implements DaCpInter {
    private Map<String, Object> params = new HashMap<String, Object>();

    @Override
    public void set(String name, Object o) {
        params.put(name, o);
    }

    @Override
    public void loadAd(Activity act) {
        MyLog.info(this, "插屏无广告(替身网络): " + params.get("adcode"));
        Object listener = params.get("listener");
        if (listener instanceof DaVideoAdInter) {
            ((DaVideoAdInter) listener).end(false);
        }
    }

    @Override
    public void destroy() {
    }
}
