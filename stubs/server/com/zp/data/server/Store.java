// Back end's stand-in for tests and the README's start command: one in-memory collection of JSON
// records (each with an int "id"), plus loading data.json and the paging/tree shapes the app reads.
package com.zp.data.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {
    /** Fallback location of the data file, relative to the working directory. */
    static final String DATA_DIR = "stubs/server/com/zp/data/server";

    private final List<JsonObject> rows = new ArrayList<>();
    private int nextId = 1;

    /** The live records, oldest first (callers copy before changing what they return). */
    public List<JsonObject> list() {
        return new ArrayList<>(rows);
    }

    public List<JsonObject> list(Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            if (filter.test(r)) out.add(r);
        }
        return out;
    }

    /** The record with this id, or null. */
    public JsonObject get(int id) {
        for (JsonObject r : rows) {
            if (r.has("id") && r.get("id").getAsInt() == id) return r;
        }
        return null;
    }

    /** Stores the record, giving it the next free id unless it has one. */
    public JsonObject add(JsonObject rec) {
        if (!rec.has("id") || rec.get("id").isJsonNull()) {
            rec.addProperty("id", nextId);
        }
        nextId = Math.max(nextId, rec.get("id").getAsInt() + 1);
        rows.add(rec);
        return rec;
    }

    /** Copies the given fields (except id) onto the record; returns it, or null if there is none. */
    public JsonObject update(int id, JsonObject fields) {
        JsonObject r = get(id);
        if (r == null) return null;
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (!e.getKey().equals("id")) r.add(e.getKey(), e.getValue());
        }
        return r;
    }

    public boolean remove(int id) {
        return rows.remove(get(id));
    }

    /** The paged shape: records of page start (1-based), total, pages, current, size. */
    public static JsonObject page(List<JsonObject> all, int start, int length) {
        if (start < 1) start = 1;
        if (length < 1) length = 10;
        JsonArray records = new JsonArray();
        for (int i = (start - 1) * length; i < all.size() && i < start * length; i++) {
            records.add(all.get(i));
        }
        JsonObject p = new JsonObject();
        p.add("records", records);
        p.addProperty("total", all.size());
        p.addProperty("pages", (all.size() + length - 1) / length);
        p.addProperty("current", start);
        p.addProperty("size", length);
        return p;
    }

    /** Copies of the records under parentId, each with its own "children" array, recursively. */
    public static JsonArray tree(List<JsonObject> all, int parentId) {
        JsonArray out = new JsonArray();
        for (JsonObject r : all) {
            if (r.has("parentId") && r.get("parentId").getAsInt() == parentId) {
                JsonObject c = r.deepCopy();
                c.add("children", tree(all, r.get("id").getAsInt()));
                out.add(c);
            }
        }
        return out;
    }

    /** One Store per array in data.json and in each area's data-*.json beside it (run from the project root). */
    static Map<String, Store> load() throws Exception {
        Map<String, Store> stores = new LinkedHashMap<>();
        Path dir = Paths.get(DATA_DIR);
        if (!Files.isDirectory(dir)) throw new IllegalStateException("data files not found at " + dir.toAbsolutePath());
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "data*.json")) {
            for (Path file : files) {
                JsonObject root;
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    root = JsonParser.parseReader(reader).getAsJsonObject();
                }
                for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                    if (!e.getValue().isJsonArray()) continue;
                    Store s = stores.computeIfAbsent(e.getKey(), k -> new Store());
                    for (JsonElement r : e.getValue().getAsJsonArray()) s.add(r.getAsJsonObject());
                }
            }
        }
        return stores;
    }
}
