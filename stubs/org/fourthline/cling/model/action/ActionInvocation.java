// Stand-in for Cling's org.fourthline.cling.model.action.ActionInvocation (Cling is not served;
// the DLNA layer runs on its fork jUPnP). It carries the jUPnP invocation that was run.
package org.fourthline.cling.model.action;

/**
 * Only wraps; Cling's class holds the action, its inputs, outputs and failure.
 */
public class ActionInvocation {

    private final org.jupnp.model.action.ActionInvocation mInvocation;

    public ActionInvocation(org.jupnp.model.action.ActionInvocation invocation) {
        mInvocation = invocation;
    }

    public org.jupnp.model.action.ActionInvocation getInvocation() {
        return mInvocation;
    }
}
