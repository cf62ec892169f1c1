package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * Stand-in for the app's back-office server (api, library and groupon hosts; not served here): an in-memory HTTP server
 * on 127.0.0.1 answering the Retrofit protocols of com.renlanex.pos.api.protocol. Start: BackOffice.start(port) or main.
 */
public class BackOffice {
    static final String[] GROUPS = {"AuthApi", "SyncApi", "SkuApi", "PayApi", "OrderApi", "ReportApi", "PermissionApi",
            "MemberApi", "CardApi", "InventoryApi", "ExpressApi", "LibraryApi"};
    /** Token lifetimes (ms), unless the settings pos.tokenTtl and pos.refreshTtl (system properties) give others. */
    static final long TOKEN_TTL = 2 * 60 * 60 * 1000L;
    static final long REFRESH_TTL = 30L * 24 * 60 * 60 * 1000L;

    public interface Handler { Object handle(Call c) throws Exception; }

    public final Store store = new Store();
    public final Gson gson = new Gson();
    /** What a trade (table "trade") of a kind does when it succeeds, by kind ("order", "credit", ...); see PayApi.settle. */
    public final Map<String, Consumer<JsonObject>> onPaid = new HashMap<>();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    /** How far this clock runs ahead of the real one: the time the device clock was moved on (later). */
    private volatile long ahead;
    private final Set<String> open = new HashSet<>();
    private HttpServer http;

    public static BackOffice start(int port) {
        BackOffice s = new BackOffice();
        try {
            s.seed();
            for (String g : GROUPS) {
                try {
                    Class.forName("stub.server." + g).getMethod("register", BackOffice.class).invoke(null, s);
                } catch (ClassNotFoundException e) {
                    // group not written yet
                }
            }
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.http.createContext("/", s::serve);
            s.http.start();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        System.out.println("BackOffice listening at " + s.baseUrl());
        return s;
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The back office's clock (the library's lending times, due dates and late fees count on it); tokens keep real time. */
    public long now() {
        return System.currentTimeMillis() + ahead;
    }

    /** Time passes here as on the device (Driver.later): a day there is a day here. */
    public void later(long ms) {
        ahead += ms;
    }

    /** A route that needs a signed-in user (HTTP 401 without a valid token). */
    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** A route the app calls without a token (AuthProtocol). */
    public void open(String path, Handler h) {
        routes.put(path, h);
        open.add(path);
    }

    /** Issues a token pair for the user. */
    JsonObject issueToken(JsonObject user) {
        JsonObject t = new JsonObject();
        t.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        t.addProperty("refreshToken", UUID.randomUUID().toString().replace("-", ""));
        t.addProperty("userGid", user.get("userGid").getAsString());
        t.addProperty("expires", System.currentTimeMillis() + Long.getLong("pos.tokenTtl", TOKEN_TTL));
        t.addProperty("refreshExpires", System.currentTimeMillis() + Long.getLong("pos.refreshTtl", REFRESH_TTL));
        store.table("token").add(t);
        return t;
    }

    JsonObject userOf(String token) {
        if (token == null || token.isEmpty()) return null;
        JsonObject t = store.find("token", "token", token);
        if (t == null || t.get("expires").getAsLong() < System.currentTimeMillis()) return null;
        return store.find("user", "userGid", t.get("userGid").getAsString());
    }

    private void seed() throws Exception {
        InputStream in = BackOffice.class.getResourceAsStream("seed.json");
        if (in == null) in = Files.newInputStream(new File("stubs/server/stub/server/seed.json").toPath());
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(r).getAsJsonObject();
            for (Map.Entry<String, JsonElement> t : seed.entrySet()) {
                for (JsonElement row : t.getValue().getAsJsonArray()) {
                    JsonObject o = row.getAsJsonObject();
                    if (o.has("dataFlag")) o.addProperty("version", store.bumpVersion());
                    store.table(t.getKey()).add(o);
                }
            }
        }
    }

    private void serve(HttpExchange ex) {
        int status = 200;
        JsonObject out;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            JsonObject body = new JsonObject();
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) body = JsonParser.parseString(text).getAsJsonObject();
            else if (!text.startsWith("--")) addForm(body, text); // a multipart upload carries no form fields
            addForm(body, ex.getRequestURI().getRawQuery());
            String key = match(path, body);
            if (key == null) {
                status = 404;
                out = error("404", "no such path: " + path);
            } else {
                Call c = new Call(this, path, body, ex.getRequestHeaders());
                if (!open.contains(key) && userOf(c.header("token")) == null) {
                    status = 401;
                    out = error("401", "token invalid");
                } else {
                    Object r;
                    synchronized (this) {
                        r = routes.get(key).handle(c);
                    }
                    out = r == null ? new JsonObject() : r instanceof JsonObject ? (JsonObject) r : gson.toJsonTree(r).getAsJsonObject();
                    if (!out.has("code")) out.addProperty("code", "0000");
                    if (!out.has("msg")) out.addProperty("msg", "success");
                }
            }
        } catch (ApiError e) {
            out = error(e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = error("500", String.valueOf(e));
        }
        try {
            byte[] b = out.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, b.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The route for the path; values of {name} segments go into the body. */
    private String match(String path, JsonObject body) {
        if (routes.containsKey(path)) return path;
        String[] p = path.split("/");
        for (String key : routes.keySet()) {
            String[] k = key.split("/");
            if (!key.contains("{") || k.length != p.length) continue;
            boolean ok = true;
            for (int i = 0; i < k.length && ok; i++) ok = k[i].startsWith("{") || k[i].equals(p[i]);
            if (!ok) continue;
            for (int i = 0; i < k.length; i++) {
                if (k[i].startsWith("{")) body.addProperty(k[i].substring(1, k[i].length() - 1), p[i]);
            }
            return key;
        }
        return null;
    }

    private static void addForm(JsonObject body, String form) throws Exception {
        if (form == null || form.isEmpty()) return;
        for (String kv : form.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) body.addProperty(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static JsonObject error(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }
}
