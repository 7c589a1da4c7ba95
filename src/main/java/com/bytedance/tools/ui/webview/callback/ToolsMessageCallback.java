/*
 * Turns an incoming SparseArray into a ValueSet and dispatches on the int stored under key
 * -99999987. The value 10000 hands a parsed init config to onConfig, 10001 hands a code and
 * payload to onEvent, and any other value is ignored; apply returns null on every path.
 */
package com.bytedance.tools.ui.webview.callback;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.tools.util.ValueSetConverter;

import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ToolsMessageCallback implements Function {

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
            ToolsInitConfig toolsInitConfig = new ToolsInitConfig();
            try {
                // If the text is not valid JSON, config is not assigned and onConfig still runs.
                JSONObject config = new JSONObject(configText);
                toolsInitConfig.config = config;
            } catch (JSONException ignored) {
            }
            onConfig(toolsInitConfig);
            return null;
        } else if (type != 10001) {
            return null;
        } else {
            onEvent(values.intValue(0), values.stringValue(1));
            return null;
        }
    }

    public abstract void onConfig(ToolsInitConfig toolsInitConfig);

    public abstract void onEvent(int code, String payload);
}
