package com.bytedance.tools.ui.webview.callback;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.tools.util.ValueSetConverter;

import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Decodes host messages that arrive as a SparseArray. The int under key -99999987 picks the
 * handler, and any other type is ignored.
 */
public abstract class ToolsMessageCallback implements Function {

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
            ToolsInitConfig toolsInitConfig = new ToolsInitConfig();
            try {
                // Invalid JSON leaves config unset, but onConfig still runs with it.
                JSONObject jSONObject = new JSONObject(stringValue);
                toolsInitConfig.config = jSONObject;
            } catch (JSONException e) {
            }
            onConfig(toolsInitConfig);
            return null;
        } else if (intValue != 10001) {
            return null;
        } else {
            // Type 10001 carries the event code at key 0 and its payload at key 1.
            onEvent(obj2.intValue(0), obj2.stringValue(1));
            return null;
        }
    }

    public abstract void onConfig(ToolsInitConfig toolsInitConfig);

    public abstract void onEvent(int i, String str);
}
