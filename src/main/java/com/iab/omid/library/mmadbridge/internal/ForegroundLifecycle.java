/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks. A started
 * activity marks it foreground, and a stopped activity re-checks the process importance. Each real
 * change updates the public foreground flag. Only while enabled is true does a change then call
 * the overridable onForegroundChanged hook first and the listener second. Subclasses can widen the
 * foreground test by overriding hasFocusedView, while every other lifecycle callback is final and
 * empty.
 */
package com.iab.omid.library.mmadbridge.internal;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ForegroundLifecycle implements Application.ActivityLifecycleCallbacks {

    /**
     * When enabled is false, foreground still tracks the state but no one is notified.
     */
    public boolean enabled;

    /**
     * The last computed state starts false, so the first onActivityStarted always counts as a
     * change.
     */
    public boolean foreground;

    /**
     * This listener is optional, and when it is null only the external notification is skipped.
     */
    public Listener listener;

    public interface Listener {
        void onForegroundChanged(boolean foreground);
    }

    /**
     * This extra test is read only by onActivityStopped. Overriding it to return true keeps the
     * state foreground even when the process is not IMPORTANCE_FOREGROUND.
     */
    public boolean hasFocusedView() {
        return false;
    }

    public void onForegroundChanged(boolean foreground) {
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
        // The guard stops repeated starts from several activities from firing duplicate
        // notifications.
        if (!this.foreground) {
            this.foreground = true;
            if (this.enabled) {
                onForegroundChanged(true);
                // The field is read once, so the null check and the call use the same reference.
                Listener listener = this.listener;
                if (listener != null) {
                    listener.onForegroundChanged(true);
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
        // The process also counts as foreground while hasFocusedView() reports focus, which the
        // base class never does.
        if (runningAppProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && !hasFocusedView()) {
            foreground = false;
        }
        // Only a change is applied. For example, if importance is still IMPORTANCE_FOREGROUND,
        // foreground stays true and nobody is notified.
        if (this.foreground != foreground) {
            this.foreground = foreground;
            if (this.enabled) {
                onForegroundChanged(foreground);
                Listener listener = this.listener;
                if (listener != null) {
                    listener.onForegroundChanged(foreground);
                }
            }
        }
    }
}
