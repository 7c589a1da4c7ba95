/*
 * Opens the ad preview detail screen for the rit_id found in the incoming JSON, using the activity
 * held in the public field, and returns null on every path.
 */
package com.bytedance.tools.ui.webview.bridge;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.tools.ui.webview.ToolsAdPreviewDetailActivity;
import com.bytedance.tools.ui.webview.ToolsBaseInfoActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolsAdPreviewHandler extends com.bytedance.sdk.a.a.e<JSONObject, JSONObject> {

    /**
     * Must be set before a call; while it is null the input is still checked but no screen opens.
     */
    public ToolsBaseInfoActivity activity;

    @Override
    public final Object b(Object input) throws JSONException {
        JSONObject params = (JSONObject) input;
        if (params == null || !params.has("rit_id")) {
            return null;
        }
        // has() was checked above, so getString does not fail on a missing key here; an empty
        // value still stops the call below.
        String ritId = params.getString("rit_id");
        if (TextUtils.isEmpty(ritId)) {
            return null;
        }
        Activity activity = this.activity;
        if (activity == null) {
            return null;
        }
        Intent intent = new Intent(activity, ToolsAdPreviewDetailActivity.class);
        intent.putExtra("rit_id", ritId);
        activity.startActivity(intent);
        return null;
    }
}
