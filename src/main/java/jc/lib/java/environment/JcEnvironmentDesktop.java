/*
 * Opens a URI in the system's default browser through java.awt.Desktop.
 */
package jc.lib.java.environment;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

public final class JcEnvironmentDesktop {

	/** Opens the URI in the system's default browser. */
	public static void browseWithDefaultApp(final URI pURI) throws IOException {
		// Desktop.getDesktop throws UnsupportedOperationException where the platform has no
		// desktop support.
		Desktop.getDesktop().browse(pURI);
	}

	private JcEnvironmentDesktop() { throw new UnsupportedOperationException("This is a utility class and cannot be instantiated"); }
}
