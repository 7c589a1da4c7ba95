/*
 * Answers with the configuration for one rit_id: its type from ToolsRitInfo, its config map from
 * the query config cached in ToolsUtil, and any saved preview choices from the setting_rit table.
 * Validation runs first and returns code 10000 with a message. Otherwise the reply carries code 1
 * and a rit_config object built from these three sources.
 */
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

public class ToolsRitConfigHandler extends com.bytedance.sdk.a.a.e<JSONObject, JSONObject> {

    public Context context;

    @Override
    public final Object b(Object input) throws JSONException {
        JSONObject configMap;
        JSONObject params = (JSONObject) input;
        JSONObject reply = new JSONObject();
        // A missing rit_id becomes "", which the check below rejects; loadRitInfo is still called
        // with it first.
        String ritId = params != null && params.has("rit_id") ? params.optString("rit_id") : "";
        ToolsRitInfo ritInfo = ToolsRitInfo.loadRitInfo(this.context, ritId);
        ToolsQueryConfig queryConfig = ToolsUtil.queryConfig;
        // Messages follow a fixed priority: empty rit_id first, then ritType -1, then a missing
        // query config. For example, a non-empty rit_id with ritType -1 and no query config
        // reports "ritType is empty".
        if (TextUtils.isEmpty(ritId) || queryConfig == null || ritInfo.ritType == -1) {
            if (TextUtils.isEmpty(ritId)) {
                reply.put("code", 10000);
                reply.put("msg", "ritId is empty");
            } else if (ritInfo.ritType == -1) {
                reply.put("code", 10000);
                reply.put("msg", "ritType is empty");
            } else {
                reply.put("code", 10000);
                reply.put("msg", "queryConfig is null");
            }
            return reply;
        }
        JSONObject ritConfig = new JSONObject();
        ritConfig.put("rit_id", ritId);
        ritConfig.put("rit_type", ritInfo.ritType);
        if (!TextUtils.isEmpty(ritId)) {
            JSONObject ritInfoList = queryConfig.ritInfoList;
            // A per-rit entry in ritInfoList wins, otherwise the shared normalInfo is used; if the
            // chosen value is null, org.json drops config_map from rit_config.
            configMap = ritInfoList.has(ritId) ? ritInfoList.optJSONObject(ritId) : queryConfig.normalInfo;
        } else {
            configMap = null;
        }
        ritConfig.put("config_map", configMap);
        Context context = this.context;
        if (context != null) {
            JSONObject previewAds = null;
            if (!TextUtils.isEmpty(ritId)) {
                // Only the first matching row is read, and the cursor is closed in finally even if
                // reading throws.
                Cursor cursor = DbUtil.query(context, "setting_rit", null, "rit=?", new String[]{ritId}, "rit ASC");
                if (cursor != null) {
                    try {
                        if (cursor.moveToNext()) {
                            try {
                                String previewAdsText = cursor.getString(cursor.getColumnIndex("preview_ads"));
                                if (previewAdsText != null) {
                                    // The stored text is decoded with JsonStringUtil before
                                    // parsing; bad JSON is printed and ignored, leaving no
                                    // config_select.
                                    previewAds = new JSONObject(JsonStringUtil.decodeJsonString(previewAdsText));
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
            if (previewAds != null) {
                JSONObject configSelect = new JSONObject();
                if (previewAds.has("image_mode")) {
                    configSelect.put("image_mode", previewAds.optString("image_mode"));
                }
                if (previewAds.has("preview_extra")) {
                    configSelect.put("preview_extra", previewAds.optString("preview_extra"));
                }
                // config_select is added only when at least one of image_mode or preview_extra was
                // present, each copied as a string.
                if (configSelect.length() > 0) {
                    ritConfig.put("config_select", configSelect);
                }
            }
        }
        reply.put("code", 1);
        reply.put("msg", "success");
        reply.put("rit_config", ritConfig);
        return reply;
    }
}
