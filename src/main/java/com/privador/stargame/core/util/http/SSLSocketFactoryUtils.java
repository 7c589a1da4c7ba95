/*
 * Supplies default TLS checks: createTrustManager initialises a default-algorithm
 * TrustManagerFactory with no key store and returns its first X509 manager, and
 * DefaultHostnameVerifier passes every check to whatever verifier HttpsURLConnection holds at call
 * time.
 */
package com.privador.stargame.core.util.http;

import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * https 证书与主机名校验（使用系统默认规则）
 *
 */
public class SSLSocketFactoryUtils {
    // 创建一个使用系统默认证书链校验的证书信任管理器。
    public static X509TrustManager createTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            // Null is returned here and in the catch, so callers must handle a null manager.
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**使用系统默认规则的 HostnameVerifier*/
    public static class DefaultHostnameVerifier implements HostnameVerifier {
        public final boolean verify(String hostname, SSLSession session) {
            // The default verifier is looked up on each call, so a later change to it applies here
            // too.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
