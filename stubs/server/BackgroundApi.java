// Stand-in for the backend's background paths (K1-K3, K6), written for this project: the app-update
// offer (index/app-renew), the heartbeat (index/heartbeat), the games' platform blacklist (game/get-plat-list),
// and the push socket (ws://203.0.113.10:32321 in WebSocketManager): the host setting sends it to this
// server, whose HTTP port answers the WebSocket upgrade with a 307 to a plain WebSocket server on its own
// loopback port (handshake and frames done here); each {accessToken} the app sends counts as a beat of that
// user and is answered {type "online", user_id, beats}, an unknown token {type "error"}.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StandInServer.obj;

final class BackgroundApi {

    private BackgroundApi() {
    }

    static void register(StandInServer s) throws IOException {
        State st = s.state;

        // {type android}: AppUpdateRes. The release on offer is State.release, or the system property
        // qygf.release ("1.1.0", "1.1.0 force") that a console run sets; none: renewFlag false.
        s.route("index/app-renew", r -> {
            State.Release rel = release(st);
            boolean offer = rel != null && r.get("type").equals("android");
            return obj("renewFlag", offer, "new_version", offer ? rel.version : "", "renew_type", offer && rel.force ? "1" : "0",
                    "content", offer ? rel.content : "", "url", offer ? r.baseUrl() + "download/qygf_" + rel.version + ".apk" : "");
        });

        // HeartBeatRes {type, cancel_instance}: the user is online now; the phones they could use at their last
        // beat and no longer can (a grant ended or was cancelled) are cancel_instance, type 1, else type 0.
        s.route("index/heartbeat", r -> {
            State.User u = r.requireUser();
            Set<String> now = new LinkedHashSet<>();
            for (State.Phone p : st.usableBy(u.id)) now.add(p.instanceCode);
            Set<String> before = st.heartbeatPhones.put(u.id, now);
            st.heartbeats.merge(u.id, 1, Integer::sum);
            List<String> gone = new ArrayList<>();
            if (before != null) for (String code : before) if (!now.contains(code)) gone.add(code);
            return obj("type", gone.isEmpty() ? 0 : 1, "cancel_instance", gone);
        });

        // The platforms (channels) whose games are hidden.
        s.route("game/get-plat-list", r -> st.gamesHiddenOn);

        ServerSocket ws = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        st.socketPort = ws.getLocalPort();
        Thread accept = new Thread(() -> {
            while (!ws.isClosed()) {
                try {
                    Socket client = ws.accept();
                    new Thread(() -> socket(s, client), "push-ws").start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "push-ws-accept");
        accept.setDaemon(true);
        accept.start();
        s.onStop(() -> {
            try {
                ws.close();
            } catch (IOException ignored) {
            }
        });
    }

    private static State.Release release(State st) {
        String given = System.getProperty("qygf.release", "").trim();
        if (given.isEmpty()) return st.release;
        State.Release rel = new State.Release();
        rel.version = given.split("\\s+")[0];
        rel.force = given.endsWith("force");
        rel.content = "1. 修复已知问题\n2. 提升连接速度";
        return rel;
    }

    /** A WebSocket upgrade on the HTTP port: sent on to the push socket's port. */
    static void redirect(StandInServer s, HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Location", "http://127.0.0.1:" + s.state.socketPort + ex.getRequestURI());
        ex.sendResponseHeaders(307, -1);
        ex.close();
        StandInServer.log("WS upgrade " + ex.getRequestURI() + " -> push socket :" + s.state.socketPort);
    }

    /** One push connection: the handshake, then each text frame a beat answered, pings ponged, a close returned. */
    private static void socket(StandInServer s, Socket socket) {
        try (socket; InputStream in = socket.getInputStream(); OutputStream out = socket.getOutputStream()) {
            LinkCheck.handshake(in, out);
            int[] opcode = new int[1];
            for (byte[] payload; (payload = LinkCheck.readFrame(in, opcode)) != null; ) {
                if (opcode[0] == 8) {
                    LinkCheck.frame(out, 8, payload);
                    StandInServer.log("WS closed: " + (payload.length > 2 ? new String(payload, 2, payload.length - 2, StandardCharsets.UTF_8) : ""));
                    return;
                }
                if (opcode[0] == 9) LinkCheck.frame(out, 10, payload);
                if (opcode[0] == 1) LinkCheck.frame(out, 1, beat(s, new String(payload, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception ended) {
        }
    }

    private static String beat(StandInServer s, String text) {
        Map<String, Object> answer;
        synchronized (s) {
            String token = "";
            try {
                JsonElement t = JsonParser.parseString(text).getAsJsonObject().get("accessToken");
                if (t != null) token = t.getAsString();
            } catch (RuntimeException notJson) {
            }
            State.Session session = s.state.sessions.get(token);
            if (session == null) {
                answer = obj("type", "error", "msg", "登录已失效");
            } else {
                int beats = s.state.socketBeats.merge(session.userId, 1, Integer::sum);
                answer = obj("type", "online", "user_id", session.userId, "beats", beats);
            }
        }
        StandInServer.log("WS " + text + " -> " + answer);
        return new Gson().toJson(answer);
    }
}
