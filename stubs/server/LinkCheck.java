// Stand-in for the streaming platform's link-check host (https://stat.service.example in CheckLinkHelper),
// written for this project: the security token and the check targets of a phone, and a plain WebSocket
// server on 127.0.0.1 that echoes each probe, so the client measures the delay of the loopback line.
package server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

import static server.StandInServer.obj;

final class LinkCheck {

    private LinkCheck() {
    }

    static void register(StandInServer s) throws IOException {
        ServerSocket ws = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!ws.isClosed()) {
                try {
                    Socket client = ws.accept();
                    new Thread(() -> echo(client), "link-check-ws").start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "link-check-accept");
        accept.setDaemon(true);
        accept.start();
        s.onStop(() -> {
            try {
                ws.close();
            } catch (IOException ignored) {
            }
        });

        // {code 0, data {accessKey, accessSecretKey}}: the key the check request is signed with.
        s.route("stat/message/security-token", r -> new StandInServer.Raw(obj("code", 0, "msg", "ok",
                "data", obj("accessKey", "ak-check", "accessSecretKey", "abc" + s.state.hex(8) + "xyz12"))));

        // {instanceNos: [code]}: the phone's server node and one WebSocket line to check; code 60501003 for another key.
        s.route("stat/message/get-link-check-info", r -> {
            if (!r.header("Platform-Access-Key").equals("ak-check")) return new StandInServer.Raw(obj("code", 60501003, "msg", "鉴权失败"));
            String no = com.google.gson.JsonParser.parseString(r.get("instanceNos")).getAsJsonArray().get(0).getAsString();
            String host = java.net.URI.create(r.baseUrl()).getHost();
            return new StandInServer.Raw(obj("code", 0, "msg", "ok", "data", obj(
                    "checkInfoList", List.of(obj("idcServerNodeNo", "node-1", "ispInfoList",
                            List.of(obj("ispCode", "CHINA_MOBILE", "ispLabel", "移动", "wsHost", host, "wsPort", ws.getLocalPort())))),
                    "instanceInfoList", List.of(obj("idcServerNodeNo", "node-1", "serverName", no, "serverHost", "华东一区")))));
        });
    }

    /** One WebSocket connection: the handshake, then every binary frame sent back as it came. */
    private static void echo(Socket socket) {
        try (socket; InputStream in = socket.getInputStream(); OutputStream out = socket.getOutputStream()) {
            handshake(in, out);
            int[] opcode = new int[1];
            for (byte[] payload; (payload = readFrame(in, opcode)) != null; ) {
                if (opcode[0] == 8) { // close: answer it and end
                    frame(out, 8, payload);
                    return;
                }
                frame(out, opcode[0] == 9 ? 10 : opcode[0], payload); // a ping gets its pong, data comes back
            }
        } catch (Exception ended) {
        }
    }

    /** The server's side of the WebSocket opening handshake: the request's headers read, 101 with the accept key. */
    static void handshake(InputStream in, OutputStream out) throws Exception {
        String key = null;
        for (String line; !(line = readLine(in)).isEmpty(); ) {
            if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
        }
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.US_ASCII));
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + Base64.getEncoder().encodeToString(sha1) + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    /** The next frame's payload, unmasked, its opcode in opcode[0]; null when the connection has ended. */
    static byte[] readFrame(InputStream in, int[] opcode) throws IOException {
        int b0 = in.read(), b1 = in.read();
        if (b0 < 0 || b1 < 0) return null;
        long length = b1 & 0x7f;
        if (length == 126) length = (in.read() << 8) | in.read();
        else if (length == 127) length = java.nio.ByteBuffer.wrap(in.readNBytes(8)).getLong();
        byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
        byte[] payload = in.readNBytes((int) length);
        for (int i = 0; mask != null && i < payload.length; i++) payload[i] ^= mask[i % 4];
        opcode[0] = b0 & 0x0f;
        return payload;
    }

    static void frame(OutputStream out, int opcode, byte[] payload) throws IOException {
        out.write(0x80 | opcode);
        if (payload.length < 126) {
            out.write(payload.length);
        } else {
            out.write(126);
            out.write(payload.length >> 8);
            out.write(payload.length & 0xff);
        }
        out.write(payload);
        out.flush();
    }

    static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) >= 0 && c != '\n'; ) if (c != '\r') line.append((char) c);
        return line.toString();
    }
}
