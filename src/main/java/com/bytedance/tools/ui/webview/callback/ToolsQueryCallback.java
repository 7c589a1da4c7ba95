package com.bytedance.tools.ui.webview.callback;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.tools.util.ValueSetConverter;

import java.util.function.Function;

import org.json.JSONObject;

/**
 * Type 10000 builds a ToolsQueryConfig and always delivers it, even when the payload is empty or
 * cannot be parsed.
 */
public abstract class ToolsQueryCallback implements Function {

    @Override
    public final Object apply(Object obj) {
        SparseArray sparseArray = (SparseArray) obj;
        if (sparseArray == null) {
            return null;
        }
        ValueSet obj2 = new ValueSetConverter(sparseArray).toValueSet();
        int intValue = obj2.intValue(-99999987);
        if (intValue == 10000) {
            String stringValue = obj2.stringValue(0);
            ToolsQueryConfig toolsQueryConfig = new ToolsQueryConfig();
            // Any parse failure is swallowed. Fields set before it are kept and the rest stay at
            // their defaults.
            try {
                if (!TextUtils.isEmpty(stringValue)) {
                    JSONObject jSONObject = new JSONObject(stringValue);
                    boolean z = true;
                    // status is true only for exactly 1. A missing key reads as -1 and gives
                    // false.
                    if (jSONObject.optInt("status", -1) != 1) {
                        z = false;
                    }
                    toolsQueryConfig.status = z;
                    if (!TextUtils.isEmpty(stringValue)) {
                        if (jSONObject.has("normal_info")) {
                            toolsQueryConfig.normalInfo = jSONObject.optJSONObject("normal_info");
                        }
                        if (jSONObject.has("rit_info_list")) {
                            toolsQueryConfig.ritInfoList = jSONObject.optJSONObject("rit_info_list");
                        }
                    }
                }
            } catch (Throwable th) {
            }
            onQueryConfig(toolsQueryConfig);
            return null;
        } else if (intValue != 10001) {
            return null;
        } else {
            obj2.stringValue(0);
            return null;
        }
    }

    public abstract void onQueryConfig(ToolsQueryConfig toolsQueryConfig);
}
