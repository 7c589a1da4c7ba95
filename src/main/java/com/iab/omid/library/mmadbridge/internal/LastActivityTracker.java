package com.iab.omid.library.mmadbridge.internal;

import com.iab.omid.library.mmadbridge.adsession.AdSession;
import com.iab.omid.library.mmadbridge.publisher.AdSessionStatePublisher;
import com.iab.omid.library.mmadbridge.utils.OmidClock;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public class LastActivityTracker implements ForegroundLifecycle.Listener {

    /**
     * Shared instance built in the static block, with its own ForegroundLifecycle instance.
     */
    public static final LastActivityTracker instance;

    public OmidClock clock;

    public Date lastActivity;

    public boolean notifySessions;

    public ForegroundLifecycle lifecycle;

    public boolean foreground;

    static {
        ForegroundLifecycle lifecycle = new ForegroundLifecycle();
        LastActivityTracker tracker = new LastActivityTracker();
        tracker.clock = new OmidClock();
        tracker.lifecycle = lifecycle;
        instance = tracker;
    }

    // On a switch to foreground, records the time and passes it to each registered session
    @Override
    public final void onForegroundChanged(boolean foreground) {
        // Acts only on a background-to-foreground switch. Repeated foreground calls do nothing
        // because this.foreground holds the last state.
        if (!this.foreground && foreground) {
            this.clock.getClass();
            Date date = new Date();
            Date previous = this.lastActivity;
            // The stored time only moves forward. A clock reading at or before the last one is
            // ignored.
            if (previous == null || date.after(previous)) {
                this.lastActivity = date;
                // The time is recorded even when notifySessions is false, but sessions are told
                // only when it is set.
                if (this.notifySessions) {
                    for (Iterator iterator = Collections.unmodifiableCollection(AdSessionRegistry.instance.activeSessions).iterator(); iterator.hasNext();) {
                        AdSession session = (AdSession) iterator.next();
                        AdSessionStatePublisher publisher = session.publisher;
                        Date last = this.lastActivity;
                        // Each publisher gets its own copy, so it cannot alter the stored Date.
                        publisher.setLastActivity(last != null ? (Date) last.clone() : null);
                    }
                }
            }
        }
        // Stored on every call, so the next call compares against this state.
        this.foreground = foreground;
    }
}
