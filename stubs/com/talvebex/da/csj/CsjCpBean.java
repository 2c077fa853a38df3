// Stand-in for the CSJ interstitial ad unit: the stand-in network fills no ad, says so in the
// log and reports the end at once (DaVideoAdInter.end(false) to the "listener" set on it).
package com.talvebex.da.csj;

import android.app.Activity;

import com.talvebex.da.DaCpInter;
import com.talvebex.da.util.MyLog;

public class CsjCpBean extends CsjBean implements DaCpInter {

    @Override
    public void loadAd(Activity act) {
        MyLog.info(this, "插屏无广告(替身网络): " + params.get("adcode"));
        end(false);
    }
}
