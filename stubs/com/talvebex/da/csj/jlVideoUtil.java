// Stand-in for the CSJ reward-video entry: a tap on the view whose id name is key plays a reward
// video of the stand-in network (CsjJlBean, which completes at once) and hands the reward to the
// ad layer's own rule (CheckUtil.saveTodayAd: no ads for the rest of today).
package com.talvebex.da.csj;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.talvebex.da.DaJlAdInter;
import com.talvebex.da.DaVideoAdInter;
import com.talvebex.da.core.DaStar;
import com.talvebex.da.util.CheckUtil;
import com.talvebex.da.util.MyLog;

public class jlVideoUtil {

    public static void getJlVideo(final Activity act, final String key) {
        // 等当前页面的视图加入界面后再找点击位置
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int id = act.getResources().getIdentifier(key, "id", act.getPackageName());
                View v = id == 0 ? null : act.findViewById(id);
                if (v == null) {
                    MyLog.info("激励视频入口不存在:" + key);
                    return;
                }
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DaJlAdInter jlBean = new CsjJlBean();
                        jlBean.set("adcode", DaStar.get().get("adcpid", ""));
                        jlBean.set("listener", new DaVideoAdInter() {
                            @Override
                            public void end(boolean done) {
                                if (done) {
                                    CheckUtil.saveTodayAd(act);
                                }
                            }
                        });
                        jlBean.loadAd(act);
                    }
                });
            }
        });
    }
}
