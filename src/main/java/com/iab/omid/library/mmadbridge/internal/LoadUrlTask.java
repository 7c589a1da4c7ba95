/*
 * Defers WebView.loadUrl of one fixed string into a Runnable, so the load runs on whatever thread
 * executes it.
 */
package com.iab.omid.library.mmadbridge.internal;

import android.webkit.WebView;

class LoadUrlTask implements Runnable {

    public final WebView webView;

    public final String script;

    public LoadUrlTask(WebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public final void run() {
        this.webView.loadUrl(this.script);
    }
}
