package com.iab.omid.library.mmadbridge.adsession;

import android.view.View;

import com.iab.omid.library.mmadbridge.publisher.AdSessionStatePublisher;

/**
 * An ad session: its ad view, held weakly, and the publisher that talks to its web view.
 */
public class a {

    public final com.iab.omid.library.mmadbridge.weakreference.a d;

    public final AdSessionStatePublisher e;

    public a(View adView, AdSessionStatePublisher publisher) {
        this.d = new com.iab.omid.library.mmadbridge.weakreference.a(adView);
        this.e = publisher;
    }
}
