/*
 * Wraps a JSONObject for adding report fields without checked exceptions.
 */
package com.bytedance.crash.core.model;

import org.json.JSONObject;

public class CrashParams {

    public final JSONObject json;

    public CrashParams() {
        json = new JSONObject();
    }

    public CrashParams(JSONObject json) {
        this.json = json;
    }

    /**
     * A JSONException from org.json, such as for a NaN number, is swallowed and that put is
     * skipped.
     */
    public final void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
    }

}
