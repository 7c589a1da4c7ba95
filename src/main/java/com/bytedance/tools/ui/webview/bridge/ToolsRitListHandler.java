/*
 * Lists every rit saved in the setting_rit table in ascending rit order and returns their ids with
 * a map from id to stored info. Rows are read into ToolsRitInfo objects, the list is handed to
 * RitListUtil for caching, and then the JSON reply is built. A null context or no rows gives null.
 */
package com.bytedance.tools.ui.webview.bridge;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.tools.model.ToolsRitInfo;
import com.bytedance.tools.util.DbUtil;
import com.bytedance.tools.util.JsonStringUtil;
import com.bytedance.tools.util.RitListUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolsRitListHandler extends com.bytedance.sdk.a.a.e<JSONObject, JSONObject> {

    public Context context;

    @Override
    public final Object b(Object input) throws JSONException {
        JSONObject params = (JSONObject) input;
        if (this.context == null) {
            return null;
        }
        ArrayList ritInfos = new ArrayList();
        Cursor cursor = DbUtil.query(this.context, "setting_rit", new String[]{"rit", "value"}, null, null, "rit ASC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    ToolsRitInfo ritInfo = new ToolsRitInfo();
                    ritInfo.rit = cursor.getString(cursor.getColumnIndex("rit"));
                    String value = cursor.getString(cursor.getColumnIndex("value"));
                    try {
                        JSONObject valueJson = new JSONObject(value);
                        if (valueJson.has("message")) {
                            String message = valueJson.optString("message");
                            // info is set to the whole value JSON only when it has a message whose
                            // decoded text is non-empty; rows with invalid JSON or no message are
                            // still listed.
                            if (!TextUtils.isEmpty(JsonStringUtil.decodeJsonString(message))) {
                                JSONObject info = new JSONObject(value);
                                ritInfo.info = info;
                            }
                        }
                    } catch (JSONException ignored) {
                    }
                    ritInfos.add(ritInfo);
                }
            } finally {
                cursor.close();
            }
            // Runs whenever the query returned a cursor, so an empty list is cached too, before
            // the null return below.
            RitListUtil.cacheRitList(ritInfos);
        }
        if (ritInfos.size() == 0) {
            return null;
        }
        JSONArray ritIds = new JSONArray();
        JSONObject ritInfoMap = new JSONObject();
        for (Object next : ritInfos) {
            ToolsRitInfo ritInfo = (ToolsRitInfo) next;
            ritIds.put(ritInfo.rit);
            // If info is null, org.json drops the key, so that rit appears in rit_ids but not in
            // rit_info_map; a repeated rit is listed twice but keeps only its last info.
            ritInfoMap.put(ritInfo.rit, ritInfo.info);
        }
        JSONObject result = new JSONObject();
        result.put("rit_ids", ritIds);
        result.put("rit_info_map", ritInfoMap);
        return result;
    }
}
