// Stand-in for the streaming platform's link-check host (https://stat.service.example in CheckLinkHelper),
// written for this project: the security token and the check targets of a phone (移动 over a UDP line, 电信
// over a WebSocket line), a UDP server on 127.0.0.1 that answers the auth packet (checked against the name and
// key the targets gave) with the line's IP, location and name, and each probe with its seq and send time, and a
// plain WebSocket server on 127.0.0.1 that echoes each probe, so the client measures the delay of the loopback line.
package server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
        // The UDP line's name -> key, as get-link-check-info gave them (the instance's serverName and serverHost).
        Map<String, String> keys = new ConcurrentHashMap<>();
        DatagramSocket udp = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        Thread answer = new Thread(() -> udp(udp, keys), "link-check-udp");
        answer.setDaemon(true);
        answer.start();
        s.onStop(() -> {
            udp.close();
            try {
                ws.close();
            } catch (IOException ignored) {
            }
        });

        // {code 0, data {accessKey, accessSecretKey}}: the key the check request is signed with.
        s.route("stat/message/security-token", r -> new StandInServer.Raw(obj("code", 0, "msg", "ok",
                "data", obj("accessKey", "ak-check", "accessSecretKey", "abc" + s.state.hex(8) + "xyz12"))));

        // {instanceNos: [code]}: the phone's server node and its lines to check, 移动 over UDP and 电信 over WebSocket
        // (the UDP auth names the instance by serverName, with serverHost as its key); code 60501003 for another key.
        s.route("stat/message/get-link-check-info", r -> {
            if (!r.header("Platform-Access-Key").equals("ak-check")) return new StandInServer.Raw(obj("code", 60501003, "msg", "鉴权失败"));
            String no = com.google.gson.JsonParser.parseString(r.get("instanceNos")).getAsJsonArray().get(0).getAsString();
            String host = java.net.URI.create(r.baseUrl()).getHost();
            String region = "华东一区";
            keys.put(no, region);
            return new StandInServer.Raw(obj("code", 0, "msg", "ok", "data", obj(
                    "checkInfoList", List.of(obj("idcServerNodeNo", "node-1", "ispInfoList",
                            List.of(obj("ispCode", "CHINA_MOBILE", "ispLabel", "移动", "udpHost", host, "udpPort", udp.getLocalPort()),
                                    obj("ispCode", "CHINA_TELECOM", "ispLabel", "电信", "wsHost", host, "wsPort", ws.getLocalPort())))),
                    "instanceInfoList", List.of(obj("idcServerNodeNo", "node-1", "serverName", no, "serverHost", region)))));
        });
    }

    /**
     * The UDP line until the socket closes. An auth packet (tag 1, length, {username, password}) gets result code 0
     * and the line's IP (the client's address as seen here), location (the node's region) and name (移动), or the
     * code with a message when the name and key are not the ones given; a 12-byte probe (seq, send time) gets its
     * seq, its send time and the milliseconds spent here. Each answer: a 4-byte tag, a 4-byte length, the table.
     */
    private static void udp(DatagramSocket socket, Map<String, String> keys) {
        byte[] buffer = new byte[1024];
        while (!socket.isClosed()) {
            try {
                DatagramPacket in = new DatagramPacket(buffer, buffer.length);
                socket.receive(in);
                long got = System.currentTimeMillis();
                ByteBuffer packet = ByteBuffer.wrap(in.getData(), 0, in.getLength());
                FlatBufferBuilder table = new FlatBufferBuilder();
                int tag;
                if (in.getLength() == 12) { // a probe
                    int seq = packet.getInt();
                    long sent = packet.getLong();
                    tag = 2;
                    table.startTable(4);
                    table.addInt(0, seq, 0);
                    table.addLong(2, sent, 0L);
                    table.addInt(3, (int) (System.currentTimeMillis() - got), 0);
                } else if (in.getLength() >= 8 && packet.getInt() == 1) { // the auth
                    byte[] json = new byte[Math.min(packet.getInt(), packet.remaining())];
                    packet.get(json);
                    JsonObject auth = JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
                    String key = auth.has("username") ? keys.get(auth.get("username").getAsString()) : null;
                    tag = 1;
                    if (key == null || !auth.has("password") || !key.equals(auth.get("password").getAsString())) {
                        int msg = table.createString("鉴权失败");
                        table.startTable(2);
                        table.addInt(0, 60501003, 0);
                        table.addOffset(1, msg, 0);
                    } else {
                        int ip = table.createString(in.getAddress().getHostAddress());
                        int location = table.createString(key);
                        int name = table.createString("移动");
                        table.startTable(6);
                        table.addInt(0, 0, 0);
                        table.addOffset(3, ip, 0);
                        table.addOffset(4, location, 0);
                        table.addOffset(5, name, 0);
                    }
                } else {
                    continue;
                }
                table.finish(table.endTable());
                byte[] body = table.sizedByteArray();
                byte[] out = ByteBuffer.allocate(8 + body.length).putInt(tag).putInt(body.length).put(body).array();
                socket.send(new DatagramPacket(out, out.length, in.getSocketAddress()));
            } catch (Exception closed) {
                if (socket.isClosed()) return;
            }
        }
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
