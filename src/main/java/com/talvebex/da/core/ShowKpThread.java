/*
 * Starts a splash ad and acts as its end listener. Built with a target class, end opens that page
 * once and finishes the splash activity. Built with a key and value, that pair is passed on to the
 * ad bean and end does nothing. The bean is handed to DaStar through setDaKpBean before it loads.
 */
package com.talvebex.da.core;

import android.app.Activity;
import android.content.Intent;

import com.talvebex.da.Const;
import com.talvebex.da.DaKpInter;
import com.talvebex.da.DaVideoAdInter;
import com.talvebex.da.csj.CsjKpBean;
import com.talvebex.da.util.JsonUtil;
import com.talvebex.da.util.MyLog;

/**
 * 开屏: 广告结束(看完、跳过或没有广告)后进入目标页并关闭开屏页;
 * 不带目标页时(key/value 指定展示位置)结束后留在当前页
 */
public class ShowKpThread implements Runnable, DaVideoAdInter {
    private Activity theAct = null;
    private Class gotoclss = null;
    private String key = null;
    private String value = null;
    /**
     * Makes repeated end calls open the target page only once.
     */
    private boolean isNext = false;

    public ShowKpThread(Activity theAct, Class gotoclss) {
        this.theAct = theAct;
        this.gotoclss = gotoclss;
    }

    public ShowKpThread(Activity theAct, String key, String value) {
        this.theAct = theAct;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        if (Const.LIMITVIP) {
            // 今日免广告: getDaKp 已进入目标页
            return;
        }
        DaStar da = DaStar.get();
        if (!JsonUtil.get(da.getJson(), "isad", false)) {
            MyLog.info("开屏未开启");
            // With ads disabled the flow goes straight to end(false), which opens the target page
            // when one was given.
            end(false);
            return;
        }
        DaKpInter kpBean = new CsjKpBean();
        String adkpid = da.get("adkpid", "");
        adkpid = adkpid.substring(adkpid.indexOf("+") + 1);
        kpBean.set("adcode", adkpid);
        // Only the key/value constructor sets key, so the extra setting is passed only in that
        // mode.
        if (key != null) {
            kpBean.set(key, value);
        }
        kpBean.set("listener", this);
        da.setDaKpBean(kpBean);
        kpBean.loadAd(theAct);
    }

    @Override
    public void end(boolean done) {
        // gotoclss is null in key/value mode, so end never navigates there.
        if (isNext || gotoclss == null) {
            return;
        }
        isNext = true;
        theAct.startActivity(new Intent(theAct, gotoclss));
        theAct.finish();
    }
}
