// Stand-in for the CSJ interstitial video unit: the stand-in network fills no ad and says so in
// the log.
package com.talvebex.da.csj;

import android.app.Activity;

import com.talvebex.da.util.MyLog;

public class CsjCpSpBean {

    public static void getVideo(Activity act) {
        MyLog.info("插屏视频无广告(替身网络)");
    }
}
