/*
 * Stand-in for the maker's version server, which can't be had here. It answers the update check
 * that Metodlar.versionCheck makes: GET /net/ver.asp?m=ID gives the version recorded for ID and a
 * line break, or an empty body for an ID it doesn't know.
 *
 * Run: java stubs/VersionServer.java PORT ID=VERSION...
 * stubs/hosts, given to the tests' JVM as jdk.net.hosts.file, points the app's host name here.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class VersionServer {
	public static HttpServer start(int port, Map<String, String> versions) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/net/ver.asp", exchange -> {
			String id = null;
			String query = exchange.getRequestURI().getRawQuery();
			for (String pair : query == null ? new String[0] : query.split("&")) {
				if (pair.startsWith("m=")) {
					id = pair.substring(2);
				}
			}
			String version = id == null ? null : versions.get(id);
			byte[] body = version == null ? new byte[0] : (version + "\n").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		Map<String, String> versions = new HashMap<>();
		for (int i = 1; i < args.length; i++) {
			String[] idVersion = args[i].split("=", 2);
			versions.put(idVersion[0], idVersion[1]);
		}
		start(Integer.parseInt(args[0]), versions);
		System.out.println("Version server on port " + args[0] + ": " + versions);
	}
}
