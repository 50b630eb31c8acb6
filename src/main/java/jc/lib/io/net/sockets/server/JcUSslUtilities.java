/*
 * Makes HTTPS connections accept any server certificate chain and any hostname, for whichever of
 * three SSL libraries the java.protocol.handler.pkgs system property selects.
 * getSSLProtocolLibrary() reads that property through ESslLibrary.resolve, and trustAllHostnames,
 * trustAllHttpsCertificates and createSocketFactory switch on the result to set that library's
 * static defaults or build its socket factory. The trustAll overloads act on one given connection
 * instead, picking the library from the connection's declared type. Each socket factory comes from
 * an "SSL" context initialised with no key managers, one of the nested trust managers and a new
 * SecureRandom.
 */
package jc.lib.io.net.sockets.server;

import com.sun.net.ssl.HostnameVerifier;
import com.sun.net.ssl.HttpsURLConnection;
import com.sun.net.ssl.X509TrustManager;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import org.openjsse.com.sun.net.ssl.SSLContext;
import org.openjsse.com.sun.net.ssl.TrustManager;

public final class JcUSslUtilities {


	// BOOKMARK -----------------------------------------------------------------------------------
	// Special type of SSL Libraries and its utility methods

	/** System property java.protocol.handler.pkgs */
	public static String getSystemProcotolHandler() { return System.getProperty("java.protocol.handler.pkgs");	}

	/**
	 * The property is read again on every call, so changing it at runtime changes which library
	 * later calls pick.
	 */
	public static ESslLibrary getSSLProtocolLibrary() { return ESslLibrary.getSystemSpec(); }

	/** Detects the loaded protocol handler library from a given HttpsURLConnection, a generalized SSL methods "killer" */
	public static ESslLibrary getSSLProtocolLibrary(final HttpsURLConnection pConnection) {
		// Overloads are chosen at compile time from the argument's declared type; the connection
		// object is never read, so the answer depends only on which HttpsURLConnection class the
		// caller's variable has.
		return ESslLibrary.COM_SUN_NET_SSL;
	}
	public static ESslLibrary getSSLProtocolLibrary(final javax.net.ssl.HttpsURLConnection pConnection) {
		return ESslLibrary.JAVAX_NET_SSL;
	}
	public static ESslLibrary getSSLProtocolLibrary(final org.openjsse.com.sun.net.ssl.HttpsURLConnection pConnection) { return ESslLibrary.ORG_OPENJSSE_COM_SUN_NET_SSL; }

	/**
	 * Trust any / all hostnames while connecting to a https host (either java.net.ssl or com.sun.net.ssl)
	 */
	public static void trustAllHostnames() {
		// Only the selected library's static default verifier is replaced; the other two libraries
		// keep theirs.
		switch (getSSLProtocolLibrary()) {
		case COM_SUN_NET_SSL:
			HttpsURLConnection.setDefaultHostnameVerifier(new FakeHostnameVerifier_COM_SUN_NET_SSL());
			break;
		case ORG_OPENJSSE_COM_SUN_NET_SSL:
			org.openjsse.com.sun.net.ssl.HttpsURLConnection.setDefaultHostnameVerifier(new FakeHostnameVerifier_ORG_OPENJSSE_COM_SUN_NET_SSL());
			break;
		case JAVAX_NET_SSL:
		// The default label shares the javax branch, matching the fallback that resolve uses for
		// null and unknown property values.
		default:
			javax.net.ssl.HttpsURLConnection.setDefaultHostnameVerifier(new FakeHostnameVerifier_JAVAX_NET_SSL());
			break;
		}
	}

	// BOOKMARK -----------------------------------------------------------------------------------
	// Certificates + TrustManager.

	/**
	 * Trust every server - don't check for any certificate
	 */
	public static void trustAllHttpsCertificates() throws NoSuchAlgorithmException, KeyManagementException {

		// The factory is built before the switch, so if it throws NoSuchAlgorithmException or
		// KeyManagementException no library default has been changed.
		final SSLSocketFactory socketFactory = createSocketFactory();
		switch (getSSLProtocolLibrary()) {
		case COM_SUN_NET_SSL:
			HttpsURLConnection.setDefaultSSLSocketFactory(socketFactory);
			break;
		case ORG_OPENJSSE_COM_SUN_NET_SSL:
			org.openjsse.com.sun.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(socketFactory);
			break;
		case JAVAX_NET_SSL:
		default:
			javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(socketFactory);
			break;
		}
	}



	public static SSLSocketFactory createSocketFactory() throws NoSuchAlgorithmException, KeyManagementException {
		switch (getSSLProtocolLibrary()) {
		case COM_SUN_NET_SSL:
			return createSocketFactory_COM_SUN_NET_SSL();
		case ORG_OPENJSSE_COM_SUN_NET_SSL:
			return createSocketFactory_JAVAX_NET_SSL(); // TODO works?
		case JAVAX_NET_SSL:
		default:
			return createSocketFactory_JAVAX_NET_SSL();
		}
	}

	public static SSLSocketFactory createSocketFactory_ORG_OPENJSSE_COM_SUN_NET_SSL() throws NoSuchAlgorithmException, KeyManagementException {
		final TrustManager[] __trustManagers = { new FakeX509TrustManager_ORG_OPENJSSE_COM_SUN_NET_SSL() };
		// Passing null for the key managers leaves their choice to the context; only the trust
		// managers are supplied.
		final SSLContext context = SSLContext.getInstance("SSL");
		context.init(null, __trustManagers, new SecureRandom());
		return context.getSocketFactory();
	}
	public static SSLSocketFactory createSocketFactory_JAVAX_NET_SSL() throws NoSuchAlgorithmException, KeyManagementException {
		final javax.net.ssl.TrustManager[] __trustManagers = { new FakeX509TrustManager_JAVAX_NET_SSL() };
		final javax.net.ssl.SSLContext context = javax.net.ssl.SSLContext.getInstance("SSL");
		context.init(null, __trustManagers, new SecureRandom());
		return context.getSocketFactory();
	}
	public static SSLSocketFactory createSocketFactory_COM_SUN_NET_SSL() throws NoSuchAlgorithmException, KeyManagementException {
		final com.sun.net.ssl.TrustManager[] __trustManagers = { new FakeX509TrustManager_COM_SUN_NET_SSL() };
		final com.sun.net.ssl.SSLContext context = com.sun.net.ssl.SSLContext.getInstance("SSL");
		context.init(null, __trustManagers, new SecureRandom());
		return context.getSocketFactory();
	}


	// BOOKMARK -----------------------------------------------------------------------------------
	// trust all given connections
	public static void trustAll(final HttpsURLConnection pConnection, final boolean pTrustCerts, final boolean pTrustHosts)  throws KeyManagementException, NoSuchAlgorithmException {
		// Each flag acts alone: both false leaves the connection untouched, and every call with
		// pTrustCerts set builds a new context and factory.
		if (pTrustCerts) pConnection.setSSLSocketFactory(createSocketFactory_COM_SUN_NET_SSL());
		if (pTrustHosts) pConnection.setHostnameVerifier(new FakeHostnameVerifier_COM_SUN_NET_SSL());
	}
	public static void trustAll(final javax.net.ssl.HttpsURLConnection pConnection, final boolean pTrustCerts, final boolean pTrustHosts)  throws KeyManagementException, NoSuchAlgorithmException {
		if (pTrustCerts) pConnection.setSSLSocketFactory(createSocketFactory_JAVAX_NET_SSL());
		if (pTrustHosts) pConnection.setHostnameVerifier(new FakeHostnameVerifier_JAVAX_NET_SSL());
	}
	public static void trustAll(final org.openjsse.com.sun.net.ssl.HttpsURLConnection pConnection, final boolean pTrustCerts, final boolean pTrustHosts)  throws KeyManagementException, NoSuchAlgorithmException {
		if (pTrustCerts) pConnection.setSSLSocketFactory(createSocketFactory_ORG_OPENJSSE_COM_SUN_NET_SSL());
		if (pTrustHosts) pConnection.setHostnameVerifier(new FakeHostnameVerifier_ORG_OPENJSSE_COM_SUN_NET_SSL());
	}



	// important constants ///// BOOKMARK ---------------------

	public enum ESslLibrary {
		/**
		 * Each PackageName is matched as a prefix by resolve, so any property value starting with
		 * this string selects this constant.
		 */
		COM_SUN_NET_SSL("com.sun.net.ssl.internal.www.protocol"),
		JAVAX_NET_SSL("javax.net.ssl"),
		ORG_OPENJSSE_COM_SUN_NET_SSL("org.openjsse.com.sun.net.ssl");

		public final String PackageName;

		ESslLibrary(final String pPackageName) {
			PackageName = pPackageName;
		}
		public static ESslLibrary resolve(final String pPackageName) {
			if (pPackageName == null) return JAVAX_NET_SSL;
			for (final ESslLibrary v : ESslLibrary.values())
				if (pPackageName.startsWith(v.PackageName)) return v;
			return JAVAX_NET_SSL; // any other package leaves https to the JDK's own javax.net.ssl handler
		}
		/** System property java.protocol.handler.pkgs */
		public static ESslLibrary getSystemSpec() {
			return resolve(JcUSslUtilities.getSystemProcotolHandler());
		}
	}



	/**
	 * verify ignores both the hostname and the session and returns true for every pair.
	 */
	public static class FakeHostnameVerifier_JAVAX_NET_SSL implements javax.net.ssl.HostnameVerifier {
	    @Override public boolean verify(final String pArg0, final SSLSession pArg1) {return true;}
	}
	public static class FakeX509TrustManager_JAVAX_NET_SSL implements javax.net.ssl.X509TrustManager {
		/**
		 * One empty array is shared by all instances and returned by getAcceptedIssuers, so no
		 * issuer is named.
		 */
		private static final X509Certificate[] _AcceptedIssuers = {};

		@Override public X509Certificate[] getAcceptedIssuers() {return _AcceptedIssuers;}
		/**
		 * Both check methods return without throwing for any chain, including null, which is how a
		 * javax trust manager accepts a chain.
		 */
		@Override public void checkClientTrusted(final X509Certificate[] pArg0, final String pArg1) {}
		@Override public void checkServerTrusted(final X509Certificate[] pArg0, final String pArg1) {}
	}





	/**
	 * The com.sun interface passes the URL hostname and the certificate hostname as strings rather
	 * than a session; verify returns true whatever they are.
	 */
	public static class FakeHostnameVerifier_COM_SUN_NET_SSL implements HostnameVerifier {
	    @Override public boolean verify(final String pUrlHostname, final String pCertHostname) { return true; }
	}
	public static class FakeHostnameVerifier_ORG_OPENJSSE_COM_SUN_NET_SSL implements org.openjsse.com.sun.net.ssl.HostnameVerifier {
	    @Override public boolean verify(final String pUrlHostname, final String pCertHostname) { return true; }
	}

	public static class FakeX509TrustManager_COM_SUN_NET_SSL implements X509TrustManager {
		private static final X509Certificate[] _AcceptedIssuers = {};

		@Override public X509Certificate[] getAcceptedIssuers() { return _AcceptedIssuers; }

		/**
		 * Both deprecated checks return true without reading the chain, so null or empty arrays
		 * are accepted too.
		 */
		@Override @Deprecated public boolean isClientTrusted(final java.security.cert.X509Certificate[] arg0) { return true; }
		@Override @Deprecated public boolean isServerTrusted(final java.security.cert.X509Certificate[] arg0) { return true; }

		// Allows everything
	}

	/**
	 * Mirrors the com.sun trust manager for the openjsse interfaces and is used only by
	 * createSocketFactory_ORG_OPENJSSE_COM_SUN_NET_SSL.
	 */
	public static class FakeX509TrustManager_ORG_OPENJSSE_COM_SUN_NET_SSL implements org.openjsse.com.sun.net.ssl.X509TrustManager {
		private static final X509Certificate[] _AcceptedIssuers = {};

		@Override public X509Certificate[] getAcceptedIssuers() { return _AcceptedIssuers; }

		/**
		 * As in the com.sun variant, both checks return true for any chain without reading it.
		 */
		@Override @Deprecated public boolean isClientTrusted(final X509Certificate[] pArg0) { return true; }
		@Override @Deprecated public boolean isServerTrusted(final X509Certificate[] pArg0) { return true; }

		// Allows everything

	}
}
