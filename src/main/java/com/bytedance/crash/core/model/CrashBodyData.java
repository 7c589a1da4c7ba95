package com.bytedance.crash.core.model;

import org.json.JSONObject;

/**
 * The body of a report, which CrashUniqueKeyUtil adds the unique key to.
 */
public class CrashBodyData {

    public JSONObject data;

    public CrashBodyData(JSONObject data) {
        this.data = data;
    }
}
