package com.bytedance.adsdk.ugeno.interaction;

import com.bytedance.adsdk.ugeno.x.trigger.ClickTrigger;
import com.bytedance.adsdk.ugeno.x.trigger.DelayedTrigger;
import com.bytedance.adsdk.ugeno.x.trigger.IntervalTrigger;
import com.bytedance.adsdk.ugeno.x.trigger.LongPressTrigger;
import com.bytedance.adsdk.ugeno.x.trigger.LoopTrigger;
import com.bytedance.adsdk.ugeno.x.trigger.SwipeTrigger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Trigger factories by event name (untyped or "global" specs) or plugin name (typed specs). The
 * built-in triggers are registered here; a plugin adds its own.
 */
public class TriggerRegistry {

    public static final Map<String, TriggerFactory> factories = new ConcurrentHashMap<>();

    static {
        factories.put("click", ClickTrigger::new);
        factories.put("longPress", LongPressTrigger::new);
        factories.put("delay", DelayedTrigger::new);
        factories.put("swipe", SwipeTrigger::new);
        factories.put("loop", LoopTrigger::new);
        factories.put("interval", IntervalTrigger::new);
    }
}
