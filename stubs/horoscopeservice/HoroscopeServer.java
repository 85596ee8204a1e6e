/*
 * Replacement of the horoscope service that the app talks to (the real one cannot be had here).
 * GET  /Horoscope/HoroscopeServiceImpl.svc/horoscopes/<sign> answers {"Date", "Description"}: the
 *      sign's reading from the readings file (a properties file keyed by sign in lower case) with
 *      today's date, or 404 for a sign with no reading.
 * POST /Horoscope/HoroscopeServiceImpl.svc/pushdevices/<sign> with {"RegistrationId": id} keeps
 *      the id under that sign.
 */
package horoscopeservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HoroscopeServer {

	private static final String BASE = "/Horoscope/HoroscopeServiceImpl.svc/";

	private final Properties readings = new Properties();
	private final Map<String, List<String>> registrations = new ConcurrentHashMap<>();
	private final HttpServer server;

	/**
	 * Listens on the loopback address; the app's URLs name no port, so it runs on 80.
	 */
	public HoroscopeServer(Path readingsFile, int port) throws IOException {
		try (Reader in = Files.newBufferedReader(readingsFile, StandardCharsets.UTF_8)) {
			readings.load(in);
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(BASE + "horoscopes/", this::reading);
		server.createContext(BASE + "pushdevices/", this::register);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * @return the registration ids received for the sign, oldest first.
	 */
	public List<String> registrations(String sign) {
		return new ArrayList<>(registrations.getOrDefault(sign.toLowerCase(Locale.ROOT), List.of()));
	}

	private void reading(HttpExchange exchange) throws IOException {
		String text = readings.getProperty(sign(exchange));
		if (!"GET".equals(exchange.getRequestMethod()) || text == null) {
			send(exchange, 404, null);
			return;
		}
		try {
			JSONObject reply = new JSONObject();
			reply.put("Date", LocalDate.now().toString());
			reply.put("Description", text);
			send(exchange, 200, reply.toString());
		} catch (JSONException e) {
			send(exchange, 500, null);
		}
	}

	private void register(HttpExchange exchange) throws IOException {
		String sign = sign(exchange);
		String id;
		try (InputStream body = exchange.getRequestBody()) {
			id = new JSONObject(new String(body.readAllBytes(), StandardCharsets.UTF_8)).getString("RegistrationId");
		} catch (JSONException e) {
			id = null;
		}
		if (!"POST".equals(exchange.getRequestMethod()) || sign.isEmpty() || id == null) {
			send(exchange, 400, null);
			return;
		}
		registrations.computeIfAbsent(sign, key -> new CopyOnWriteArrayList<>()).add(id);
		send(exchange, 200, null);
	}

	/**
	 * The last non-empty segment of the path, in lower case.
	 */
	private static String sign(HttpExchange exchange) {
		String sign = "";
		for (String segment : exchange.getRequestURI().getPath().split("/")) {
			if (!segment.isEmpty()) {
				sign = segment;
			}
		}
		return sign.toLowerCase(Locale.ROOT);
	}

	private static void send(HttpExchange exchange, int status, String json) throws IOException {
		if (json == null) {
			exchange.sendResponseHeaders(status, -1);
		} else {
			byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(status, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		}
		exchange.close();
	}
}
