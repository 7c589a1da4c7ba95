// Stand-in for the Sigmob SDK's MRAID bridge (com.sigmob.sdk.mraid2.c): a hands a script to the
// ad's WebView.
package com.sigmob.sdk.mraid2;

import android.webkit.WebView;

public class c {
    private final WebView webView;

    public c(WebView webView) {
        this.webView = webView;
    }

    public void a(String script) {
        webView.evaluateJavascript(script, null);
    }
}
