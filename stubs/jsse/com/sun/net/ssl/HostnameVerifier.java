/*
 * Stand-in for the com.sun.net.ssl package that left the JDK in Java 13: only the members that
 * JcUSslUtilities calls, handing the work on to javax.net.ssl.
 */
package com.sun.net.ssl;

public interface HostnameVerifier {
	boolean verify(String pUrlHostname, String pCertHostname);
}
