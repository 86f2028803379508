// Stand-in for the cloud-phone backend (https://api.example/ in NetHelper), written for this project:
// a plain JDK HttpServer on 127.0.0.1 with in-memory state, answering the paths the app posts with the
// envelope SerializationConverter reads: {"code":"1","msg":"...","data":...}. Errors carry code "0"
// and a message (shown as a toast), or 4003 when the request has no valid access token (re-login).
// Answers are computed from the state and the request; unknown paths answer code "1" with data null
// and are logged. The paths live in AccountApi (start, login, account), HomeApi (home tab lists) and the
// other *Api files (SettingsApi: settings, account security and profile, and the 4004/4005/4006 gate).
//
// Seed data (State):
//   user   id 10001, phone 13800138000, password "abc12345", nickname "云手机用户8000", no WeChat bound
//   groups 0 "默认分组" (every user's default group) and 101 "游戏分组"
//   phones 2001 VM010001 "云手机1" grade VIP  (group 0,   expires 30 days after the server starts)
//          2002 VM010002 "云手机2" grade GVIP (group 0,   expires 2 days after the start)
//          2003 VM010003 "挂机号"  grade KVIP (group 101, expires 90 days after the start)
//          2004 VM010004 "云手机3" and 2005 VM010005 "云手机4" (group 0; State tells suppliers and states)
//   a splash ad (index/open-ad), a first-order offer (goods/get-yun-detail), no orders; MineApi seeds Discover,
//   messages and invites (its Mine class).
// Other users are created by a code, one-key or WeChat login with a new phone number (no phones).
//
// The request's user is its access token (LoginInfo.accessToken), read from the header Authorization
// ("Bearer <t>" or "<t>"), accessToken, access-token, access_token or token, or from the query/form
// parameter accessToken, access-token or access_token. SMS codes are printed: "code for <phone>: 123456".
// Static pages: /web/<name>.html and /html/<name>.html (the agreements), /static/<name>.png (images).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** A path's answer: data for the envelope, or throw Fail. */
    public interface Handler {
        Object handle(Req r) throws Fail;
    }

    /** A business error: the envelope's code and msg. */
    /** A handler's answer sent as it is, without the {code, msg, data} envelope (the streaming platform's own). */
    static final class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    public static final class Fail extends Exception {
        final String code;
        final Object data; // the envelope's data (the ban of a 4006), else null

        public Fail(String code, String msg) {
            this(code, msg, null);
        }

        public Fail(String code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** A parsed request: path without leading slashes, query + form/JSON body parameters, headers. */
    public static final class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public byte[] body = new byte[0]; // the raw body (a multipart upload's parts: SettingsApi.file)
        final HttpExchange ex;
        final StandInServer server;

        Req(StandInServer server, HttpExchange ex, String path) {
            this.server = server;
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
        }

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        public String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v.trim();
        }

        public String token() {
            String auth = header("Authorization");
            if (auth.regionMatches(true, 0, "Bearer ", 0, 7)) auth = auth.substring(7).trim();
            for (String t : new String[]{auth, header("accessToken"), header("access-token"), header("access_token"),
                    header("token"), get("accessToken"), get("access-token"), get("access_token")}) {
                if (!t.isEmpty() && server.state.sessions.containsKey(t)) return t;
            }
            return null;
        }

        /** The logged-in user of this request, or null. */
        public State.User user() {
            return server.state.userByToken(token());
        }

        public State.User requireUser() throws Fail {
            State.User u = user();
            if (u == null) throw new Fail(SettingsApi.expired(this) ? "4004" : "4003", "登录已失效，请重新登录");
            SettingsApi.gate(this, u);
            return u;
        }

        public String baseUrl() {
            return server.baseUrl();
        }
    }

    public final State state = new State();
    final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private HttpServer http;
    private ExecutorService executor;

    private StandInServer() throws IOException {
        AccountApi.register(this);
        HomeApi.register(this);
        PhoneApi.register(this);
        LinkCheck.register(this);
        AuthApi.register(this);
        FileApi.register(this);
        SettingsApi.register(this);
        StoreApi.register(this);
        BackgroundApi.register(this);
        MineApi.register(this);
        GameApi.register(this);
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last SMS code sent to a phone number (also printed to stdout), or null. */
    public synchronized String codeFor(String phone) {
        State.Code c = state.codes.get(phone);
        return c == null ? null : c.code;
    }

    private final List<Runnable> stopHooks = new ArrayList<>();

    void onStop(Runnable hook) {
        stopHooks.add(hook);
    }

    public void stop() {
        stopHooks.forEach(Runnable::run);
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server: " + s.baseUrl());
    }

    static void log(String line) {
        System.out.println("[stand-in] " + line);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            // The raw request target: "//game/x" (a base URL ending in "/" plus "/game/x") is a path here,
            // not an authority as URI.getPath() would read it.
            String raw = ex.getRequestURI().toString().replaceFirst("[?#].*$", "");
            String path = URLDecoder.decode(raw, StandardCharsets.UTF_8).replaceAll("/{2,}", "/").replaceFirst("^/+", "");
            if ("websocket".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Upgrade"))) {
                BackgroundApi.redirect(this, ex); // the push socket has its own port
                return;
            }
            if (path.startsWith("web/") || path.startsWith("html/") || path.startsWith("static/") || path.startsWith("oaid_cert/")) {
                byte[] body = Pages.get(path);
                String type = path.endsWith(".png") ? "image/png" : path.endsWith(".pem") ? "application/x-pem-file" : "text/html; charset=utf-8";
                send(ex, body == null ? 404 : 200, type, body == null ? "not found".getBytes(StandardCharsets.UTF_8) : body);
                return;
            }
            if (path.startsWith("game/apk/")) { // a game's package file (GameApi)
                GameApi.serveApk(this, ex, path);
                return;
            }
            Req r = new Req(this, ex, path);
            parseParams(r);
            Map<String, Object> env = new LinkedHashMap<>();
            Object ownAnswer = null;
            String who;
            synchronized (this) {
                State.User u = r.user();
                who = u == null ? "-" : String.valueOf(u.id);
                Handler h = routes.get(path);
                try {
                    Object data = h == null ? null : h.handle(r);
                    if (data instanceof Raw) ownAnswer = ((Raw) data).body;
                    env.put("code", "1");
                    env.put("msg", "ok");
                    env.put("data", data);
                } catch (Fail f) {
                    env.put("code", f.code);
                    env.put("msg", f.getMessage());
                    env.put("data", f.data);
                }
                log(r.method + " /" + path + " " + r.params + " user=" + who + " -> " + env.get("code")
                        + (h == null ? " (unknown path)" : ""));
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(ownAnswer != null ? ownAnswer : env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parseParams(Req r) throws IOException {
        parseForm(r.ex.getRequestURI().getRawQuery(), r.params);
        r.body = r.ex.getRequestBody().readAllBytes();
        String body = new String(r.body, StandardCharsets.UTF_8);
        String type = r.header("Content-Type").toLowerCase();
        if (body.isEmpty()) return;
        if (type.contains("json")) {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                    JsonElement v = e.getValue();
                    r.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            parseForm(body, r.params);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A JSON object from name/value pairs, in order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static final List<Object> EMPTY = List.of();
}
