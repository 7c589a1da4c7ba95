// Stand-in for the Pangle ad SDK's video logger: writes to the Android log.
package com.bykv.vk.openvk.component.video.api.log;

import android.util.Log;

public class VideoLogger {

    public static void error(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
