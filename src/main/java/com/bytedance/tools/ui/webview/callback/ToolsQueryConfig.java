/*
 * Holds the query result parsed by ToolsQueryCallback; toString shows only status, not the two
 * JSON objects.
 */
package com.bytedance.tools.ui.webview.callback;

import java.io.Serializable;

import org.json.JSONObject;

public class ToolsQueryConfig implements Serializable {
    public JSONObject normalInfo;
    public JSONObject ritInfoList;
    public boolean status;

    @Override
    public final String toString() {
        return "ToolsQueryConfig{status=" + this.status + '}';
    }
}
