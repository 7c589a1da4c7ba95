package com.iab.omid.library.mmadbridge.internal;

import android.webkit.WebView;

/**
 * Loads a prepared javascript: URL into the web view on its handler's thread.
 */
class g$a implements Runnable {

    public final WebView a;

    public final String b;

    public g$a(WebView webView, String script) {
        this.a = webView;
        this.b = script;
    }

    @Override
    public final void run() {
        this.a.loadUrl(this.b);
    }
}
