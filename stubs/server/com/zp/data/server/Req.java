// Back end's stand-in for tests and the README's start command: one request as the handlers see it,
// with the query string, form, multipart and JSON body fields merged into one param map.
package com.zp.data.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Req {
    /** One uploaded multipart file. */
    public static final class Part {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final StandInServer server;
    public final String method;
    /** The path without the query string. */
    public final String path;
    /** All params; query/form values are JSON strings, JSON body fields keep their JSON type. */
    public final JsonObject params = new JsonObject();
    public final Map<String, Part> files = new HashMap<>();
    /** The signed-in user's record (null on open paths without a token). */
    public JsonObject user;
    /** What followed the prefix of a "METHOD /x/y/*" handler, e.g. the id. */
    public String tail = "";

    Req(StandInServer server, String method, String path, String query, String contentType, byte[] body) {
        this.server = server;
        this.method = method;
        this.path = path;
        parseForm(query);
        String type = contentType == null ? "" : contentType.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            parseMultipart(contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""), body);
        } else if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
            if (!text.isEmpty()) {
                JsonElement json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) params.add(e.getKey(), e.getValue());
                } else {
                    params.add("body", json);
                }
            }
        } else {
            parseForm(text);
        }
    }

    /** The param as text, or null when absent or JSON null. */
    public String str(String name) {
        JsonElement v = params.get(name);
        if (v == null || v.isJsonNull()) return null;
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    public boolean has(String name) {
        String v = str(name);
        return v != null && !v.isEmpty();
    }

    public int num(String name, int def) {
        try {
            return has(name) ? (int) Double.parseDouble(str(name)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The id at the end of the path ("/x/y/{id}") or, failing that, the "id" param. */
    public int id() {
        try {
            return Integer.parseInt(tail);
        } catch (NumberFormatException e) {
            return num("id", -1);
        }
    }

    public int start() {
        return num("start", 1);
    }

    public int length() {
        return num("length", 10);
    }

    /** The param as a JSON array: a JSON array, a JSON-array text, or one value wrapped. */
    public JsonArray array(String name) {
        JsonElement v = params.get(name);
        if (v == null || v.isJsonNull()) return new JsonArray();
        if (v.isJsonArray()) return v.getAsJsonArray();
        String s = v.getAsString().trim();
        if (s.startsWith("[")) return JsonParser.parseString(s).getAsJsonArray();
        JsonArray a = new JsonArray();
        if (!s.isEmpty()) a.add(v);
        return a;
    }

    /** True when the param is not given, or equals the record's field as text. */
    public boolean eq(JsonObject rec, String name) {
        if (!has(name)) return true;
        JsonElement f = rec.get(name);
        return f != null && !f.isJsonNull() && text(f).equals(str(name));
    }

    /** True when the param is not given, or is contained in any of the record's fields. */
    public boolean like(JsonObject rec, String name, String... fields) {
        if (!has(name)) return true;
        for (String f : fields) {
            JsonElement v = rec.get(f);
            if (v != null && !v.isJsonNull() && text(v).contains(str(name))) return true;
        }
        return false;
    }

    public int userId() {
        return user == null ? -1 : user.get("id").getAsInt();
    }

    /** Whether the signed-in user holds the permission (names as in data.json). */
    public boolean can(String permission) {
        return user != null && contains(user.getAsJsonArray("permissions"), permission);
    }

    public boolean hasRole(String role) {
        return user != null && contains(user.getAsJsonArray("roles"), role);
    }

    /** An error answered as HTTP 400 {"code":1,"msg":msg,"data":null}. */
    public static StandInServer.ApiError fail(String msg) {
        return new StandInServer.ApiError(400, msg);
    }

    public static StandInServer.ApiError notFound(String msg) {
        return new StandInServer.ApiError(404, msg);
    }

    public static String text(JsonElement v) {
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    public static boolean contains(JsonArray array, Object value) {
        if (array == null) return false;
        for (JsonElement e : array) {
            if (text(e).equals(String.valueOf(value))) return true;
        }
        return false;
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.addProperty(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(String boundary, byte[] body) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2; // skip the CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0 || start > body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = Math.max(headEnd + 4, next - 2); // drop the CRLF before the boundary
            byte[] data = new byte[dataEnd - headEnd - 4];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String name = headerValue(head, "name");
            String fileName = headerValue(head, "filename");
            if (name != null) {
                if (fileName != null) {
                    String type = "application/octet-stream";
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                    }
                    files.put(name, new Part(fileName, type, data));
                } else {
                    params.addProperty(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
