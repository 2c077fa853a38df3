// Stand-in for the CSJ draw (feed) video unit: the stand-in network fills no ad, says so in the
// log and tells the caller (DaVideoAdInter.end(false)).
package com.talvebex.da.csj;

import android.app.Activity;

import com.talvebex.da.DaVideoAdInter;
import com.talvebex.da.util.MyLog;

public class DrawVideo {

    public static void getVideo(Activity act, DaVideoAdInter ccb) {
        MyLog.info("Draw 视频无广告(替身网络)");
        if (ccb != null) {
            ccb.end(false);
        }
    }
}
