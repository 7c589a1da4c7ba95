package com.bytedance.tools.ui.webview.callback;

import org.json.JSONObject;

/**
 * The tool config that the ad SDK sends with message type 10000.
 */
public class ToolsInitConfig {
    public JSONObject config;
}
