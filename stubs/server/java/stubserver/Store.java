// Part of the stub server (see StubServer): its state, tables of JSON records loaded from the seed
// file and changed by the requests. Its methods hold the server's lock, as the requests do, so a
// test may read it while the server answers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

public class Store {
    private final JsonObject tables;

    Store(File seed) throws IOException {
        tables = new JsonParser().parse(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public List<JsonObject> all(String table, Predicate<JsonObject> filter) {
        synchronized (StubServer.class) {
            List<JsonObject> rows = new ArrayList<>();
            JsonArray array = tables.getAsJsonArray(table);
            if (array != null) {
                for (JsonElement row : array) {
                    if (filter.test(row.getAsJsonObject())) {
                        rows.add(row.getAsJsonObject());
                    }
                }
            }
            return rows;
        }
    }

    public JsonObject first(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = all(table, filter);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public JsonObject byId(String table, int id) {
        return first(table, row -> num(row, "id") == id);
    }

    /** Adds a row with the next id and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        synchronized (StubServer.class) {
            row.addProperty("id", nextId(table));
            if (!tables.has(table)) {
                tables.add(table, new JsonArray());
            }
            tables.getAsJsonArray(table).add(row);
            return row;
        }
    }

    public void remove(String table, JsonObject row) {
        synchronized (StubServer.class) {
            tables.getAsJsonArray(table).remove(row);
        }
    }

    public int nextId(String table) {
        synchronized (StubServer.class) {
            int max = 0;
            for (JsonObject row : all(table, r -> true)) {
                max = Math.max(max, num(row, "id"));
            }
            JsonObject counters = tables.has("_ids") ? tables.getAsJsonObject("_ids") : new JsonObject();
            tables.add("_ids", counters);
            int next = Math.max(max, counters.has(table) ? counters.get(table).getAsInt() : 0) + 1;
            counters.addProperty(table, next);
            return next;
        }
    }

    public static String str(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public static int num(JsonObject row, String key) {
        String value = str(row, key);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** A copy of the row with only the given keys, for an answer. */
    public static JsonObject pick(JsonObject row, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            copy.add(key, row.has(key) ? row.get(key) : null);
        }
        return copy;
    }


    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
