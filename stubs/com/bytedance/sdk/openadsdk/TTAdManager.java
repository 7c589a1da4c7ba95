// Stand-in for the Pangle/CSJ ad SDK's ad manager (com.bytedance.sdk.openadsdk.TTAdManager).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Bundle;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);

    <T> T getExtra(Class<T> type, Bundle bundle);
}
