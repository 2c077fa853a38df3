// Stand-in for the CSJ splash ad unit: the stand-in network fills no ad, says so in the log and
// reports the end at once (DaVideoAdInter.end(false) to the "listener" set on it).
package com.talvebex.da.csj;

import android.app.Activity;

import com.talvebex.da.DaKpInter;
import com.talvebex.da.util.MyLog;

public class CsjKpBean extends CsjBean implements DaKpInter {
    private boolean needFinish = false;

    @Override
    public void loadAd(Activity act) {
        MyLog.info(this, "开屏无广告(替身网络): " + params.get("adcode"));
        needFinish = true;
        end(false);
    }

    @Override
    public void resume() {
    }

    @Override
    public boolean getNeedFinish() {
        return needFinish;
    }
}
