/*
 * Starts one https server for each test class and checks that a download needs both trust calls.
 * startServer must run first, from the @BeforeAll of the subclass, because the test reads the port
 * from the shared static server. stopServer ends the server after the class.
 */
package jc.lib.io.net.sockets.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import jc.lib.io.textencoded.http.JcUHttp;

/**
 * A local https server with a self-signed certificate for another host name: downloads fail until
 * trustAllHttpsCertificates and trustAllHostnames of the selected library are called. Each subclass selects its
 * library in a JVM of its own, as java.protocol.handler.pkgs is read once per JVM.
 */
abstract class JcUSslUtilitiesTestBase {
	private static HttpsServer sServer;

	static void startServer(final Path pDir, final String pProtocolHandler) throws Exception {
		// Must come before any URL is opened in this JVM.
		if (pProtocolHandler != null) System.setProperty("java.protocol.handler.pkgs", pProtocolHandler);
		final Path keystore = pDir.resolve("server.p12");
		// keytool from the running JDK writes a self-signed RSA key pair for other.example, valid
		// two days, into the temporary folder.
		final Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair", "-keyalg", "RSA", "-alias", "server", "-dname", "CN=other.example",
				"-validity", "2", "-storetype", "PKCS12", "-keystore", keystore.toString(), "-storepass", "secret").inheritIO().start();
		// A nonzero exit means no keystore was written.
		assertEquals(0, keytool.waitFor());
		final KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream is = new FileInputStream(keystore.toFile())) {
			ks.load(is, "secret".toCharArray());
		}
		final KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, "secret".toCharArray());
		final SSLContext context = SSLContext.getInstance("TLS");
		// No trust managers are needed, since the server only presents its certificate.
		context.init(kmf.getKeyManagers(), null, null);
		// Bound to loopback only; port 0 picks a free port, and backlog 0 takes the system
		// default.
		sServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		sServer.setHttpsConfigurator(new HttpsConfigurator(context));
		sServer.createContext("/", e -> {
			final byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
			// The length is sent up front, so the body needs no chunking.
			e.sendResponseHeaders(200, body.length);
			e.getResponseBody().write(body);
			e.close();
		});
		sServer.start();
	}

	@AfterAll
	static void stopServer() {
		// null when startServer failed before creating the server.
		if (sServer != null) sServer.stop(0);
	}

	@Test
	void trustAllLetsSelfSignedDownloadSucceed() throws Exception {
		final URI uri = URI.create("https://localhost:" + sServer.getAddress().getPort() + "/");
		// Holds only while neither trust call has been made in this JVM.
		assertThrows(IOException.class, () -> JcUHttp.downloadString(uri, null));
		JcUSslUtilities.trustAllHttpsCertificates();
		// The URL names localhost while the certificate names other.example.
		assertThrows(IOException.class, () -> JcUHttp.downloadString(uri, null)); // the host name still mismatches
		JcUSslUtilities.trustAllHostnames();
		assertEquals("hello", JcUHttp.downloadString(uri, null));
	}
}
