// Stand-in for the Pangle ad SDK's ad manager.
package com.bytedance.sdk.openadsdk;

import android.os.Bundle;

public interface TTAdManager {

    /** An extra object the SDK offers to plug-ins, picked by type and params; null when none. */
    <T> T getExtra(Class<T> type, Bundle params);
}
