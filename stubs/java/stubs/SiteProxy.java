/*
 * Stand-in for the web sites the tasks read (www.f1aldia.com, directo.f1aldia.com,
 * www.antena3.com, www.planetsport.com): an HTTP proxy on 127.0.0.1 that answers
 * GET http://host/path from a folder, <folder>/<host>/<path>, index.html for a folder, 404
 * otherwise. start() points http.proxyHost and http.proxyPort at it, so the app's own URLs reach it.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SiteProxy implements HttpHandler {

	private final File folder;
	private final HttpServer server;
	/** The addresses asked for so far, found or not, in order. */
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	private SiteProxy(File folder) throws IOException {
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public static SiteProxy start(File folder) throws IOException {
		SiteProxy proxy = new SiteProxy(folder);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(proxy.server.getAddress().getPort()));
		return proxy;
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		requests.add(uri.toString());
		// getPath leaves out the query string, so addresses that differ only in their query map to
		// the same file, unlike the real sites.
		File file = new File(new File(folder, String.valueOf(uri.getHost())), uri.getPath());
		if (file.isDirectory()) {
			file = new File(file, "index.html");
		}
		byte[] body = file.isFile() && "GET".equals(exchange.getRequestMethod())
				? Files.readAllBytes(file.toPath()) : "Not found".getBytes("UTF-8");
		// Every reply is labelled as HTML here, images included, unlike the real sites.
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
		exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
