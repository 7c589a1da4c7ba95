/*
 * Runnable that marks a crash JSON object with upload_scene "direct" and posts it to the crash
 * endpoint, ignoring the upload result.
 */
package com.bytedance.apm.core.upload;

import com.bytedance.apm.core.AppInfoHolder;

import org.json.JSONException;
import org.json.JSONObject;

class CrashUploadTask implements Runnable {
    public final JSONObject json;

    public CrashUploadTask(final JSONObject json) {
        this.json = json;
    }

    @Override
    public final void run() {
        final JSONObject json = this.json;
        AppInfoHolder.config.ensureInitialized();
        try {
            // A JSONException is only printed; the upload still goes ahead without the marker.
            json.put("upload_scene", "direct");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CrashUploader.upload("https://apmplus.volces.com/apm/collect/crash", json.toString(), true);
    }
}
