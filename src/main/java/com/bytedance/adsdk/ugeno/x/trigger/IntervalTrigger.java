package com.bytedance.adsdk.ugeno.x.trigger;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Fires once when the value in objArr[0] first reaches "interval". firedIntervals keeps it from
 * firing again for the same interval.
 */
public class IntervalTrigger extends TriggerAction {
    public HashMap firedIntervals = new HashMap();

    public IntervalTrigger(Context context) {
        super(context);
    }

    @Override
    public final boolean onEvent(Object... objArr) {
        Map<String, String> map = this.params;
        int parseInt = map != null ? Integer.parseInt(map.get("interval")) : -1;
        if (((Integer) objArr[0]).intValue() < parseInt) {
            return true;
        }
        Boolean bool = (Boolean) this.firedIntervals.get(parseInt);
        if (bool != null && bool.booleanValue()) {
            return true;
        }
        this.firedIntervals.put(parseInt, Boolean.TRUE);
        this.listener.onAction(this.eventName, this.triggerConfig.handlers);
        return true;
    }
}
