/*
 * Turns an incoming SparseArray into a ValueSet. When the int under key -99999987 is 10000, the
 * string at index 0 is parsed into a ToolsQueryConfig and passed to onQueryConfig; other types
 * produce no callback, and every path returns null.
 */
package com.bytedance.tools.ui.webview.callback;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.tools.util.ValueSetConverter;

import java.util.function.Function;

import org.json.JSONObject;

public abstract class ToolsQueryCallback implements Function {

    @Override
    public final Object apply(Object input) {
        SparseArray message = (SparseArray) input;
        if (message == null) {
            return null;
        }
        ValueSet values = new ValueSetConverter(message).toValueSet();
        int type = values.intValue(-99999987);
        if (type == 10000) {
            String configText = values.stringValue(0);
            ToolsQueryConfig toolsQueryConfig = new ToolsQueryConfig();
            try {
                // Empty text or a parse failure still calls onQueryConfig, with status false and
                // both JSON fields null.
                if (!TextUtils.isEmpty(configText)) {
                    JSONObject config = new JSONObject(configText);
                    boolean status = true;
                    // status is true only when "status" reads as 1; a missing status falls back to
                    // -1 and gives false.
                    if (config.optInt("status", -1) != 1) {
                        status = false;
                    }
                    toolsQueryConfig.status = status;
                    if (!TextUtils.isEmpty(configText)) {
                        if (config.has("normal_info")) {
                            // optJSONObject yields null when the key holds something other than an
                            // object, so the field can be null even when the key exists.
                            toolsQueryConfig.normalInfo = config.optJSONObject("normal_info");
                        }
                        if (config.has("rit_info_list")) {
                            toolsQueryConfig.ritInfoList = config.optJSONObject("rit_info_list");
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
            onQueryConfig(toolsQueryConfig);
            return null;
        } else if (type != 10001) {
            return null;
        } else {
            values.stringValue(0);
            return null;
        }
    }

    public abstract void onQueryConfig(ToolsQueryConfig toolsQueryConfig);
}
