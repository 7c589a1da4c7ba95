// Stand-in for the UMeng SDK's debug-log helper (com.umeng.commonsdk.debug.UMLogUtils): makeUrl
// gives the URL as it goes into a log line.
package com.umeng.commonsdk.debug;

public final class UMLogUtils {
    private UMLogUtils() {
    }

    public static String makeUrl(String url) {
        return url;
    }
}
