package com.iab.omid.library.mmadbridge.internal;

import android.os.Handler;

import com.iab.omid.library.mmadbridge.walking.TreeWalker;

public class h implements d.a, com.iab.omid.library.mmadbridge.devicevolume.c {

    public static h e;

    public com.iab.omid.library.mmadbridge.devicevolume.d c;

    public final com.iab.omid.library.mmadbridge.devicevolume.b b;

    /**
     * Last device volume set by the volume observer. It is 0 until the first change.
     */
    public float a = 0.0f;

    public c d;

    public h(com.iab.omid.library.mmadbridge.devicevolume.e volumeProvider, com.iab.omid.library.mmadbridge.devicevolume.b volumeBroadcaster) {
        this.b = volumeBroadcaster;
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static h b() {
        if (e == null) {
            com.iab.omid.library.mmadbridge.devicevolume.b broadcaster = new com.iab.omid.library.mmadbridge.devicevolume.b();
            com.iab.omid.library.mmadbridge.devicevolume.e provider = new com.iab.omid.library.mmadbridge.devicevolume.e();
            e = new h(provider, broadcaster);
        }
        return e;
    }

    // Starts the tree walker in foreground, stops its pending callbacks in background
    @Override
    public final void a(boolean foreground) {
        // Foreground starts the tree walker. Background stops its pending callback.
        if (foreground) {
            TreeWalker.h_3.getClass();
            TreeWalker.b();
            return;
        }
        TreeWalker.h_3.getClass();
        Handler handler = TreeWalker.j;
        if (handler != null) {
            handler.removeCallbacks(TreeWalker.l);
            // Clearing the handler stops further walks until the next foreground call.
            TreeWalker.j = null;
        }
    }
}
