package com.iab.omid.library.mmadbridge.publisher;

import android.webkit.WebView;

import com.iab.omid.library.mmadbridge.weakreference.ViewReference;

import java.util.Date;

/**
 * Publishes a session's state to the omidBridge script of its web view, which it holds weakly.
 */
public class AdSessionStatePublisher {

    public final ViewReference webViewRef;

    /**
     * When the app last came to the foreground.
     */
    public Date lastActivity;

    public AdSessionStatePublisher(WebView webView) {
        this.webViewRef = new ViewReference(webView);
    }

    public WebView getWebView() {
        return (WebView) this.webViewRef.get();
    }

    public void setLastActivity(Date date) {
        this.lastActivity = date;
    }
}
