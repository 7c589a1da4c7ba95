package com.iab.omid.library.mmadbridge.internal;

import com.iab.omid.library.mmadbridge.publisher.AdSessionStatePublisher;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public class a implements d.a {

    /**
     * Shared instance built in the static block, with its own d lifecycle instance.
     */
    public static final a f;

    public com.iab.omid.library.mmadbridge.utils.f a;

    public Date b;

    public boolean c_3;

    public d d;

    public boolean e;

    static {
        d lifecycle = new d();
        a instance = new a();
        instance.a = new com.iab.omid.library.mmadbridge.utils.f();
        instance.d = lifecycle;
        f = instance;
    }

    // On a switch to foreground, records the time and passes it to each registered session
    @Override
    public final void a(boolean foreground) {
        // Acts only on a background-to-foreground switch. Repeated foreground calls do nothing
        // because e holds the last state.
        if (!this.e && foreground) {
            this.a.getClass();
            Date date = new Date();
            Date previous = this.b;
            // The stored time only moves forward. A clock reading at or before the last one is
            // ignored.
            if (previous == null || date.after(previous)) {
                this.b = date;
                // The time is recorded even when c_3 is false, but sessions are told only when it
                // is set.
                if (this.c_3) {
                    for (Iterator iterator = Collections.unmodifiableCollection(c.c.b).iterator(); iterator.hasNext();) {
                        com.iab.omid.library.mmadbridge.adsession.a session = (com.iab.omid.library.mmadbridge.adsession.a) iterator.next();
                        AdSessionStatePublisher publisher = session.e;
                        Date last = this.b;
                        // Each publisher gets its own copy, so it cannot alter the stored Date.
                        publisher.e(last != null ? (Date) last.clone() : null);
                    }
                }
            }
        }
        // Stored on every call, so the next call compares against this state.
        this.e = foreground;
    }
}
