package com.bytedance.adsdk.ugeno.x.trigger;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Fires once when the value in args[0] first reaches "interval". firedIntervals keeps it from
 * firing again for the same interval.
 */
public class IntervalTrigger extends TriggerAction {
    public HashMap firedIntervals = new HashMap();

    public IntervalTrigger(Context context) {
        super(context);
    }

    @Override
    public final boolean onEvent(Object... args) {
        Map<String, String> map = this.params;
        int interval = map != null ? Integer.parseInt(map.get("interval")) : -1;
        if (((Integer) args[0]).intValue() < interval) {
            return true;
        }
        Boolean fired = (Boolean) this.firedIntervals.get(interval);
        if (fired != null && fired.booleanValue()) {
            return true;
        }
        this.firedIntervals.put(interval, Boolean.TRUE);
        this.listener.onAction(this.eventName, this.triggerConfig.handlers);
        return true;
    }
}
