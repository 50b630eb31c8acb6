package jc.lib.io.textencoded.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.eclipse.jdt.annotation.Nullable;

public final class JcUHttp {

	/**
	 * GETs the resource and returns its body as text (UTF-8 where pCharset is null).
	 * @throws IOException when the host can't be reached or answers with an error status
	 */
	public static String downloadString(final URI pURI, final @Nullable Charset pCharset) throws IOException {
		try (InputStream is = pURI.toURL().openStream()) {
			return new String(is.readAllBytes(), pCharset == null ? StandardCharsets.UTF_8 : pCharset);
		}
	}

	private JcUHttp() { throw new UnsupportedOperationException("This is a utility class and cannot be instantiated"); }
}
