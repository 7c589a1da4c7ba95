package com.iab.omid.library.mmadbridge.adsession;

import android.view.View;

import com.iab.omid.library.mmadbridge.publisher.AdSessionStatePublisher;
import com.iab.omid.library.mmadbridge.weakreference.ViewReference;

/**
 * An ad session: its ad view, held weakly, and the publisher that talks to its web view.
 */
public class AdSession {

    public final ViewReference adView;

    public final AdSessionStatePublisher publisher;

    public AdSession(View adView, AdSessionStatePublisher publisher) {
        this.adView = new ViewReference(adView);
        this.publisher = publisher;
    }
}
