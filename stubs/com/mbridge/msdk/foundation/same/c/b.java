// Stand-in for the Mintegral SDK's per-process helper that takes the app context
// (com.mbridge.msdk.foundation.same.c.b): a(context) gives the one instance.
package com.mbridge.msdk.foundation.same.c;

import android.content.Context;

public final class b {
    private static b instance;
    private final Context context;

    private b(Context context) {
        this.context = context;
    }

    public static synchronized b a(Context context) {
        if (instance == null) {
            instance = new b(context != null ? context.getApplicationContext() : null);
        }
        return instance;
    }
}
