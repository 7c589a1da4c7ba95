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

/**
 * Lists the rits stored in setting_rit in ascending order and caches the parsed list.
 */
public class ToolsRitListHandler extends com.bytedance.sdk.a.a.e<JSONObject, JSONObject> {

    public Context context;

    @Override
    public final Object b(Object obj) throws JSONException {
        JSONObject jSONObject = (JSONObject) obj;
        if (this.context == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        Cursor cursor = DbUtil.query(this.context, "setting_rit", new String[]{"rit", "value"}, null, null, "rit ASC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    ToolsRitInfo toolsRitInfo = new ToolsRitInfo();
                    toolsRitInfo.rit = cursor.getString(cursor.getColumnIndex("rit"));
                    String string = cursor.getString(cursor.getColumnIndex("value"));
                    // info is attached only when the stored value is JSON whose "message" decodes
                    // to a non-empty string. Otherwise the rit is still listed, just without info.
                    try {
                        JSONObject jSONObject2 = new JSONObject(string);
                        if (jSONObject2.has("message")) {
                            String optString = jSONObject2.optString("message");
                            if (!TextUtils.isEmpty(JsonStringUtil.decodeJsonString(optString))) {
                                JSONObject jSONObject3 = new JSONObject(string);
                                toolsRitInfo.info = jSONObject3;
                            }
                        }
                    } catch (JSONException e) {
                    }
                    arrayList.add(toolsRitInfo);
                }
            } finally {
                // Closed in finally so that a failing row does not leak the cursor.
                cursor.close();
            }
            RitListUtil.cacheRitList(arrayList);
        }
        // No rows, or no cursor at all, returns null rather than empty arrays.
        if (arrayList.size() == 0) {
            return null;
        }
        JSONArray jSONArray = new JSONArray();
        JSONObject jSONObject4 = new JSONObject();
        for (Object next : arrayList) {
            ToolsRitInfo toolsRitInfo2 = (ToolsRitInfo) next;
            jSONArray.put(toolsRitInfo2.rit);
            // Putting a null info removes the key, so such rits appear in rit_ids but not in
            // rit_info_map.
            jSONObject4.put(toolsRitInfo2.rit, toolsRitInfo2.info);
        }
        JSONObject jSONObject5 = new JSONObject();
        jSONObject5.put("rit_ids", jSONArray);
        jSONObject5.put("rit_info_map", jSONObject4);
        return jSONObject5;
    }
}
