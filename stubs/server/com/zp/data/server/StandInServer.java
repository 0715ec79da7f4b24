// Back end's stand-in for tests and the README's start command: a small HTTP server on 127.0.0.1
// answering the app's paths (ClientBeanUtils) from in-memory stores loaded from data.json.
// Run alone: main(port), e.g. exec:java on the test class path; from a test: StandInServer.start(0).
package com.zp.data.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** One path's work: returns the envelope's data (a JsonElement, any Gson-able object, or a Raw). */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply outside the envelope (OAuth token, files, pages). */
    public static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        public Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Raw json(int status, JsonElement json) {
            return new Raw(status, "application/json;charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Thrown by handlers: answered as {"code":1,"msg":message,"data":null} with the given status. */
    public static final class ApiError extends RuntimeException {
        final int status;

        public ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Store> stores;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Set<String> openPaths = new HashSet<>();
    /** token -> user id */
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, byte[]> fileBytes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;

    private StandInServer(int port) throws Exception {
        stores = Store.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        registerCore();
        // Each area's handlers: an area adds one line here for its class.
        CoreApi.register(this);
        AccountApi.register(this);
        PartyApi.register(this);
        PovertyApi.register(this);
        BusinessApi.register(this);
        NoticeApi.register(this);
        TaskApi.register(this);
        PersonApi.register(this);
        StudyApi.register(this);
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port). */
    public static StandInServer start(int port) throws Exception {
        StandInServer s = new StandInServer(port);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in listening on " + s.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The collection of this name (created empty if data.json has none). */
    public synchronized Store store(String name) {
        return stores.computeIfAbsent(name, k -> new Store());
    }

    /** Registers a handler for "METHOD /path", or "METHOD /path/*" for any path below (Req.tail). */
    public void on(String key, Handler h) {
        handlers.put(key, h);
    }

    /** Lets this exact path through without a token. */
    public void open(String path) {
        openPaths.add(path);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private void registerCore() {
        open("/auth/oauth/token");
        open("/bs/verificationcode");
        on("POST /auth/oauth/token", r -> {
            String name = r.str("username");
            for (JsonObject u : store("users").list()) {
                boolean match = u.get("username").getAsString().equals(name) || Req.text(u.get("phone")).equals(name);
                if (match && u.get("password").getAsString().equals(r.str("password"))) {
                    String token = UUID.randomUUID().toString();
                    tokens.put(token, u.get("id").getAsInt());
                    JsonObject o = new JsonObject();
                    o.addProperty("access_token", token);
                    o.addProperty("token_type", "bearer");
                    o.addProperty("expires_in", 43199);
                    o.addProperty("scope", "server");
                    o.addProperty("user_id", u.get("id").getAsInt());
                    o.addProperty("username", u.get("username").getAsString());
                    o.addProperty("initPassword", u.has("initPassword") && u.get("initPassword").getAsBoolean());
                    return Raw.json(200, o);
                }
            }
            throw Req.fail("用户名或密码错误");
        });
        on("POST /bs/information/uploadFile", r -> {
            Req.Part part = r.files.get("file");
            if (part == null) throw Req.fail("请选择上传文件");
            JsonObject f = new JsonObject();
            f.addProperty("fileName", part.fileName);
            int dot = part.fileName.lastIndexOf('.');
            f.addProperty("fileType", dot < 0 ? "" : part.fileName.substring(dot + 1).toLowerCase());
            f.addProperty("contentType", part.contentType);
            store("files").add(f);
            int id = f.get("id").getAsInt();
            f.addProperty("fileUrl", baseUrl() + "/files/" + id);
            fileBytes.put(id, part.bytes);
            return f;
        });
        on("GET /files/*", r -> {
            JsonObject f = store("files").get(r.id());
            if (f == null) throw Req.notFound("文件不存在");
            return new Raw(200, f.get("contentType").getAsString(), fileBytes.get(f.get("id").getAsInt()));
        });
    }

    private void serve(HttpExchange ex) throws IOException {
        Raw reply;
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            Req r = new Req(this, ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), body);
            synchronized (this) {
                reply = dispatch(r, ex.getRequestHeaders().getFirst("authorization"));
            }
        } catch (ApiError e) {
            reply = envelope(e.status, 1, e.getMessage(), JsonNull.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
            reply = envelope(500, 1, "服务器错误", JsonNull.INSTANCE);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Raw dispatch(Req r, String authorization) throws Exception {
        String p = r.path;
        if (r.method.equals("GET") && (p.endsWith(".html") || p.contains("/h5/"))) {
            String html = "<html><head><meta charset=\"utf-8\"><title>" + p + "</title></head><body><h1>" + p + "</h1></body></html>";
            return new Raw(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        Handler h = handlers.get(r.method + " " + p);
        for (int i = p.lastIndexOf('/'); h == null && i > 0; i = p.lastIndexOf('/', i - 1)) {
            h = handlers.get(r.method + " " + p.substring(0, i) + "/*");
            r.tail = p.substring(i + 1);
        }
        if (h == null) throw Req.notFound("请求的接口不存在");
        String token = authorization == null ? "" : authorization.trim();
        if (token.toLowerCase().startsWith("bearer ")) token = token.substring(7).trim();
        Integer userId = tokens.get(token);
        if (userId != null) r.user = store("users").get(userId);
        if (r.user == null && !openPaths.contains(p) && !p.startsWith("/files/")) {
            return envelope(401, 401, "登录已过期，请重新登录", JsonNull.INSTANCE);
        }
        Object data = h.handle(r);
        if (data instanceof Raw) return (Raw) data;
        JsonElement json = data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
        return envelope(200, 0, "success", json);
    }

    private static Raw envelope(int status, int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return Raw.json(status, o);
    }
}
