// Stand-in for the Kuaishou ad SDK's logger (com.kwad.sdk.core.d.c): d logs at debug level through
// android.util.Log.
package com.kwad.sdk.core.d;

import android.util.Log;

public final class c {
    private c() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
