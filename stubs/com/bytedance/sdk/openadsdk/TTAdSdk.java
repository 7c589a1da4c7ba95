// Stand-in for the Pangle (CSJ) ad SDK's entry point: init keeps the config, start reports the
// outcome on the main looper (success once init has run with an app id), getAdManager hands out
// the manager that creates ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdConfig config;
    private static final TTAdManager adManager = new TTAdManager();

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        TTAdConfig started = config;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started == null) {
                callback.fail(4000, "TTAdSdk.init has not been called");
            } else if (started.getAppId() == null || started.getAppId().isEmpty()) {
                callback.fail(4001, "app id is empty");
            } else {
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
