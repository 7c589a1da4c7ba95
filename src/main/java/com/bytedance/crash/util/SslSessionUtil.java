/*
 * Turns on TLS session tickets for the given socket through the platform SSLSockets helper.
 */
package com.bytedance.crash.util;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public abstract class SslSessionUtil {

    public static void enableSessionTickets(SSLSocket sslSocket) {
        SSLSockets.setUseSessionTickets(sslSocket, true);
    }
}
