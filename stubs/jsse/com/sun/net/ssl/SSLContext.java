/*
 * Stand-in for the com.sun.net.ssl package that left the JDK in Java 13: only the members that
 * JcUSslUtilities calls, handing the work on to javax.net.ssl.
 */
package com.sun.net.ssl;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLSocketFactory;

/** Backed by a javax.net.ssl.SSLContext whose trust managers ask the given com.sun.net.ssl ones. */
public class SSLContext {
	private final javax.net.ssl.SSLContext mContext;

	private SSLContext(final javax.net.ssl.SSLContext pContext) {
		mContext = pContext;
	}

	public static SSLContext getInstance(final String pProtocol) throws NoSuchAlgorithmException {
		return new SSLContext(javax.net.ssl.SSLContext.getInstance(pProtocol));
	}

	/**
	 * The key managers here are javax.net.ssl ones and go straight to the javax context, unlike
	 * the real com.sun.net.ssl SSLContext, whose init takes com.sun.net.ssl key managers.
	 */
	public final void init(final KeyManager[] pKeyManagers, final TrustManager[] pTrustManagers, final SecureRandom pRandom) throws KeyManagementException {
		javax.net.ssl.TrustManager[] trustManagers = null;
		if (pTrustManagers != null) {
			trustManagers = new javax.net.ssl.TrustManager[pTrustManagers.length];
			for (int i = 0; i < pTrustManagers.length; i++) trustManagers[i] = wrap((X509TrustManager) pTrustManagers[i]);
		}
		mContext.init(pKeyManagers, trustManagers, pRandom);
	}

	public final SSLSocketFactory getSocketFactory() {
		return mContext.getSocketFactory();
	}

	private static javax.net.ssl.X509TrustManager wrap(final X509TrustManager pTrustManager) {
		return new javax.net.ssl.X509TrustManager() {
			@Override public X509Certificate[] getAcceptedIssuers() { return pTrustManager.getAcceptedIssuers(); }
			@Override public void checkClientTrusted(final X509Certificate[] pChain, final String pAuthType) throws CertificateException {
				if (!pTrustManager.isClientTrusted(pChain)) throw new CertificateException("Client certificate not trusted");
			}
			@Override public void checkServerTrusted(final X509Certificate[] pChain, final String pAuthType) throws CertificateException {
				if (!pTrustManager.isServerTrusted(pChain)) throw new CertificateException("Server certificate not trusted");
			}
		};
	}
}
