package com.bytedance.adsdk.ugeno.interaction;

import java.util.List;
import java.util.Map;

/**
 * A trigger's "on" spec and the specs of the handlers it runs.
 */
public class TriggerConfig {

    public Spec trigger;
    public List<Spec> handlers;

    /**
     * One parsed spec, see HandlerParser.
     */
    public static class Spec {
        public String type;
        public String eventName;
        public String group;
        public String pluginName;
        public Map<String, String> params;
    }
}
