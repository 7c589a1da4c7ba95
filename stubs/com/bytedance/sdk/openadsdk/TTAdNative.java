// Stand-in for the Pangle (CSJ) ad SDK's ad loader, made by TTAdManager.createAdNative; the
// load calls are added with the ad work.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdNative {
    protected final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }
}
