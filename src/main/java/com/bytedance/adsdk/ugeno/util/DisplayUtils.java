/*
 * Converts px to dp by dividing by screen density and rounding: 75 px at density 2.0 gives 38.
 */
package com.bytedance.adsdk.ugeno.util;

import android.content.Context;

public class DisplayUtils {

    public static int pxToDp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
