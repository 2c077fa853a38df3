package com.talvebex.da;

/**
 * 广告结束回调: done 为 true 表示广告看完(激励已发放), false 表示没有广告或未看完
 */
public interface DaVideoAdInter {
    /**
     * ShowCpThread and ShowKpThread both ignore done and end the same way either way.
     */
    public void end(boolean done);
}
