/*
 * Stand-in for the com.sun.net.ssl package that left the JDK in Java 13: only the members that
 * JcUSslUtilities calls, handing the work on to javax.net.ssl.
 */
package com.sun.net.ssl;

import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLSocketFactory;

/** The static defaults are javax.net.ssl.HttpsURLConnection's, which the JDK's https connections use. */
public abstract class HttpsURLConnection extends HttpURLConnection {
	protected SSLSocketFactory	mSslSocketFactory;
	protected HostnameVerifier	mHostnameVerifier;

	protected HttpsURLConnection(final URL pUrl) {
		super(pUrl);
	}

	/** The verifier is asked with the URL's host and the host of the session's peer. */
	public static void setDefaultHostnameVerifier(final HostnameVerifier pVerifier) {
		javax.net.ssl.HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> pVerifier.verify(host, session.getPeerHost()));
	}

	public static void setDefaultSSLSocketFactory(final SSLSocketFactory pFactory) {
		javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(pFactory);
	}

	public void setSSLSocketFactory(final SSLSocketFactory pFactory) {
		mSslSocketFactory = pFactory;
	}

	public void setHostnameVerifier(final HostnameVerifier pVerifier) {
		mHostnameVerifier = pVerifier;
	}
}
