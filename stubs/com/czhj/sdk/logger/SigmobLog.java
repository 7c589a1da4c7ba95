// Stand-in for the Sigmob SDK's logger (com.czhj.sdk.logger.SigmobLog): e logs an error through
// android.util.Log.
package com.czhj.sdk.logger;

import android.util.Log;

public final class SigmobLog {
    private SigmobLog() {
    }

    public static void e(String msg) {
        Log.e("SigmobLog", msg);
    }
}
