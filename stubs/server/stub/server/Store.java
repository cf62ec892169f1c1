package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The back-office stand-in's data: named tables of JsonObject rows, held in memory. */
public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private long id = 1000;
    private long version;

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized long nextId() {
        return ++id;
    }

    public synchronized long bumpVersion() {
        return ++version;
    }

    public synchronized long version() {
        return version;
    }

    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            JsonElement e = row.get(field);
            if (e != null && !e.isJsonNull() && e.getAsString().equals(value)) return row;
        }
        return null;
    }
}
