package com.bytedance.tools.ui.webview.bridge;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.tools.model.ToolsRitInfo;
import com.bytedance.tools.ui.webview.callback.ToolsQueryConfig;
import com.bytedance.tools.util.DbUtil;
import com.bytedance.tools.util.JsonStringUtil;
import com.bytedance.tools.util.ToolsUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the config for one rit: its type, the matching query config and any saved preview
 * selection.
 */
public class ToolsRitConfigHandler extends com.bytedance.sdk.a.a.e<JSONObject, JSONObject> {

    public Context context;

    @Override
    public final Object b(Object obj) throws JSONException {
        JSONObject jSONObject2;
        JSONObject jSONObject4 = (JSONObject) obj;
        JSONObject jSONObject5 = new JSONObject();
        String optString = jSONObject4 != null && jSONObject4.has("rit_id") ? jSONObject4.optString("rit_id") : "";
        ToolsRitInfo loadRitInfo = ToolsRitInfo.loadRitInfo(this.context, optString);
        ToolsQueryConfig queryConfig = ToolsUtil.queryConfig;
        // All failures share code 10000. The message names the first check that failed: empty rit
        // id, then rit type, then missing query config.
        if (TextUtils.isEmpty(optString) || queryConfig == null || loadRitInfo.ritType == -1) {
            if (TextUtils.isEmpty(optString)) {
                jSONObject5.put("code", 10000);
                jSONObject5.put("msg", "ritId is empty");
            } else if (loadRitInfo.ritType == -1) {
                jSONObject5.put("code", 10000);
                jSONObject5.put("msg", "ritType is empty");
            } else {
                jSONObject5.put("code", 10000);
                jSONObject5.put("msg", "queryConfig is null");
            }
            return jSONObject5;
        }
        JSONObject jSONObject6 = new JSONObject();
        jSONObject6.put("rit_id", optString);
        jSONObject6.put("rit_type", loadRitInfo.ritType);
        if (!TextUtils.isEmpty(optString)) {
            JSONObject jSONObject7 = queryConfig.ritInfoList;
            // A rit without its own entry in ritInfoList falls back to normalInfo.
            jSONObject2 = jSONObject7.has(optString) ? jSONObject7.optJSONObject(optString) : queryConfig.normalInfo;
        } else {
            jSONObject2 = null;
        }
        jSONObject6.put("config_map", jSONObject2);
        Context context = this.context;
        if (context != null) {
            JSONObject jSONObject8 = null;
            if (!TextUtils.isEmpty(optString)) {
                Cursor cursor = DbUtil.query(context, "setting_rit", (String[]) null, "rit=?", new String[]{optString}, "rit ASC");
                if (cursor != null) {
                    try {
                        if (cursor.moveToNext()) {
                            try {
                                String string = cursor.getString(cursor.getColumnIndex("preview_ads"));
                                if (string != null) {
                                    // A preview_ads value that does not decode to JSON is logged
                                    // and treated as absent.
                                    jSONObject8 = new JSONObject(JsonStringUtil.decodeJsonString(string));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
            }
            if (jSONObject8 != null) {
                JSONObject jSONObject9 = new JSONObject();
                if (jSONObject8.has("image_mode")) {
                    jSONObject9.put("image_mode", jSONObject8.optString("image_mode"));
                }
                if (jSONObject8.has("preview_extra")) {
                    jSONObject9.put("preview_extra", jSONObject8.optString("preview_extra"));
                }
                // config_select is added only when image_mode or preview_extra was stored.
                if (jSONObject9.length() > 0) {
                    jSONObject6.put("config_select", jSONObject9);
                }
            }
        }
        // Success is code 1, with the result under rit_config.
        jSONObject5.put("code", 1);
        jSONObject5.put("msg", "success");
        jSONObject5.put("rit_config", jSONObject6);
        return jSONObject5;
    }
}
