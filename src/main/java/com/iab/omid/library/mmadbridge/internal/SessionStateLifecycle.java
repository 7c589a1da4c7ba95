package com.iab.omid.library.mmadbridge.internal;

import android.view.View;

import com.iab.omid.library.mmadbridge.adsession.AdSession;
import com.iab.omid.library.mmadbridge.publisher.AdSessionStatePublisher;

import java.util.Collections;
import java.util.Iterator;

public class SessionStateLifecycle extends ForegroundLifecycle {

    public static final SessionStateLifecycle instance = new SessionStateLifecycle();

    @Override
    public final void onForegroundChanged(boolean foreground) {
        // State changes go to all sessions. Focus is checked in the active ones.
        for (Iterator iterator = Collections.unmodifiableCollection(AdSessionRegistry.instance.allSessions).iterator(); iterator.hasNext();) {
            AdSession session = (AdSession) iterator.next();
            AdSessionStatePublisher publisher = session.publisher;
            // Sessions whose publisher no longer holds its web view get no message.
            if (publisher.webViewRef.get() != null) {
                String state = foreground ? "foregrounded" : "backgrounded";
                OmidBridge.callMethod(publisher.getWebView(), "setState", state);
            }
        }
    }

    // True when any registered session's view has window focus
    @Override
    public final boolean hasFocusedView() {
        // A view already collected, or one without window focus, counts as unfocused. The first
        // focused view ends the search.
        for (Iterator iterator = Collections.unmodifiableCollection(AdSessionRegistry.instance.activeSessions).iterator(); iterator.hasNext();) {
            AdSession session = (AdSession) iterator.next();
            View view = session.adView.get();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }
}
