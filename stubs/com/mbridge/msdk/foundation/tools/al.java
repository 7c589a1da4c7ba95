// Stand-in for the Mintegral SDK's dimension helper (com.mbridge.msdk.foundation.tools.al):
// dp to px, with the system metrics when no context is given.
package com.mbridge.msdk.foundation.tools;

import android.content.Context;
import android.content.res.Resources;

public final class al {
    private al() {
    }

    public static int a(Context context, float dp) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        return (int) (dp * res.getDisplayMetrics().density + 0.5f);
    }
}
