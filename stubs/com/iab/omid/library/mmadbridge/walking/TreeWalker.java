// Stand-in for the OMID SDK's tree walker, the engine that measures each ad view's viewability
// on a schedule. It keeps the schedule (started and stopped as the app comes and goes); the
// measuring walk itself is not rebuilt.
package com.iab.omid.library.mmadbridge.walking;

import android.os.Handler;
import android.os.Looper;

public class TreeWalker {

    /** Runs the walks; null while the walker is stopped. */
    public static Handler j;

    /** One walk, which schedules the next while the walker runs. */
    public static final Runnable l = new Runnable() {
        @Override
        public void run() {
            if (TreeWalker.j != null) {
                TreeWalker.j.postDelayed(TreeWalker.l, 200);
            }
        }
    };

    public static void b() {
        if (j == null) {
            j = new Handler(Looper.getMainLooper());
            j.post(l);
        }
    }
}
