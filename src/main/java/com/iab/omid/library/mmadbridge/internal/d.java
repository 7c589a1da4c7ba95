package com.iab.omid.library.mmadbridge.internal;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

/**
 * Derives foreground state from activity callbacks and tells the subclass hook, then the listener,
 * when it changes.
 */
public class d implements Application.ActivityLifecycleCallbacks {

    /**
     * When a is false, b still tracks the state but no one is notified.
     */
    public boolean a;

    public boolean b;

    public a c_3;

    public interface a {
        void a(boolean foreground);
    }

    public boolean b() {
        return false;
    }

    public void a(boolean foreground) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Any started activity means foreground. Only the first start after a background state
        // notifies.
        if (!this.b) {
            this.b = true;
            if (this.a) {
                // The subclass hook runs before the listener in both transitions.
                a(true);
                a listener = this.c_3;
                if (listener != null) {
                    listener.a(true);
                }
            }
        }
    }

    // Re-evaluates the foreground state from process importance or window focus
    @Override
    public final void onActivityStopped(Activity activity) {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        boolean foreground = true;
        // Importance 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. The process also counts
        // as foreground while b() reports focus, which the base class never does.
        if (runningAppProcessInfo.importance != 100 && !b()) {
            foreground = false;
        }
        if (this.b != foreground) {
            this.b = foreground;
            if (this.a) {
                a(foreground);
                a listener = this.c_3;
                if (listener != null) {
                    listener.a(foreground);
                }
            }
        }
    }
}
