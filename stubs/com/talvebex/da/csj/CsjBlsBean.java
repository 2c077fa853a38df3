// Stand-in for the CSJ banner ad unit: the stand-in network fills no ad and says so in the log;
// the container is left as it is.
package com.talvebex.da.csj;

import android.app.Activity;

import com.talvebex.da.DaAdInter;
import com.talvebex.da.util.MyLog;

public class CsjBlsBean extends CsjBean implements DaAdInter {

    @Override
    public void loadAd(Activity act) {
        MyLog.info(this, "横幅无广告(替身网络): " + params.get("adcode"));
    }
}
