package com.bytedance.adsdk.ugeno.interaction;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Parses a spec written {@code [type://][plugin/]event[?key=value&...]}, e.g. "click",
 * "swipe?direction=up&distance=20", "custom://reward" or "toast://show?text=hi". A value
 * written ${key} is taken from data.
 */
public class HandlerParser {

    /**
     * Returns null when the text is empty or names no event.
     */
    public static TriggerConfig.Spec parse(String text, JSONObject data) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        TriggerConfig.Spec spec = new TriggerConfig.Spec();
        int scheme = text.indexOf("://");
        spec.type = scheme < 0 ? "" : text.substring(0, scheme);
        String rest = scheme < 0 ? text : text.substring(scheme + 3);
        int query = rest.indexOf('?');
        String name = query < 0 ? rest : rest.substring(0, query);
        int slash = name.indexOf('/');
        spec.pluginName = slash < 0 ? null : name.substring(0, slash);
        spec.eventName = name.substring(slash + 1);
        spec.params = new HashMap<>();
        for (String pair : query < 0 ? new String[0] : rest.substring(query + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            if (data != null && value.startsWith("${") && value.endsWith("}")) {
                value = data.optString(value.substring(2, value.length() - 1));
            }
            spec.params.put(pair.substring(0, eq), value);
        }
        return spec.eventName.isEmpty() ? null : spec;
    }
}
