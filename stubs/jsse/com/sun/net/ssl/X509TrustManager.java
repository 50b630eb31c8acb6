/*
 * Stand-in for the com.sun.net.ssl package that left the JDK in Java 13: only the members that
 * JcUSslUtilities calls, handing the work on to javax.net.ssl.
 */
package com.sun.net.ssl;

import java.security.cert.X509Certificate;

public interface X509TrustManager extends TrustManager {
	X509Certificate[] getAcceptedIssuers();

	boolean isClientTrusted(X509Certificate[] pChain);

	boolean isServerTrusted(X509Certificate[] pChain);
}
