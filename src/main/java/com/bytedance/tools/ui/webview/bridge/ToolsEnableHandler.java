package com.bytedance.tools.ui.webview.bridge;

import android.os.Bundle;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends message type 10002 to the ad SDK's extra Function and reports its Boolean answer as
 * "enable".
 */
public class ToolsEnableHandler extends com.bytedance.sdk.a.a.e<JSONObject, JSONObject> {
    @Override
    public final Object b(Object obj) throws JSONException {
        JSONObject jSONObject = (JSONObject) obj;
        boolean z = false; // 默认返回false
        TTAdManager adManager = TTAdSdk.getAdManager();
        if (adManager != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("action", 4);
            Function function = adManager.getExtra(Function.class, bundle);
            if (function != null) {
                SparseArray sparseArray = new SparseArray();
                sparseArray.put(-99999987, 10002);
                Object apply2 = function.apply(sparseArray);
                // A missing manager, a missing function or a non-Boolean reply all report false.
                z = apply2 instanceof Boolean ? ((Boolean) apply2).booleanValue() : false;
            }
        }
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put("enable", z);
        return jSONObject2;
    }
}
