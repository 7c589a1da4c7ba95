/*
 * Asks the ad SDK whether a feature is enabled and replies {"enable": true or false}; the incoming
 * JSON is not read.
 */
package com.bytedance.tools.ui.webview.bridge;

import android.os.Bundle;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolsEnableHandler extends com.bytedance.sdk.a.a.e<JSONObject, JSONObject> {
    @Override
    public final Object b(Object input) throws JSONException {
        JSONObject params = (JSONObject) input;
        boolean enabled = false; // 默认返回false
        TTAdManager adManager = TTAdSdk.getAdManager();
        if (adManager != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("action", 4);
            // The manager is asked for a Function with action 4, and that function is sent a
            // SparseArray holding 10002 under key -99999987. Only a Boolean answer counts, so a
            // missing manager, a missing function or any other answer type leaves enable false.
            Function function = adManager.getExtra(Function.class, bundle);
            if (function != null) {
                SparseArray message = new SparseArray();
                message.put(-99999987, 10002);
                Object answer = function.apply(message);
                enabled = answer instanceof Boolean ? ((Boolean) answer).booleanValue() : false;
            }
        }
        JSONObject reply = new JSONObject();
        reply.put("enable", enabled);
        return reply;
    }
}
