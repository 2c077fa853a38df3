// Stand-in base of the CSJ ad units (CsjKpBean, CsjCpBean, CsjBlsBean, CsjJlBean): keeps what is
// set on a unit and reports the end of its ad to the "listener" set on it.
package com.talvebex.da.csj;

import com.talvebex.da.DaVideoAdInter;

import java.util.HashMap;
import java.util.Map;

abstract class CsjBean {
    protected Map<String, Object> params = new HashMap<String, Object>();

    public void set(String name, Object o) {
        params.put(name, o);
    }

    public void destroy() {
    }

    protected void end(boolean done) {
        Object listener = params.get("listener");
        if (listener instanceof DaVideoAdInter) {
            ((DaVideoAdInter) listener).end(done);
        }
    }
}
