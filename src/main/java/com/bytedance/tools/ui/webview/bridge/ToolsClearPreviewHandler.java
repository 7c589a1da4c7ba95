/*
 * Clears the stored preview ads for one rit_id by blanking its preview_ads column in the
 * setting_rit table, and answers with a code and message object.
 */
package com.bytedance.tools.ui.webview.bridge;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.tools.util.DbUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolsClearPreviewHandler extends com.bytedance.sdk.a.a.e<JSONObject, JSONObject> {

    public Context context;

    @Override
    public final Object b(Object input) throws JSONException {
        JSONObject params = (JSONObject) input;
        JSONObject reply = new JSONObject();
        if (params == null) {
            // Error codes: 10001 for missing params, 10000 for an empty or absent rit_id
            // (optString gives "" when the key is missing); 1 means success.
            reply.put("code", 10001);
            reply.put("msg", "params is null");
            return reply;
        }
        String ritId = params.optString("rit_id");
        if (TextUtils.isEmpty(ritId)) {
            reply.put("code", 10000);
            reply.put("msg", "ritId is null");
            return reply;
        }
        // Success is written before the update, so the reply says success even when the context is
        // null or the update throws, since any Throwable is swallowed.
        reply.put("code", 1);
        reply.put("msg", "success");
        Context context = this.context;
        if (context != null && !TextUtils.isEmpty(ritId)) {
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put("preview_ads", "");
                DbUtil.update(context, "setting_rit", contentValues, "rit=?", new String[]{ritId});
            } catch (Throwable ignored) {
            }
        }
        return reply;
    }
}
