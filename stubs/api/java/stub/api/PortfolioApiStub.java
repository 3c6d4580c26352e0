/*
 * Stand-in for the portfolio REST API, which can't be had here: a small working server on a
 * loopback port over the data file portfolio.json and the images beside it. It serves the
 * categories sorted by CategoryOrder, the portfolios of a category (404 with a text body for an
 * unknown one) and the image files, and stores each contact form post under the next ContactID.
 */
package stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PortfolioApiStub {
    private static final Pattern PORTFOLIOS = Pattern.compile("/api/categories/(-?\\d+)/portfolios");

    private final JsonObject data;
    private final HttpServer server;
    /** "METHOD /path" of each request, in the order they came. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> contacts = new ArrayList<>();

    /** Serves on the given loopback port, or a free one for 0. */
    public PortfolioApiStub(int port) throws IOException {
        try (InputStream in = getClass().getResourceAsStream("portfolio.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String base() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestMethod() + " " + path);
        Matcher portfolios = PORTFOLIOS.matcher(path);
        if (path.equals("/api/categories")) {
            List<JsonElement> categories = new ArrayList<>();
            data.getAsJsonArray("categories").forEach(categories::add);
            categories.sort(Comparator.comparingInt(c -> c.getAsJsonObject().get("CategoryOrder").getAsInt()));
            JsonArray sorted = new JsonArray();
            categories.forEach(sorted::add);
            send(exchange, 200, "application/json", sorted.toString());
        } else if (portfolios.matches()) {
            JsonElement list = data.getAsJsonObject("portfolios").get(portfolios.group(1));
            if (list == null) {
                send(exchange, 404, "text/plain", "Category " + portfolios.group(1) + " not found");
            } else {
                send(exchange, 200, "application/json", list.toString());
            }
        } else if (path.equals("/api/contact") && exchange.getRequestMethod().equals("POST")) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject contact = new JsonObject();
            for (String field : form.split("&")) {
                String[] pair = field.split("=", 2);
                contact.addProperty(URLDecoder.decode(pair[0], StandardCharsets.UTF_8),
                        pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
            }
            synchronized (contacts) {
                contact.addProperty("ContactID", contacts.size() + 1);
                contacts.add(contact);
            }
            send(exchange, 200, "application/json", contact.toString());
        } else {
            InputStream image = path.startsWith("/images/") ? getClass().getResourceAsStream(path.substring(1)) : null;
            if (image == null) {
                send(exchange, 404, "text/plain", "Not found: " + path);
            } else {
                try (image) {
                    send(exchange, 200, "image/png", image.readAllBytes());
                }
            }
        }
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
