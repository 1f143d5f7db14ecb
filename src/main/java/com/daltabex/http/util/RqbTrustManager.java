/*
 * Builds an SSLSocketFactory that trusts only one X.509 certificate read from an Android raw
 * resource. init must run first to store the application context; until it has, getInstance throws
 * NullPointerException, and after that it lazily creates the single instance. getSSLSocketFactory
 * loads the certificate into an empty KeyStore and builds trust managers from it. It wraps the
 * first one so a rejected certificate chain has its stack trace printed before the exception is
 * rethrown, then initialises a TLS context with the wrapper.
 */
package com.daltabex.http.util;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class RqbTrustManager {
    private static RqbTrustManager instance;
    /**
     * Application context kept statically so the singleton can open raw resources; each init call
     * replaces it.
     */
    private static Context context;

    public static void init(@NonNull Application application) {
        context = application.getApplicationContext();
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized RqbTrustManager getInstance() throws NullPointerException {
        if (instance == null) {
            if (context == null) {
                throw new NullPointerException("RqbTrustManager has not been initialized, please call RqbTrustManager.init(context) method to initialize");
            }
            instance = new RqbTrustManager();
        }
        return instance;
    }

    private TrustManager[] getWrappedTrustManagers(TrustManager[] trustManagers) {
        // Only the first trust manager is wrapped; a trust manager of any other type would fail
        // this cast with ClassCastException.
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];
        return new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return originalTrustManager.getAcceptedIssuers();
                    }

                    @Override
                    public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        try {
                            originalTrustManager.checkClientTrusted(certs, authType);
                        } catch (CertificateException e) {
                            e.printStackTrace();
                            throw e;
                        }
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                        try {
                            // The wrapper only adds logging: the original manager decides, and its
                            // exception is rethrown so the handshake still fails.
                            originalTrustManager.checkServerTrusted(certs, authType);
                        } catch (CertificateException e) {
                            e.printStackTrace();
                            throw e;
                        }
                    }
                }
        };
    }

    public SSLSocketFactory getSSLSocketFactory(String keyStoreType, int certificateId) throws CertificateException, KeyStoreException, IOException, NoSuchAlgorithmException, KeyManagementException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        // certificateId is a raw resource id; the stream is closed once the certificate is parsed.
        InputStream inputStream = context.getResources().openRawResource(certificateId);
        Certificate certificate = certificateFactory.generateCertificate(inputStream);
        inputStream.close();
        // A null or empty type selects the platform default keystore type.
        String keyStoreTypeDefault = keyStoreType == null || keyStoreType.length() == 0 ? KeyStore.getDefaultType() : keyStoreType;
        KeyStore keyStore = KeyStore.getInstance(keyStoreTypeDefault);
        // Loading with a null stream creates an empty keystore, which must happen before entries
        // can be set.
        keyStore.load(null, null);
        // The single certificate is stored under the alias "ca", so it becomes the only trusted
        // anchor.
        keyStore.setCertificateEntry("ca", certificate);

        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm);
        trustManagerFactory.init(keyStore);
        TrustManager[] wrappedTrustManagers = getWrappedTrustManagers(trustManagerFactory.getTrustManagers());
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // No key managers means no client certificate is offered, and a null SecureRandom uses the
        // default source.
        sslContext.init(null, wrappedTrustManagers, null);
        return sslContext.getSocketFactory();
    }
}
