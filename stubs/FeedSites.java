/*
 * Stand-in for the feed sites that Test and RssInit name, which can't be reached from here.
 * A loopback HTTP server that serves the file stubs/feeds/<host><path> for each request, taken in
 * proxy form (GET http://host/path) or in plain form (host from the Host header); anything missing
 * answers 404. Run from the project's root: java stubs/FeedSites.java PORT
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class FeedSites {
	public static void main(String[] args) throws Exception {
		Path root = Paths.get("stubs", "feeds");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", ex -> {
			URI uri = ex.getRequestURI();
			String host = uri.getHost() != null ? uri.getHost()
					: ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
			Path file = root.resolve(host + uri.getPath());
			if (Files.isRegularFile(file)) {
				byte[] body = Files.readAllBytes(file);
				ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
				try (OutputStream out = ex.getResponseBody()) {
					out.write(body);
				}
			} else
				ex.sendResponseHeaders(404, -1);
			ex.close();
		});
		server.start();
		System.out.println("Feed sites on 127.0.0.1:" + args[0]);
	}
}
