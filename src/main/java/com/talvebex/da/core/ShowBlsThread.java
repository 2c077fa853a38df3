/*
 * Places a banner into a named view of the given activity when the shared configuration enables
 * ads. It finds the container by resource name and builds a CsjBlsBean with the ad code, height
 * and container. It then registers the bean with DaStar under the activity's class name and loads
 * it.
 */
package com.talvebex.da.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.talvebex.da.DaAdInter;
import com.talvebex.da.csj.CsjBlsBean;
import com.talvebex.da.util.JsonUtil;
import com.talvebex.da.util.MyLog;

import java.util.HashMap;

/**
 * 横幅: 放进 id 名为 containerid 的容器, 高度为 hight(dp)
 */
public class ShowBlsThread implements Runnable {
    private Activity theAct = null;
    private HashMap keyMap = null;

    public ShowBlsThread(Activity theAct, HashMap keyMap) {
        this.theAct = theAct;
        this.keyMap = keyMap;
    }

    @Override
    public void run() {
        DaStar da = DaStar.get();
        if (theAct == null || keyMap == null || !JsonUtil.get(da.getJson(), "isad", false)) {
            return;
        }
        String containerid = String.valueOf(keyMap.get("containerid"));
        // A name with no id resource gives 0. A view that is not a ViewGroup is treated the same
        // as no view: both cases log and return.
        int id = theAct.getResources().getIdentifier(containerid, "id", theAct.getPackageName());
        View container = id == 0 ? null : theAct.findViewById(id);
        if (!(container instanceof ViewGroup)) {
            MyLog.info("横幅容器不存在:" + containerid);
            return;
        }
        DaAdInter blsBean = new CsjBlsBean();
        String adblsid = da.get("adblsid", "");
        // Keeps the text after the first "+", so "a+b" gives "b". With no "+", indexOf returns -1
        // and the whole value is kept.
        adblsid = adblsid.substring(adblsid.indexOf("+") + 1);
        blsBean.set("adcode", adblsid);
        blsBean.set("hight", keyMap.get("hight"));
        blsBean.set("container", container);
        // Registered under the activity's class name before loadAd is called.
        da.addBlsBean(theAct.getClass().getName(), blsBean);
        blsBean.loadAd(theAct);
    }
}
