/*
 * Holds a record's enabled flag, type string and extra JSON data.
 */
package com.bytedance.crash.core.model;

import org.json.JSONObject;

public class CrashRecord {

    public boolean enabled;

    public String type;

    public JSONObject extra;

}
