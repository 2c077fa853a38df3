// Stand-in for the CSJ splash ad unit: the stand-in network fills no ad, says so in the log and
// reports the end at once (DaVideoAdInter.end(false) to the "listener" set on it).
package com.talvebex.da.csj;

import android.app.Activity;

import com.talvebex.da.DaKpInter;
import com.talvebex.da.DaVideoAdInter;
import com.talvebex.da.util.MyLog;

import java.util.HashMap;
import java.util.Map;

public class CsjKpBean implements DaKpInter {
    private Map<String, Object> params = new HashMap<String, Object>();
    private boolean needFinish = false;

    @Override
    public void set(String name, Object o) {
        params.put(name, o);
    }

    @Override
    public void loadAd(Activity act) {
        MyLog.info(this, "开屏无广告(替身网络): " + params.get("adcode"));
        needFinish = true;
        Object listener = params.get("listener");
        if (listener instanceof DaVideoAdInter) {
            ((DaVideoAdInter) listener).end(false);
        }
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean getNeedFinish() {
        return needFinish;
    }
}
