/*
 * Runnable that DaStar.getDaJlAd posts to the main looper. When config enables ads, it builds a
 * CsjJlBean with an ad code taken from adcpid and loads it into the Activity. It then registers
 * the bean under the Activity's class name, so DaStar destroys it together with that Activity.
 */
package com.talvebex.da.core;

import android.app.Activity;

import com.talvebex.da.DaJlAdInter;
import com.talvebex.da.csj.CsjJlBean;
import com.talvebex.da.util.JsonUtil;
import com.talvebex.da.util.MyLog;

public class ShowJlThread implements Runnable {
    private Activity theAct = null;

    public ShowJlThread(Activity theAct) {
        this.theAct = theAct;
    }

    private boolean fristUseCsj = false;

    private DaJlAdInter getCsjBean() {

        DaJlAdInter ajlCpBean = new CsjJlBean();
        String adcpid = DaStar.get().get("adcpid", "");
        // Keeps the text after the first "+": "a+123" gives "123"; with no "+", indexOf returns -1
        // and the whole string is used.
        adcpid = adcpid.substring(adcpid.indexOf("+") + 1);
        ajlCpBean.set("adcode", adcpid);
        MyLog.info("使用穿山甲"+adcpid);
        return ajlCpBean;

    }


    @Override
    public void run() {
        if (!JsonUtil.get(DaStar.get().getJson(), "isad", false)) {
            return;
        }
        DaStar da = DaStar.get();
        DaJlAdInter ajlCpBean = null;
        // Both branches build the same bean; the hasgdt branch also sets csj_sp_bool to false in
        // the config.
        if (!JsonUtil.get(DaStar.get().getJson(), "hasgdt", false)) {

            ajlCpBean = getCsjBean();
            fristUseCsj = true;
        } else {
            ajlCpBean = getCsjBean ();
            fristUseCsj = true;

            JsonUtil.set(da.getJson(),"csj_sp_bool",false);

        }

        MyLog.info("使用穿山甲ING");
        ajlCpBean.loadAd(theAct);

        // Registered after loading so that this Activity's destroy callback releases it.
        da.addVdoBean(theAct.getClass().getName(), ajlCpBean);


    }
}
