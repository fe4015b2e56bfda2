// Stand-in for the app's own backend (its host is not in the code): a small HTTP server on this machine
// that serves what ApiClient's ApiService and UserApi declare, in the BaseResponse envelope
// {code, message, data}, from the content catalogue of the Ximalaya stand-in (stubs/ximalaya-catalogue.json):
//   GET  /api/items       the banner items: the most played albums
//   GET  /api/categories  the book categories
//   POST /api/user/login  {userUuid} -> the user, and a SHAREJSESSIONID session cookie
// A call that carries a session cookie this server did not hand out answers code "401".
// The app finds it through the setting sleepwell.api.baseUrl (default http://127.0.0.1:18080/).
// Run alone: java -cp <classes and gson> backend.BackendServer [port]
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    public static final int DEFAULT_PORT = 18080;
    public static final int BANNER_COUNT = 5;
    public static final String SESSION_COOKIE = "SHAREJSESSIONID";

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Catalogue catalogue;
    private final String time;
    private final Set<String> sessions = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    private BackendServer(int port) throws IOException {
        catalogue = loadCatalogue();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        time = format.format(new Date());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    route(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
    }

    /** Starts a server on the loopback address; port 0 takes any free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer backend = start(port);
        System.out.println("backend stand-in at " + backend.baseUrl());
    }

    private void route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if ("POST".equals(method) && "/api/user/login".equals(path)) {
            login(exchange);
            return;
        }
        String session = sessionOf(exchange);
        if (session != null && !sessions.contains(session)) {
            answer(exchange, 200, envelope("401", "session expired", null));
        } else if ("GET".equals(method) && "/api/items".equals(path)) {
            answer(exchange, 200, envelope("200", "ok", items()));
        } else if ("GET".equals(method) && "/api/categories".equals(path)) {
            answer(exchange, 200, envelope("200", "ok", categories()));
        } else {
            answer(exchange, 404, envelope("404", "no such call: " + method + " " + path, null));
        }
    }

    private void login(HttpExchange exchange) throws IOException {
        String userUuid = null;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject body = new JsonParser().parse(reader).getAsJsonObject();
            if (body.has("userUuid") && !body.get("userUuid").isJsonNull()) {
                userUuid = body.get("userUuid").getAsString();
            }
        } catch (RuntimeException e) {
            // a body that is not a JSON object is answered like one without a uuid
        }
        if (userUuid == null || userUuid.isEmpty()) {
            answer(exchange, 200, envelope("400", "userUuid is required", null));
            return;
        }
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.add(session);
        exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + session + "; Path=/");
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userUuid", userUuid);
        user.put("roleId", 1);
        answer(exchange, 200, envelope("200", "ok", user));
    }

    private String sessionOf(HttpExchange exchange) {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers == null) {
            return null;
        }
        for (String header : headers) {
            for (String cookie : header.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && SESSION_COOKIE.equals(pair[0])) {
                    return pair[1];
                }
            }
        }
        return null;
    }

    private List<Map<String, Object>> items() {
        List<AlbumEntry> albums = new ArrayList<>(catalogue.albums);
        Collections.sort(albums, (a, b) -> Long.compare(b.playCount, a.playCount));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < Math.min(BANNER_COUNT, albums.size()); i++) {
            AlbumEntry album = albums.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", i + 1);
            item.put("albumName", album.albumTitle);
            item.put("albumId", String.valueOf(album.id));
            item.put("albumUrl", album.coverUrl);
            item.put("createTime", time);
            item.put("updateTime", time);
            items.add(item);
        }
        return items;
    }

    private List<Map<String, Object>> categories() {
        List<Map<String, Object>> categories = new ArrayList<>();
        for (int i = 0; i < catalogue.albumCategories.size(); i++) {
            NamedEntry category = catalogue.albumCategories.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", i + 1);
            item.put("categoryName", category.name);
            item.put("categoryId", String.valueOf(category.id));
            item.put("createTime", time);
            item.put("updateTime", time);
            categories.add(item);
        }
        return categories;
    }

    private Map<String, Object> envelope(String code, String message, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("message", message);
        envelope.put("data", data);
        return envelope;
    }

    private void answer(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Catalogue loadCatalogue() throws IOException {
        try (Reader reader = new InputStreamReader(
                BackendServer.class.getClassLoader().getResourceAsStream("ximalaya-catalogue.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Catalogue.class);
        }
    }

    static class Catalogue {
        List<NamedEntry> albumCategories;
        List<AlbumEntry> albums;
    }

    static class NamedEntry {
        long id;
        String name;
    }

    static class AlbumEntry {
        long id;
        String albumTitle;
        String coverUrl;
        long playCount;
    }
}
