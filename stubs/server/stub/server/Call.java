package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/** One request to the back-office stand-in. */
public class Call {
    public String path;
    final BackOffice server;
    private final JsonObject body;
    private final Map<String, List<String>> headers;

    Call(BackOffice server, String path, JsonObject body, Map<String, List<String>> headers) {
        this.server = server;
        this.path = path;
        this.body = body;
        this.headers = headers;
    }

    public JsonObject body() {
        return body;
    }

    public String param(String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> h : headers.entrySet()) {
            if (h.getKey() != null && h.getKey().equalsIgnoreCase(name) && !h.getValue().isEmpty()) return h.getValue().get(0);
        }
        return null;
    }

    /** The user of the header token, else of a token in the body (v1/shop/add, v1/user/changepassword). */
    public JsonObject user() {
        JsonObject u = server.userOf(header("token"));
        return u != null ? u : server.userOf(param("token"));
    }

    public JsonObject shop() {
        JsonObject u = user();
        return u == null || !u.has("shopGid") ? null : server.store.find("shop", "shopGid", u.get("shopGid").getAsString());
    }
}
