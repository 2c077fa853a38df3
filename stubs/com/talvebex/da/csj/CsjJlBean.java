// Stand-in for the CSJ reward video unit: there is no video to play, so the video completes at
// once and the reward is handed back (DaVideoAdInter.end(true) to the "listener" set on it).
package com.talvebex.da.csj;

import android.app.Activity;

import com.talvebex.da.DaJlAdInter;
import com.talvebex.da.util.MyLog;

public class CsjJlBean extends CsjBean implements DaJlAdInter {

    @Override
    public void loadAd(Activity act) {
        MyLog.info(this, "激励视频播放完成(替身网络): " + params.get("adcode"));
        end(true);
    }
}
