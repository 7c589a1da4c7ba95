// Stand-in for the Mintegral SDK's controller singleton (com.mbridge.msdk.foundation.controller.c):
// holds the SDK's context and app id, which only the Mintegral SDK's own init would set, so both
// stay null here.
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public final class c {
    private static final c INSTANCE = new c();

    private Context context;
    private String appId;

    private c() {
    }

    public static c p() {
        return INSTANCE;
    }

    /** The SDK's context. */
    public Context c() {
        return context;
    }

    /** The SDK's app id. */
    public String k() {
        return appId;
    }
}
