// Stand-in for the cloud-phone backend, written for this project: files and cloud space (jobs P33-P36),
// computed from State.cloudFiles, State.objects and State.pushes.
//   upload/get-upload-data  temporary upload credentials, with this server as the object store's endpoint;
//   /<bucket>/<key>         the object store on its own port (buckets "ppysj", "example-bucket"), path style: HEAD, PUT and
//                           the multipart upload (POST ?uploads, PUT ?partNumber&uploadId, GET ?uploadId,
//                           POST ?uploadId, DELETE ?uploadId); a request needs a handed-out key and its token;
//   upload/customer-log, set-upload-log, del-upload-log  the user's cloud space (1 GB), its records;
//   order/instance-upload, get-instance-task-status       a stored file pushed to phones, done 3 s later.
package server;

import server.StandInServer.Fail;
import server.StandInServer.Req;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.StandInServer.EMPTY;
import static server.StandInServer.obj;

final class FileApi {

    static final List<String> BUCKETS = List.of("ppysj", "example-bucket");

    private FileApi() {
    }

    static void register(StandInServer s) throws IOException {
        State st = s.state;
        int storePort = startStore(s);
        // The seed user's cloud space holds an app and a picture, both stored.
        seed(st, 10001, "计算器", "1", 200 * 1024, "com.example.calculator", "2.1.0");
        seed(st, 10001, "风景.jpg", "2", 120 * 1024, "", "");

        // OssCredentialInfo: a key, its secret and security token, valid one hour, and where to upload.
        s.route("upload/get-upload-data", r -> {
            r.requireUser();
            String key = "STS." + st.hex(8);
            String token = st.hex(16);
            st.uploadKeys.put(key, token);
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            return obj("accessKeyId", key, "accessKeySecret", st.hex(16), "bucket", BUCKETS.get(0),
                    "endpoint", "http://127.0.0.1:" + storePort,
                    "expiration", iso.format(new Date(System.currentTimeMillis() + 3_600_000L)), "securityToken", token);
        });

        // {type?: "1" apps | "2" pictures, page, limit}: CloudSpaceFileRecordRes, newest first.
        s.route("upload/customer-log", r -> {
            State.User u = r.requireUser();
            List<Object> list = new ArrayList<>();
            long used = 0;
            List<State.CloudFile> mine = new ArrayList<>();
            for (State.CloudFile f : st.cloudFiles) {
                if (f.userId != u.id) continue;
                used += f.size;
                if (r.get("type").isEmpty() || r.get("type").equals(f.type)) mine.add(0, f);
            }
            int page = Math.max(1, parseInt(r.get("page"), 1));
            int limit = Math.max(1, parseInt(r.get("limit"), 10));
            for (int i = (page - 1) * limit; i < Math.min(mine.size(), page * limit); i++) list.add(record(mine.get(i)));
            return obj("file_size", State.CLOUD_SPACE, "user_size", used,
                    "remaining_Percentage", String.valueOf(100 - used * 100 / State.CLOUD_SPACE),
                    "list", list, "page", page, "count", String.valueOf(mine.size()));
        });

        // {file_path: the stored object's URL, file_md5, file_name, file_size, file_type, file_image, file_version,
        // file_package_name}: the file enters the cloud space if it is stored and fits.
        s.route("upload/set-upload-log", r -> {
            State.User u = r.requireUser();
            if (!st.objects.containsKey(objectOf(r.get("file_path")))) throw new Fail("0", "文件不存在");
            long size = parseLong(r.get("file_size"));
            long used = 0;
            for (State.CloudFile f : st.cloudFiles) if (f.userId == u.id) used += f.size;
            if (used + size > State.CLOUD_SPACE) throw new Fail("0", "云空间不足");
            State.CloudFile f = new State.CloudFile();
            f.id = st.nextFileId++;
            f.userId = u.id;
            f.path = r.get("file_path");
            f.md5 = r.get("file_md5");
            f.name = r.get("file_name");
            f.size = size;
            f.type = r.get("file_type").equals("1") ? "1" : "2";
            f.image = r.get("file_image");
            f.version = r.get("file_version");
            f.pkg = r.get("file_package_name");
            f.createTime = State.format(System.currentTimeMillis());
            st.cloudFiles.add(f);
            return EMPTY;
        });

        // {ids: record ids joined with ","}: the user's records go.
        s.route("upload/del-upload-log", r -> {
            State.User u = r.requireUser();
            List<String> ids = List.of(r.get("ids").split(","));
            if (!st.cloudFiles.removeIf(f -> f.userId == u.id && ids.contains(String.valueOf(f.id))))
                throw new Fail("0", "请先选择文件");
            return EMPTY;
        });

        // {file_url, instance_id: codes joined with ",", file_md5, file_name, auto_install, file_package,
        // customizeF_file_path}: List<PhoneTask>, one task a phone.
        s.route("order/instance-upload", r -> {
            if (!st.objects.containsKey(objectOf(r.get("file_url")))) throw new Fail("0", "文件不存在");
            List<Object> out = new ArrayList<>();
            for (String code : r.get("instance_id").split(",")) {
                State.Push p = new State.Push();
                p.taskId = "U" + st.hex(6);
                p.phone = PhoneApi.usable(st, r, code);
                p.fileName = r.get("file_name");
                p.pkg = r.get("file_package");
                p.autoInstall = r.get("auto_install").equals("1") || r.get("auto_install").equals("true"); // "true" from a game (CloudPhoneSetup)
                p.folder = r.get("customizeF_file_path").isEmpty() ? "Download" : r.get("customizeF_file_path");
                p.doneAt = System.currentTimeMillis() + 3000;
                st.pushes.put(p.taskId, p);
                out.add(obj("instance_id", code, "task_id", p.taskId, "task_code", p.taskId));
            }
            return out;
        });

        // {task_code: task ids joined with ","}: List<UploadTaskResult>, task_status 0 running, 1 done, 2 failed
        // (the phone is asleep or broken). A done app with auto_install is installed, any other file is stored.
        s.route("order/get-instance-task-status", r -> {
            List<Object> out = new ArrayList<>();
            for (String id : r.get("task_code").split(",")) {
                State.Push p = st.pushes.get(id);
                if (p == null) throw new Fail("0", "任务不存在");
                if (p.status == 0 && System.currentTimeMillis() >= p.doneAt) {
                    p.status = p.phone.status != 0 || p.phone.normalStatus == 2 ? 2 : 1;
                    if (p.status == 1 && p.autoInstall && !p.pkg.isEmpty()) p.phone.apps.put(p.pkg, p.fileName.replaceFirst("\\.apk$", ""));
                    else if (p.status == 1) p.phone.files.add(p.folder + "/" + p.fileName);
                }
                out.add(obj("instance_id", p.phone.instanceCode, "task_status", p.status, "task_id", p.taskId));
            }
            return out;
        });
    }

    private static void seed(State st, int userId, String name, String type, int size, String pkg, String version) {
        byte[] body = new byte[size];
        new java.util.Random(name.hashCode()).nextBytes(body);
        State.CloudFile f = new State.CloudFile();
        f.id = st.nextFileId++;
        f.userId = userId;
        f.md5 = md5(body).toLowerCase(Locale.ROOT);
        f.name = name;
        f.path = "https://download.app.example/uploadFile/" + f.md5 + "_" + name + (type.equals("1") ? ".apk" : "");
        f.size = size;
        f.type = type;
        f.pkg = pkg;
        f.version = version;
        f.createTime = State.format(System.currentTimeMillis());
        st.objects.put(objectOf(f.path), body);
        st.cloudFiles.add(f);
    }

    static Map<String, Object> record(State.CloudFile f) {
        return obj("create_time", f.createTime, "customer_id", String.valueOf(f.userId), "file_image", f.image,
                "file_md5", f.md5, "file_name", f.name, "file_path", f.path, "file_size", String.valueOf(f.size),
                "file_type", f.type, "file_version", f.version, "file_package_name", f.pkg, "id", String.valueOf(f.id),
                "remake", "", "status", "1");
    }

    /** "bucket/key" of a stored file's URL (https://download.app.example/<key>, bucket "ppysj"). */
    static String objectOf(String url) {
        return BUCKETS.get(0) + "/" + url.replaceFirst("^[a-zA-Z]+://[^/]*/", "");
    }

    private static final Pattern XML_PART = Pattern.compile("<PartNumber>(\\d+)</PartNumber>");

    /**
     * The object store on its own loopback port (the credential's endpoint). It is a plain HTTP/1.1 socket server,
     * not the JDK HttpServer, because the upload client reads response headers by their exact case
     * ("Content-Type"), which that server changes. One request a connection.
     */
    static int startStore(StandInServer s) throws IOException {
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = socket.accept();
                    new Thread(() -> serveStore(s, client), "object-store").start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "object-store-accept");
        accept.setDaemon(true);
        accept.start();
        s.onStop(() -> {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        });
        return socket.getLocalPort();
    }

    private static void serveStore(StandInServer s, Socket client) {
        try (client) {
            InputStream in = new BufferedInputStream(client.getInputStream());
            String[] line = readLine(in).split(" ");
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String h; !(h = readLine(in)).isEmpty(); ) {
                int colon = h.indexOf(':');
                if (colon > 0) headers.put(h.substring(0, colon).trim(), h.substring(colon + 1).trim());
            }
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("Content-Length", "0")));
            String target = line[1];
            String path = URLDecoder.decode(target.replaceFirst("\\?.*$", ""), StandardCharsets.UTF_8).replaceFirst("^/+", "");
            Map<String, String> q = new TreeMap<>();
            if (target.contains("?")) for (String pair : target.substring(target.indexOf('?') + 1).split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            Map<String, String> out = new LinkedHashMap<>();
            Object[] answer;
            synchronized (s) {
                StandInServer.log(line[0] + " /" + path + " " + q.keySet());
                answer = store(s.state, line[0], path, q, headers, body, out);
            }
            int status = (int) answer[0];
            byte[] content = (byte[]) answer[1];
            StringBuilder head = new StringBuilder("HTTP/1.1 " + status + " " + (status < 300 ? "OK" : "Error") + "\r\n");
            out.put("x-oss-request-id", s.state.hex(12));
            out.put("Content-Length", String.valueOf(line[0].equals("HEAD") ? 0 : content.length));
            out.put("Connection", "close");
            for (Map.Entry<String, String> e : out.entrySet()) head.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
            OutputStream o = client.getOutputStream();
            o.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
            if (!line[0].equals("HEAD")) o.write(content);
            o.flush();
        } catch (IOException | RuntimeException e) {
            StandInServer.log("object store: " + e);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c; (c = in.read()) != -1 && c != '\n'; ) if (c != '\r') sb.append((char) c);
        return sb.toString();
    }

    /** One object-store request: {status, body}, the response headers put into out. */
    static Object[] store(State st, String method, String path, Map<String, String> q, Map<String, String> headers,
                          byte[] body, Map<String, String> out) {
        Matcher key = Pattern.compile("^OSS ([^:]+):").matcher(headers.getOrDefault("Authorization", ""));
        if (!key.find() || !headers.getOrDefault("x-oss-security-token", "").equals(st.uploadKeys.get(key.group(1)))) {
            return xml(out, 403, error("InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records."));
        }
        String upload = q.get("uploadId");
        Map<Integer, byte[]> parts = upload == null ? null : st.multiparts.get(upload);
        if (q.containsKey("uploads")) {
            String id = st.hex(16).toUpperCase(Locale.ROOT);
            st.multiparts.put(id, new TreeMap<>());
            return xml(out, 200, "<InitiateMultipartUploadResult><Bucket>" + bucket(path) + "</Bucket><Key>" + objectKey(path)
                    + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
        }
        if (upload != null && parts == null) return xml(out, 404, error("NoSuchUpload", "The specified upload does not exist."));
        if (upload != null && method.equals("PUT")) {
            parts.put(Integer.parseInt(q.get("partNumber")), body);
            out.put("ETag", "\"" + md5(body) + "\"");
            return new Object[]{200, new byte[0]};
        }
        if (upload != null && method.equals("GET")) {
            StringBuilder sb = new StringBuilder("<ListPartsResult><Bucket>" + bucket(path) + "</Bucket><Key>" + objectKey(path)
                    + "</Key><UploadId>" + upload + "</UploadId><IsTruncated>false</IsTruncated>");
            for (Map.Entry<Integer, byte[]> e : parts.entrySet()) {
                sb.append("<Part><PartNumber>").append(e.getKey()).append("</PartNumber><LastModified>2026-01-01T00:00:00.000Z")
                        .append("</LastModified><ETag>\"").append(md5(e.getValue())).append("\"</ETag><Size>")
                        .append(e.getValue().length).append("</Size></Part>");
            }
            return xml(out, 200, sb.append("</ListPartsResult>").toString());
        }
        if (upload != null && method.equals("POST")) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            Matcher m = XML_PART.matcher(new String(body, StandardCharsets.UTF_8));
            while (m.find()) all.writeBytes(parts.getOrDefault(Integer.parseInt(m.group(1)), new byte[0]));
            st.objects.put(path, all.toByteArray());
            st.multiparts.remove(upload);
            return xml(out, 200, "<CompleteMultipartUploadResult><Bucket>" + bucket(path) + "</Bucket><Key>" + objectKey(path)
                    + "</Key><ETag>\"" + md5(all.toByteArray()) + "\"</ETag></CompleteMultipartUploadResult>");
        }
        if (upload != null && method.equals("DELETE")) {
            st.multiparts.remove(upload);
            return new Object[]{204, new byte[0]};
        }
        if (method.equals("PUT")) {
            st.objects.put(path, body);
            out.put("ETag", "\"" + md5(body) + "\"");
            return new Object[]{200, new byte[0]};
        }
        byte[] stored = st.objects.get(path);
        if (stored == null) return xml(out, 404, error("NoSuchKey", "The specified key does not exist."));
        out.put("ETag", "\"" + md5(stored) + "\"");
        return new Object[]{200, stored};
    }

    private static Object[] xml(Map<String, String> out, int status, String xml) {
        out.put("Content-Type", "application/xml");
        return new Object[]{status, xml.getBytes(StandardCharsets.UTF_8)};
    }

    private static String error(String code, String msg) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + msg
                + "</Message><RequestId>0</RequestId><HostId>127.0.0.1</HostId></Error>";
    }

    private static String bucket(String path) {
        return path.split("/", 2)[0];
    }

    private static String objectKey(String path) {
        String[] p = path.split("/", 2);
        return p.length > 1 ? p[1] : "";
    }

    private static String md5(byte[] b) {
        try {
            return HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(b));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static long parseLong(String s) {
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
