// Shared part of the loopback stand-in servers: listen on 127.0.0.1 with an ephemeral port, read the request, reply.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Base implements HttpHandler {
	private HttpServer server;

	/** Starts listening on 127.0.0.1 and returns the port. */
	public synchronized int start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this);
		server.start();
		return server.getAddress().getPort();
	}

	public synchronized void stop() {
		if (server != null) server.stop(0);
		server = null;
	}

	public void handle(HttpExchange x) throws IOException {
		try {
			serve(x);
		} catch (Exception e) {
			// Any exception thrown by serve turns into a plain-text 500 carrying the exception's
			// text. For example, a pageSize that is not a number gets that 500 from
			// FirestoreServer, while Firestore answers with its JSON 400 INVALID_ARGUMENT error.
			reply(x, 500, "text/plain; charset=utf-8", String.valueOf(e));
		} finally {
			x.close();
		}
	}

	protected abstract void serve(HttpExchange x) throws Exception;

	protected static void reply(HttpExchange x, int code, String type, String body) throws IOException {
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
		if (b.length > 0) x.getResponseBody().write(b);
	}

	protected static String body(HttpExchange x) throws IOException {
		return new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** Query parameters, decoded, each name with all its values in order. */
	protected static Map<String, List<String>> query(HttpExchange x) {
		Map<String, List<String>> m = new LinkedHashMap<>();
		String q = x.getRequestURI().getRawQuery();
		if (q != null) for (String p : q.split("&")) {
			if (p.isEmpty()) continue;
			int i = p.indexOf('=');
			String k = URLDecoder.decode(i < 0 ? p : p.substring(0, i), StandardCharsets.UTF_8);
			m.computeIfAbsent(k, z -> new ArrayList<>()).add(i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
		}
		return m;
	}

	protected static String param(Map<String, List<String>> q, String name) {
		List<String> v = q.get(name);
		return v == null ? null : v.get(0);
	}

	protected static String xml(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
