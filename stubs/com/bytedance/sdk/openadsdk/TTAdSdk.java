// Stand-in for the Pangle/CSJ ad SDK entry point (com.bytedance.sdk.openadsdk.TTAdSdk), which no
// registry serves: init keeps the config, start reports success once init has run, and the ad
// manager creates stand-in TTAdNative loaders (see StandInAdNative).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Bundle;

public final class TTAdSdk {
    private static TTAdManager adManager;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        adManager = new TTAdManager() {
            @Override
            public TTAdNative createAdNative(Context context) {
                return new StandInAdNative(context);
            }

            @Override
            public <T> T getExtra(Class<T> type, Bundle bundle) {
                return null; // the stand-in offers no extras
            }
        };
    }

    public static void start(Callback callback) {
        if (adManager == null) {
            callback.fail(4000, "TTAdSdk.init has not been called");
        } else {
            callback.success();
        }
    }

    /** Null until init has run. */
    public static TTAdManager getAdManager() {
        return adManager;
    }
}
