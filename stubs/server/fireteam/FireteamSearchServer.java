/*
 * Stand-in for the fireteam search server, which no machine here reaches. It answers
 * GET /en/ClanV2/FireteamSearch?...&activityType=N... with a page listing the fireteams of that
 * activity type, read anew on every request from a list file of lines "<activityType> <fireteam>",
 * or with the "No Fireteams Found." header when there are none.
 *
 * Run: java stubs/server/fireteam/FireteamSearchServer.java <port> <list file>
 */
package fireteam;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class FireteamSearchServer {
	private static final Pattern ACTIVITY_TYPE = Pattern.compile("(?:^|&)activityType=(\\d+)");

	public static void main(final String[] pArgs) throws IOException {
		final HttpServer server = start(Integer.parseInt(pArgs[0]), Path.of(pArgs[1]));
		System.out.println("Fireteam search stand-in on http://localhost:" + server.getAddress().getPort() + ", list file " + pArgs[1]);
	}

	/** Starts the server on the loopback address; port 0 takes a free one. */
	public static HttpServer start(final int pPort, final Path pListFile) throws IOException {
		final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), pPort), 0);
		server.createContext("/en/ClanV2/FireteamSearch", e -> answer(e, pListFile));
		server.start();
		return server;
	}

	private static void answer(final HttpExchange pExchange, final Path pListFile) throws IOException {
		final String query = pExchange.getRequestURI().getRawQuery();
		final Matcher m = ACTIVITY_TYPE.matcher(query == null ? "" : query);
		if (!m.find()) {
			send(pExchange, 400, "<html><body>activityType missing</body></html>");
			return;
		}
		final List<String> fireteams = new ArrayList<>();
		if (Files.exists(pListFile)) {
			for (final String line : Files.readAllLines(pListFile, StandardCharsets.UTF_8)) {
				final String[] parts = line.trim().split("\\s+", 2);
				if (parts.length == 2 && parts[0].equals(m.group(1))) fireteams.add(parts[1]);
			}
		}
		System.out.println("activityType=" + m.group(1) + ": " + fireteams.size() + " fireteam(s)");
		final StringBuilder page = new StringBuilder("<html><body>\n<h2>Fireteams</h2>\n");
		if (fireteams.isEmpty()) page.append("<h4 class=\"empty-header section-header\">No Fireteams Found.</h4>\n");
		for (final String f : fireteams) page.append("<div class=\"fireteam\">").append(f.replace("&", "&amp;").replace("<", "&lt;")).append("</div>\n");
		send(pExchange, 200, page.append("</body></html>\n").toString());
	}

	private static void send(final HttpExchange pExchange, final int pStatus, final String pBody) throws IOException {
		final byte[] bytes = pBody.getBytes(StandardCharsets.UTF_8);
		pExchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		pExchange.sendResponseHeaders(pStatus, bytes.length);
		try (OutputStream os = pExchange.getResponseBody()) {
			os.write(bytes);
		}
	}
}
