/*
 * Keeps one shared ad manager: a singleton holding the foreground Activity, a config JSON read
 * from a local file and refreshed from a server, and per-Activity maps of live ad objects. init or
 * goinit must run first. It stores the Application context, tracks the front Activity through
 * lifecycle callbacks and loads config. Ad requests then check config flags and post Show*Thread
 * runnables to the main looper. When an Activity is destroyed, the ad objects registered under its
 * class name are removed and destroyed, and saveData writes config changes back to the file.
 */
package com.talvebex.da.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.talvebex.da.Const;
import com.talvebex.da.DaAdInter;
import com.talvebex.da.DaCpInter;
import com.talvebex.da.DaJlAdInter;
import com.talvebex.da.DaKpInter;
import com.talvebex.da.DaVideoAdInter;
import com.talvebex.da.DataListener;
import com.talvebex.da.csj.CsjCpSpBean;
import com.talvebex.da.csj.DrawVideo;
import com.talvebex.da.csj.VideoUtil;
import com.talvebex.da.csj.jlVideoUtil;
import com.talvebex.da.util.CheckUtil;
import com.talvebex.da.util.HttpReponse;
import com.talvebex.da.util.HttpUitl;
import com.talvebex.da.util.JsonUtil;
import com.talvebex.da.util.MapUtil;
import com.talvebex.da.util.MyLog;
import com.talvebex.da.util.Util;
import com.talvebex.da.util.UtilFile;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告管理类
 */
public class DaStar {
    /**
     * Eager singleton returned by get(), so all state below is shared by every caller in the
     * process.
     */
    private static DaStar one = new DaStar();

    /**
     * The most recent Activity reported by the lifecycle callbacks, cleared when that Activity is
     * destroyed; it stays null before init or when the Application cast fails.
     */
    private Context nowAct = null;
    /**
     * The context passed to init or goinit; config file reads and writes use it, and getContext
     * falls back to it.
     */
    private Context mappContext = null;

    private DaKpInter daKpBean = null;

    /**
     * Live ad objects keyed by Activity class name; destroy(cls) removes and destroys the entry
     * for that name, and a second add under the same name replaces the earlier entry.
     */
    private Map<String, DaCpInter> daAdInsMap = new HashMap();
    private Map<String, DaAdInter> daAdBlsMap = new HashMap();
    private Map<String, DaJlAdInter> daAdvdoMap = new HashMap();

    /**
     * True when no interstitial is in progress; getDaCpAd sets it false and only endCp sets it
     * back, so further interstitials are refused until endCp is called.
     */
    private boolean isEndCp = true;

    /**
     * Set to the current time on each interstitial request that passes the checks in getDaCpAd.
     */
    private long lastCpTime = 0;
    private long lastVideTime = 0;

    /**
     * Null until initData or getData loads it; the get(...) readers and saveData use it after
     * that.
     */
    private JSONObject confJson = null;

    /**
     * Empty until the first initData/getData call derives it from the app key; after that it is
     * kept.
     */
    private String conffn = "";
    /**
     * Becomes true once config is usable, either from a recent local cache or from a server reply.
     */
    private boolean initConfStatus = false;

    public static DaStar get() {
        return one;
    }

    public Context getNowAct() {
        return nowAct;
    }

    /**
     * Prefers the tracked Activity and falls back to the application context when none is tracked.
     */
    public Context getContext() {
        if (nowAct == null) {
            return mappContext;
        } else {
            return nowAct;
        }
    }

    /**
     * 初始化配置并监听 Activity 生命周期
     */
    public void init(Context ctx,String appid, DataListener dataListener) {
        // Stored first because initData reads the config file with it and the lifecycle
        // registration below casts it.
        this.mappContext = ctx;
        CheckUtil.jumpTodayAd(ctx);

        // The OAID arrives asynchronously, so code that reads Const.oaid_num before this callback
        // runs sees the earlier value.
        UMConfigure.getOaid(this.mappContext, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                Const.oaid_num = oaid;
            }
        });
        // Config loading, and possibly the server request, starts before lifecycle tracking is
        // registered, so nowAct is still null here and getContext returns the application context.
        initData("YOUR_APP_KEY",   appid, dataListener);
        // The cast needs ctx to be an Application; otherwise the ClassCastException is swallowed
        // and no Activity tracking happens.
        try {
            ((Application) mappContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    // Created, started and resumed all set nowAct, so it follows whichever
                    // Activity most recently came forward.
                    nowAct = activity;
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    nowAct = activity;
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    nowAct = activity;
                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Cleared only when the destroyed Activity is the tracked one, since another
                    // may already be in front.
                    if (nowAct == activity) {
                        nowAct = null;
                    }
                    // Releases every ad object registered under this Activity's class name.
                    destroy(activity.getClass().getName());
                }
            });

        } catch (Exception e) {

        }

    }

    /**
     * Works like init but skips CheckUtil.jumpTodayAd, takes no listener, and loads config through
     * getData.
     */
    public void goinit(Context ctx,String appid) {
        this.mappContext = ctx;

        UMConfigure.getOaid(this.mappContext, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                Const.oaid_num = oaid;
            }
        });
        getData("YOUR_APP_KEY",   appid);
        try {
            ((Application) mappContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    nowAct = activity;
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    nowAct = activity;
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    nowAct = activity;
                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (nowAct == activity) {
                        nowAct = null;
                    }
                    destroy(activity.getClass().getName());
                }
            });

        } catch (Exception e) {

        }

    }


    public DaKpInter getDaKpBean() {
        return daKpBean;
    }

    public void setDaKpBean(DaKpInter daKpBean) {
        this.daKpBean = daKpBean;
    }


    public void getDaKp(Activity act, Class gotoclss) {
        // With LIMITVIP set, no splash is shown: the target Activity starts at once and the
        // current one finishes.
        if (Const.LIMITVIP) {
            act.startActivity(new Intent(act, gotoclss));
            act.finish();
            return;
        }
        ShowKpThread sh = new ShowKpThread(act, gotoclss);
        // Posted to the main looper so the splash runnable runs on the UI thread, whatever thread
        // calls this.
        new Handler(Looper.getMainLooper()).post(sh);
    }

    /**
     * Key/value variant, posted without the LIMITVIP check.
     */
    public void getDaKp(Activity act, String key, String value) {
        ShowKpThread sh = new ShowKpThread(act, key, value);
        new Handler(Looper.getMainLooper()).post(sh);
    }

    public void addInsBean(String cls, DaCpInter daInsBean) {
        daAdInsMap.put(cls, daInsBean);
    }

    public void addBlsBean(String cls, DaAdInter daBlsBean) {
        daAdBlsMap.put(cls, daBlsBean);
    }

    public void addVdoBean(String cls, DaJlAdInter daVdoBean) {
        daAdvdoMap.put(cls, daVdoBean);
    }


    public void endCp() {
        isEndCp = true;
    }

    /**
     * Interstitial request, ignored while Const.Cping is set, under LIMITVIP, or until a previous
     * interstitial has been closed with endCp.
     */
    public void getDaCpAd(Context act) {

        if (Const.Cping) {
            return;
        }
        if (Const.LIMITVIP) {
            return;
        }
        if (!isEndCp) {

            MyLog.info("上次插屏未结束");
            return;
        }
        // Marked busy before posting, so a second call made before the runnable runs is refused.
        isEndCp = false;
        lastCpTime = System.currentTimeMillis();
        ShowCpThread sh = new ShowCpThread(act);
        new Handler(Looper.getMainLooper()).post(sh);
    }

    public void getCpSpAd(Activity act) {
        CsjCpSpBean.getVideo(act);
    }

    public void getDaSpAd(Activity act, String key, DaVideoAdInter ccb) {

        VideoUtil.getVideo(act, ccb);
    }

    public void getDaJlSpAd(Activity act, String key) {

        jlVideoUtil.getJlVideo(act, key);
    }

    /**
     * Unlike the interstitial there is no busy flag, so each call posts a new ShowJlThread.
     */
    public void getDaJlAd(Activity act) {
        if (Const.LIMITVIP) {
            return;
        }
        ShowJlThread sh = new ShowJlThread(act);
        new Handler(Looper.getMainLooper()).post(sh);
    }

    public void getDaDSpAd(Activity act, DaVideoAdInter ccb) {
        if (Const.LIMITVIP) {
            return;
        }
        DrawVideo.getVideo(act, ccb);
    }

    /**
     * The varargs are read as key/value pairs, e.g. ("w", 300, "h", 50) gives w=300 and h=50; with
     * fewer than two items keyMap stays null.
     */
    public void getDaBlsAd(Activity act, Object... objects) {
        if (Const.LIMITVIP) {
            return;
        }
        HashMap keyMap = null;
        if (objects != null && objects.length >= 2) {
            keyMap = new HashMap();
            // i advances by two. A pair is skipped when its key is not a String
            // (ClassCastException) or its value is null (toString throws). A trailing key with no
            // value hits the array bound, so ("w", 300, "h") keeps only w.
            for (int i = 0; objects != null && i < objects.length; i++, i++) {

                try {
                    String key = (String) objects[i];
                    Object o1 = objects[i + 1];

                    o1.toString();
                    MapUtil.set(keyMap, key, o1);
                    MyLog.info("getDaBlsAd " + key + "=" + o1);
                } catch (Exception ex) {

                }
            }
        }
        ShowBlsThread sh = new ShowBlsThread(act, keyMap);
        new Handler(Looper.getMainLooper()).post(sh);
    }

    /**
     * Each map has its own try, so a failure destroying one ad type still lets the other two be
     * removed.
     */
    private void destroy(String cls) {
        MyLog.info(this, "释放:" + cls);
        try {
            DaCpInter daInsBean = daAdInsMap.remove(cls);
            if (daInsBean != null) {
                daInsBean.destroy();
            }
        } catch (Exception ex) {

        }
        try {
            DaAdInter daBlsBean = daAdBlsMap.remove(cls);
            if (daBlsBean != null) {
                daBlsBean.destroy();
            }
        } catch (Exception ex) {

        }
        try {
            DaJlAdInter daVdoBean = daAdvdoMap.remove(cls);
            if (daVdoBean != null) {
                daVdoBean.destroy();
            }
        } catch (Exception ex) {

        }
    }

    //------------------------------配置信息部分--------------------------
    public JSONObject getJson() {
        return confJson;
    }

    /**
     * Both getters read confJson through JsonUtil, passing def as the fallback.
     */
    public String get(String name, String def) {
        return JsonUtil.get(confJson, name, def);
    }

    public int get(String name, int def) {
        return JsonUtil.get(confJson, name, def);
    }

    /**
     * Returns true only the first time ishaop is seen. It then sets sethaop and saves, so later
     * calls return false, even after a restart, because initData keeps sethaop through a debug
     * reset.
     */
    public boolean isHp() {
        if (JsonUtil.get(confJson, "ishaop", false)) {
            MyLog.info("好评=true");
            if (!JsonUtil.get(confJson, "sethaop", false)) {
                JsonUtil.set(confJson, "sethaop", true);
                saveData();

                MyLog.info("好评返回=true");
                return true;
            }
        }

        MyLog.info("好评返回=false");
        return false;
    }

    public void setConfStatus(boolean initConfStatus) {
        this.initConfStatus = initConfStatus;
    }

    public boolean isGetDataStatus() {
        MyLog.info("INIt:online" + initConfStatus);
        return initConfStatus;
    }

    /**
     * @param appKey    appkey
     * @param channel   渠道
     */
    public void initData(String appKey, String channel, DataListener dataListener) {
        // The name is derived once: "YOUR_APP_KEY" (12 chars) gives its last four chars plus
        // ".zd", i.e. "_KEY.zd"; keys of 5 chars or fewer use "dtt.zd".
        if (conffn != null && conffn.equals("")) {
            if (appKey != null && appKey.length() > 5) {
                conffn = appKey.substring(appKey.length() - 4) + ".zd";
            } else {
                conffn = "dtt.zd";
            }
        }
        // The cached file is read only while confJson is null, so later calls reuse the config in
        // memory.
        if (confJson == null) {
            try {
                byte[] bs = UtilFile.read(mappContext, conffn);
                // A file of 5 bytes or fewer, or unreadable or invalid JSON, leaves confJson null,
                // and an empty object is used instead.
                if (bs.length > 5) {
                    String atrs = new String(bs);
                    confJson = new JSONObject(atrs);
                    MyLog.info("读取配置文件:" + confJson.toString());
                }
            } catch (Exception ex) {

            }

            if (confJson == null) {
                confJson = new JSONObject();
            } else {
                // When the cached config has isdebug set, it is discarded except for sethaop, so
                // stored values such as lreqt and zqt fall back to their defaults.
                if (JsonUtil.get(confJson, "isdebug", false)) {
                    boolean sethp = JsonUtil.get(confJson, "sethaop", false);
                    confJson = new JSONObject();
                    if (sethp) {
                        JsonUtil.set(confJson, "sethaop", true);
                        MyLog.info("Test>>已经好评过....");
                    }
                    MyLog.info("Test>>进入调试模式....");
                }

            }

        }

        // These keys are overwritten on every call, so the request parameters carry the current
        // key and channel.
        JsonUtil.set(confJson, "appkey", appKey);
        JsonUtil.set(confJson, "channel", channel);
        JsonUtil.set(confJson, "hasgdt", CheckUtil.checkGdt());

        MyLog.info("Test>>进入调试模式...." + JsonUtil.get(confJson, "lreqt", 0));
        // Throttle: zqt minutes must have passed since lreqt (default 30, so 30*60*1000 =
        // 1,800,000 ms). When lreqt reads as its default 0, the difference is the whole epoch time
        // and a request is made.
        if (System.currentTimeMillis() - JsonUtil.get(confJson, "lreqt", 0L) > JsonUtil.get(confJson, "zqt", 30) * 60 * 1000) {

            HttpUitl hu = new HttpUitl();
            // The callback merges the reply into confJson, saves it and marks config ready. It
            // starts TTAdManagerHolder when isad is set and only then notifies dataListener, so on
            // this path the listener waits for the reply.
            hu.Post(Const.uStr(), getParamStr(), 60, new HttpReponse() {
                @Override
                public void getData(byte[] bs) {
                    getHttpData(bs);
                    saveData();
                    setConfStatus(true);

                    try {
                        if (JsonUtil.get(DaStar.get().getJson(), "isad", false)) {
                            TTAdManagerHolder.one().init(mappContext);

                            MyLog.info("INIt:online");
                        }
                    } catch (Exception ex) {

                    }
                    if (dataListener != null) {
                        dataListener.success();
                    }
                }
            });


        } else {
            // The cached config is recent enough, so the ad setup and listener call run at once
            // instead of after a reply.
            setConfStatus(true);

            try {
                if (JsonUtil.get(get().getJson(), "isad", false)) {
                    TTAdManagerHolder.one().init(mappContext);
                    MyLog.info("INIt:local");
                }
            } catch (Exception ex) {

            }

            if (dataListener != null) {
                dataListener.success();
            }

        }

    }

    /**
     * @param appKey    appkey
     * @param channel   渠道
     */
    public void getData(String appKey, String channel) {
        // Same file-name, cache, debug-reset and throttle rules as initData; a reply is merged,
        // saved and marked ready, but no ad manager is started and no listener is called.
        if (conffn != null && conffn.equals("")) {
            if (appKey != null && appKey.length() > 5) {
                conffn = appKey.substring(appKey.length() - 4) + ".zd";
            } else {
                conffn = "dtt.zd";
            }
        }
        if (confJson == null) {
            try {
                byte[] bs = UtilFile.read(mappContext, conffn);
                if (bs.length > 5) {
                    String atrs = new String(bs);
                    confJson = new JSONObject(atrs);
                    MyLog.info("读取配置文件:" + confJson.toString());
                }
            } catch (Exception ex) {

            }

            if (confJson == null) {
                confJson = new JSONObject();
            } else {
                if (JsonUtil.get(confJson, "isdebug", false)) {
                    boolean sethp = JsonUtil.get(confJson, "sethaop", false);
                    confJson = new JSONObject();
                    if (sethp) {
                        JsonUtil.set(confJson, "sethaop", true);
                        MyLog.info("Test>>已经好评过....");
                    }
                    MyLog.info("Test>>进入调试模式....");
                }

            }

        }

        JsonUtil.set(confJson, "appkey", appKey);
        JsonUtil.set(confJson, "channel", channel);
        JsonUtil.set(confJson, "hasgdt", CheckUtil.checkGdt());

        if (System.currentTimeMillis() - JsonUtil.get(confJson, "lreqt", 0L) > JsonUtil.get(confJson, "zqt", 30) * 60 * 1000) {

            HttpUitl hu = new HttpUitl();
            hu.Post(Const.uStr(), getParamStr(), 60, new HttpReponse() {
                @Override
                public void getData(byte[] bs) {
                    MyLog.info("Test>>已经好评过...." + bs);
                    getHttpData(bs);
                    saveData();
                    setConfStatus(true);

                    try {
                        JsonUtil.get(DaStar.get().getJson(), "isad", false);
                    } catch (Exception ex) {

                    }
                }
            });


        } else {
            setConfStatus(true);

            try {
                JsonUtil.get(get().getJson(), "isad", false);
            } catch (Exception ex) {

            }
        }

    }

    /**
     * Writes confJson as UTF-8 bytes to conffn; any exception, including a null confJson before
     * loading, is swallowed and nothing is written.
     */
    public void saveData() {
        try {
            UtilFile.save(mappContext, conffn, confJson.toString().getBytes("utf-8"));
        } catch (Exception ex) {

        }

    }

    /**
     * Builds the request body as "&name=value" pairs, so the string starts with an ampersand.
     * Util.setParamData runs first on the current context and the config JSON, and the values
     * below are then read from that JSON; ct and nct default to 0.
     */
    private String getParamStr() {
        DaStar da = DaStar.get();
        Util.setParamData(da.getContext(), da.getJson());

        StringBuffer buf = new StringBuffer();

        buf.append("&imsi=" + da.get("imsi", ""));
        buf.append("&iccid=" + da.get("iccid", ""));

        buf.append("&imei=" + da.get("imei", ""));

        buf.append("&t=" + System.currentTimeMillis());

        buf.append("&channel=" + da.get("channel", ""));
        buf.append("&appid=" + da.get("appkey", ""));
        buf.append("&mode=" + da.get("mode", ""));
        buf.append("&osv=" + da.get("api", ""));
        buf.append("&brand=" + da.get("brand", ""));
        buf.append("&device=" + da.get("device", ""));
        buf.append("&board=" + da.get("board", ""));
        buf.append("&pgname=" + da.get("pgname", ""));
        buf.append("&auid=" + da.get("auid", ""));
        buf.append("&ct=" + da.get("count", 0));
        buf.append("&nct=" + da.get("ncount", 0));
        buf.append("&sdkv=" + Const.VER + "");
        buf.append("&pd=" + Util.ad());

        MyLog.info("getParamStr:" + buf.toString());
        return buf.toString();
    }

    /**
     * Decodes the server reply and merges each top-level key into confJson, overwriting values
     * already there.
     */
    private void getHttpData(byte[] bs) {
        // 响应先 Base64 解码，再逐字节与 Util.ad() 异或得到 JSON
        try {
            // If Base64 decoding throws, bs keeps the received bytes and the XOR step below runs
            // on them unchanged.
            bs = Base64.decode(bs, Base64.DEFAULT);
        } catch (Exception ex) {
            try {
                MyLog.info(ex.getMessage());
            } catch (Exception eex) {

            }
        }
        try {

            // Each byte is XORed with the same Util.ad() value that is sent as pd in the request.
            for (int i = 0; i < bs.length; i++) {
                bs[i] = (byte) (bs[i] ^ Util.ad());
            }
            MyLog.info("Get>>>getHttpData" + new String(bs, "utf-8"));
            JSONObject obj = new JSONObject(new String(bs, "utf-8"));
            Iterator<String> it = obj.keys();
            while (it.hasNext()) {
                // Each key has its own try, so one bad entry does not stop the rest from merging.
                try {
                    String key = it.next();
                    // cleancs acts as a command and is not stored; when true it resets ncount and
                    // fcount to 0.
                    if (key.equals("cleancs")) {
                        boolean cleancs = JsonUtil.get(obj, "cleancs", false);
                        if (cleancs) {
                            JsonUtil.set(confJson, "ncount", 0);
                            JsonUtil.set(confJson, "fcount", 0);
                        }
                        continue;
                    }

                    // Values are read with a string default and stored back into confJson.
                    String value = JsonUtil.get(obj, key, "");
                    // An empty ism is skipped, so the earlier ism value stays in place.
                    if (key.equals("ism")) {
                        if (value.equals("")) {
                            continue;

                        }
                    }

                    JsonUtil.set(confJson, key, value);
                    MyLog.info("getUrlData:" + key + "=[" + value + "]");
                } catch (Exception ex) {

                }


            }
        } catch (Exception ex) {

        }
    }
}
