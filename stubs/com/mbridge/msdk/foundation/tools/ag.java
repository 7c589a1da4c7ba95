// Stand-in for the Mintegral SDK's logger (com.mbridge.msdk.foundation.tools.ag): a logs at debug,
// b at info level, through android.util.Log.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class ag {
    private ag() {
    }

    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void b(String tag, String msg) {
        Log.i(tag, msg);
    }
}
