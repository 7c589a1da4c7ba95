/*
 * Builds a javascript: URL that calls a named method on the page's omidBridge object, then loads
 * it into the given WebView. The call is guarded so nothing runs when window.omidBridge is
 * undefined. Arguments are written inline into the script text, and a null WebView makes the whole
 * call a no-op.
 */
package com.iab.omid.library.mmadbridge.internal;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public class OmidBridge {
    // Calls a method of the page's omidBridge, on the web view's own thread
    public static void callMethod(WebView webView, String method, Object... args) {
        if (webView != null) {
            StringBuilder sb = new StringBuilder(128);
            sb.append("javascript: if(window.omidBridge!==undefined){");
            sb.append("omidBridge");
            sb.append(".");
            sb.append(method);
            sb.append("(");
            if (args.length > 0) {
                for (Object arg : args) {
                    String emptyArg = "\"\"";
                    // A null argument becomes an empty JS string literal, so the argument
                    // positions are kept.
                    if (arg == null) {
                        sb.append(emptyArg);
                    } else if (!(arg instanceof String)) {
                        // A non-string argument is appended by its string form, so 3 becomes 3 and
                        // true becomes true.
                        sb.append(arg);
                    } else {
                        String text = arg.toString();
                        // A string starting with { passes unquoted as an object literal. Any other
                        // string is wrapped in double quotes as is, so abc becomes "abc".
                        if (!text.startsWith("{")) {
                            StringBuilder quoted = new StringBuilder("\"");
                            quoted.append(text);
                            quoted.append("\"");
                            text = quoted.toString();
                        }
                        sb.append(text);
                    }
                    sb.append(",");
                }
                // This drops the trailing comma. For example, args (1, null) with method f give
                // omidBridge.f(1,"").
                sb.setLength(sb.length() - 1);
            }
            sb.append(")}");
            String script = sb.toString();
            Handler handler = webView.getHandler();
            // The URL loads directly when there is no handler or the caller is already on the
            // handler's looper. Otherwise a LoadUrlTask carrying the script is posted to that
            // handler.
            if (handler == null || Looper.myLooper() == handler.getLooper()) {
                webView.loadUrl(script);
            } else {
                handler.post(new LoadUrlTask(webView, script));
            }
        }
    }
}
