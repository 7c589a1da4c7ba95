// Stand-in for the Pangle ad SDK's entry point.
package com.bytedance.sdk.openadsdk;

import android.os.Bundle;

public final class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager() {
        // The stand-in offers no extras to plug-ins.
        @Override
        public <T> T getExtra(Class<T> type, Bundle params) {
            return null;
        }
    };

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
