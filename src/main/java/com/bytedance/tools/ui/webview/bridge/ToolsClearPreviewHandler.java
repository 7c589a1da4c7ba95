package com.bytedance.tools.ui.webview.bridge;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.tools.util.DbUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clears the stored preview_ads of one rit by writing an empty string.
 */
public class ToolsClearPreviewHandler extends com.bytedance.sdk.a.a.e<JSONObject, JSONObject> {

    public Context context;

    @Override
    public final Object b(Object obj) throws JSONException {
        JSONObject jSONObject = (JSONObject) obj;
        JSONObject jSONObject2 = new JSONObject();
        // Null params reply with code 10001, and an empty rit id replies with 10000.
        if (jSONObject == null) {
            jSONObject2.put("code", 10001);
            jSONObject2.put("msg", "params is null");
            return jSONObject2;
        }
        String optString = jSONObject.optString("rit_id");
        if (TextUtils.isEmpty(optString)) {
            jSONObject2.put("code", 10000);
            jSONObject2.put("msg", "ritId is null");
            return jSONObject2;
        }
        // The reply says success before the update runs. Update errors are swallowed and a null
        // context skips the write, so success does not confirm the row changed.
        jSONObject2.put("code", 1);
        jSONObject2.put("msg", "success");
        Context context = this.context;
        if (context != null && !TextUtils.isEmpty(optString)) {
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put("preview_ads", "");
                DbUtil.update(context, "setting_rit", contentValues, "rit=?", new String[]{optString});
            } catch (Throwable unused) {
            }
        }
        return jSONObject2;
    }
}
