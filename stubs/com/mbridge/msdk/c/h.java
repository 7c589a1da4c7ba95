// Stand-in for the Mintegral SDK's settings manager (com.mbridge.msdk.c.h): one settings object
// (g) per app id.
package com.mbridge.msdk.c;

import java.util.HashMap;
import java.util.Map;

public class h {
    private final Map<String, g> settings = new HashMap<>();

    public synchronized g b(String appId) {
        g s = settings.get(appId);
        if (s == null) {
            s = new g();
            settings.put(appId, s);
        }
        return s;
    }
}
