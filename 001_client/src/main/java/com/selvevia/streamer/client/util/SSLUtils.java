/*
 * Replaces the JVM-wide HttpsURLConnection defaults with a socket factory whose trust manager
 * accepts any certificate chain and a hostname verifier that accepts any host. The change applies
 * to each HttpsURLConnection created afterwards that does not set its own factory or verifier, and
 * nothing here restores the earlier defaults.
 */
package com.selvevia.streamer.client.util;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * SSL utility class
 */
public final class SSLUtils {

	private SSLUtils() { }

	public static final void disablesslverification() {
		try {
			// Create a trust manager that does not validate certificate chains
			final SSLContext sslctx = SSLContext.getInstance( "SSL" );
			// If getInstance or init throws, the empty catch swallows the exception and the method
			// returns with neither default changed, giving the caller no sign of it.
			sslctx.init( null, // Key manager
						 new TrustManager[] { new AllTrustingManager() },
						 new SecureRandom() ) ;

			// Install the all-trusting trust manager and host name verifier
			HttpsURLConnection.setDefaultSSLSocketFactory( sslctx.getSocketFactory()) ;
			HttpsURLConnection.setDefaultHostnameVerifier( new AllTrustingHostnameVerifier() ) ;
		} catch ( NoSuchAlgorithmException | KeyManagementException e ) { } // ignore
	}

	/**
	 * Both check methods return without throwing, which is how a trust manager signals that it
	 * accepts a chain.
	 */
	final private static class AllTrustingManager implements X509TrustManager {
		@Override
		public final void checkClientTrusted( final X509Certificate[] certs , final String s ) throws CertificateException { }
		@Override
		public final void checkServerTrusted( final X509Certificate[] certs , final String s ) throws CertificateException { }
		@Override
		public final X509Certificate[] getAcceptedIssuers() {
			return null ;
		}
	}

	final private static class AllTrustingHostnameVerifier implements HostnameVerifier {
		@Override public final boolean verify( final String s , final SSLSession sslSession ) { return true ; }
	}

}
