package com.iab.omid.library.mmadbridge.internal;

import android.view.View;

import com.iab.omid.library.mmadbridge.publisher.AdSessionStatePublisher;

import java.util.Collections;
import java.util.Iterator;

public class b extends d {

    public static final b d = new b();

    @Override
    public final void a(boolean foreground) {
        // State changes go to sessions in c.c.a. Focus is checked in c.c.b.
        for (Iterator iterator = Collections.unmodifiableCollection(c.c.a).iterator(); iterator.hasNext();) {
            com.iab.omid.library.mmadbridge.adsession.a session = (com.iab.omid.library.mmadbridge.adsession.a) iterator.next();
            AdSessionStatePublisher publisher = session.e;
            // Sessions whose publisher no longer holds a_4 get no message.
            if (publisher.a_4.get() != null) {
                String state = foreground ? "foregrounded" : "backgrounded";
                g.a(publisher.i(), "setState", state);
            }
        }
    }

    // True when any registered session's view has window focus
    @Override
    public final boolean b() {
        // A view already collected, or one without window focus, counts as unfocused. The first
        // focused view ends the search.
        for (Iterator iterator = Collections.unmodifiableCollection(c.c.b).iterator(); iterator.hasNext();) {
            com.iab.omid.library.mmadbridge.adsession.a session = (com.iab.omid.library.mmadbridge.adsession.a) iterator.next();
            View view = session.d.get();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }
}
