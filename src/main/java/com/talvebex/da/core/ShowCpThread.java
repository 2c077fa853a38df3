/*
 * Shows an interstitial ad and acts as its own listener. When the ad is over it calls
 * DaStar.endCp, so that another interstitial can be requested. If ads are off or the context is
 * not an Activity, endCp is called at once; otherwise it is called when the bean invokes end.
 */
package com.talvebex.da.core;

import android.app.Activity;
import android.content.Context;

import com.talvebex.da.DaCpInter;
import com.talvebex.da.DaVideoAdInter;
import com.talvebex.da.csj.CsjCpBean;
import com.talvebex.da.util.JsonUtil;
import com.talvebex.da.util.MyLog;

/**
 * 插屏: 广告关闭或没有广告时结束本次插屏, 下次才能再请求
 */
public class ShowCpThread implements Runnable, DaVideoAdInter {
    private Context theAct = null;

    public ShowCpThread(Context theAct) {
        this.theAct = theAct;
    }

    @Override
    public void run() {
        DaStar da = DaStar.get();
        if (!JsonUtil.get(da.getJson(), "isad", false) || !(theAct instanceof Activity)) {
            MyLog.info("插屏未开启");
            da.endCp();
            return;
        }
        DaCpInter cpBean = new CsjCpBean();
        String adcpid = da.get("adcpid", "");
        adcpid = adcpid.substring(adcpid.indexOf("+") + 1);
        cpBean.set("adcode", adcpid);
        cpBean.set("listener", this);
        // The bean is registered under the context's class name before loading starts.
        da.addInsBean(theAct.getClass().getName(), cpBean);
        cpBean.loadAd((Activity) theAct);
    }

    @Override
    public void end(boolean done) {
        DaStar.get().endCp();
    }
}
