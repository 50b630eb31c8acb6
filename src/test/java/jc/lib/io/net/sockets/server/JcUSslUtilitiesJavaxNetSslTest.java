package jc.lib.io.net.sockets.server;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

class JcUSslUtilitiesJavaxNetSslTest extends JcUSslUtilitiesTestBase {
	@BeforeAll
	static void select(@TempDir final Path pDir) throws Exception {
		startServer(pDir, null);
	}
}
