/*
 * Runs the shared https tests with no handler package set, and checks the fallback when resolving
 * the library.
 */
package jc.lib.io.net.sockets.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jc.lib.io.net.sockets.server.JcUSslUtilities.ESslLibrary;

class JcUSslUtilitiesJavaxNetSslTest extends JcUSslUtilitiesTestBase {
	@BeforeAll
	static void select(@TempDir final Path pDir) throws Exception {
		// null leaves java.protocol.handler.pkgs unset.
		startServer(pDir, null);
	}

	@Test
	void otherHandlerPackageResolvesToJavaxNetSsl() {
		// An unknown package resolves to JAVAX_NET_SSL.
		assertEquals(ESslLibrary.JAVAX_NET_SSL, ESslLibrary.resolve("com.example.handlers"));
	}
}
