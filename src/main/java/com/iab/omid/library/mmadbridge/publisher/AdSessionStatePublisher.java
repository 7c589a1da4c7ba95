package com.iab.omid.library.mmadbridge.publisher;

import android.webkit.WebView;

import java.util.Date;

/**
 * Publishes a session's state to the omidBridge script of its web view, which it holds weakly.
 */
public class AdSessionStatePublisher {

    public final com.iab.omid.library.mmadbridge.weakreference.a a_4;

    /**
     * When the app last came to the foreground.
     */
    public Date lastActivity;

    public AdSessionStatePublisher(WebView webView) {
        this.a_4 = new com.iab.omid.library.mmadbridge.weakreference.a(webView);
    }

    public WebView i() {
        return (WebView) this.a_4.get();
    }

    public void e(Date date) {
        this.lastActivity = date;
    }
}
