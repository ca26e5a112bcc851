package stubs;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * A local stand-in for the app server, which can't be had here: it serves the files of a folder at
 * /MobiSoft/upload/NAME, also when asked as an HTTP proxy. Run it with
 * java stubs/AppServer.java PORT FOLDER
 * and point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
 */
public class AppServer {
	private static final String UPLOAD = "/MobiSoft/upload/";

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]), new File(args[1]));
	}

	/**
	 * Starts serving folder on port (0 for a free one) of this machine.
	 */
	public static HttpServer start(int port, final File folder) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(UPLOAD, new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws java.io.IOException {
				// The path is decoded, so percent-encoded names find their files.
				File file = new File(folder, exchange.getRequestURI().getPath().substring(UPLOAD.length()));
				if (!file.isFile()) {
					exchange.sendResponseHeaders(404, -1);
				} else {
					byte[] body = Files.readAllBytes(file.toPath());
					exchange.sendResponseHeaders(200, body.length);
					OutputStream out = exchange.getResponseBody();
					out.write(body);
					out.close();
				}
				exchange.close();
			}
		});
		server.start();
		return server;
	}
}
