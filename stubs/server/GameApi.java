// Stand-in for the cloud-phone backend's game centre, written for this project: games, their versions, categories,
// servers and gifts (jobs G1-G17), computed from the catalogue below and State's game part.
//   game/get-banner, version-list, version-game, type-list, type-game, search-game (a named search enters the user's
//   search history), search-log, del-search-log, game-detail, open-server-list, get-game-log, set-game-log,
//   del-game-log, get-gift-cdk (one code of the gift's pool a user), my-gift, get-plat-list;
//   yunplay/get-game-data, yun-game-token, download-log: the cloud trial, TRIAL_SECONDS a user and game, counted from
//   the first token; smallgame/get-game-list, set-game-log, get-game-log: the H5 mini-games.
//   game/apk/<package>.apk: each game's package file (a small zip made here, also stored in the upload bucket so that
//   order/instance-upload can push it onto a phone), at this server's own address.
package server;

import server.StandInServer.Fail;
import server.StandInServer.Req;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static server.StandInServer.EMPTY;
import static server.StandInServer.obj;

final class GameApi {

    static final long TRIAL_SECONDS = 600;
    static final int APK_RATE = 256 * 1024;

    /** id, name, package, version id, type id, age grading, cloud trial (1), hot number. */
    private static final String[][] GAMES = {
            {"1", "星际远征", "com.example.starwar", "1", "1", "1", "1", "9800"},
            {"2", "水果消消乐", "com.example.fruit", "1", "2", "1", "0", "8700"},
            {"3", "极速赛车", "com.example.racing", "2", "3", "2", "1", "7600"},
            {"4", "三国战记", "com.example.sanguo", "2", "1", "3", "0", "6500"},
    };
    private static final String[][] VERSIONS = {{"1", "精品推荐"}, {"2", "新游上线"}};
    private static final String[][] TYPES = {{"1", "角色扮演", "1"}, {"2", "休闲益智", "5"}, {"3", "赛车竞速", "3"}};
    /** gift id, game id, name, content. */
    private static final String[][] GIFTS = {
            {"11", "1", "新手礼包", "金币x1000，体力x50"},
            {"12", "1", "VIP礼包", "钻石x100"},
            {"31", "3", "赛车礼包", "氮气x10"},
    };
    /** 三国战记's description as the back office's rich-text editor keeps it: six short lines. */
    private static final String RICH_CONTENT = "三国战记<br>角色扮演<br>招募名将<br>攻城略地<br>称霸天下<br>一统三国";
    /** mini-game id, name. */
    private static final String[][] MINI_GAMES = {{"101", "跳一跳"}, {"102", "数独"}, {"103", "贪吃蛇"}};

    private GameApi() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        for (String[] g : GAMES) st.objects.put(FileApi.objectOf(apkPath(g[2])), apk(g));
        for (String[] gift : GIFTS) {
            List<String> codes = new ArrayList<>();
            for (int i = 1; i <= 3; i++) codes.add("LB" + gift[0] + "000" + i);
            st.giftCodes.put(gift[0], codes);
        }

        s.route("game/get-banner", r -> {
            List<Object> out = new ArrayList<>();
            for (String[] g : List.of(GAMES[0], GAMES[2])) {
                out.add(obj("banner", r.baseUrl() + "static/game_banner_" + g[0] + ".png", "game_data", game(r, g),
                        "name", g[1], "type", "1", "url", ""));
            }
            return out;
        });
        s.route("game/version-list", r -> tabs(VERSIONS, "game_version_name"));
        s.route("game/type-list", r -> tabs(TYPES, "game_type_name"));
        s.route("game/version-game", r -> page(r, games(r, g -> g[3].equals(r.get("version_id")))));
        s.route("game/type-game", r -> page(r, games(r, g -> g[4].equals(r.get("type_id")))));

        // {name?, page, limit}: by hot number; a named search by a user enters their history (latest first, no repeats).
        s.route("game/search-game", r -> {
            String name = r.get("name");
            State.User u = r.user();
            if (!name.isEmpty() && u != null) {
                List<String> h = st.gameSearches.computeIfAbsent(u.id, k -> new ArrayList<>());
                h.remove(name);
                h.add(0, name);
            }
            return page(r, games(r, g -> g[1].contains(name)));
        });
        s.route("game/search-log", r -> {
            List<Object> out = new ArrayList<>();
            List<String> h = st.gameSearches.getOrDefault(r.requireUser().id, List.of());
            for (int i = 0; i < h.size(); i++) out.add(obj("id", String.valueOf(i + 1), "search_title", h.get(i)));
            return out;
        });
        s.route("game/del-search-log", r -> {
            st.gameSearches.remove(r.requireUser().id);
            return EMPTY;
        });

        s.route("game/game-detail", r -> {
            String[] g = find(r.get("game_id"));
            Map<String, Object> d = game(r, g);
            List<Object> gifts = new ArrayList<>();
            for (String[] gift : GIFTS) if (gift[1].equals(g[0])) gifts.add(gift(st, r, r.user(), gift));
            d.put("gift_data", gifts);
            d.put("open_server_data", servers(g));
            d.put("game_image_type", "1");
            d.put("game_image_url", List.of(r.baseUrl() + "static/game_shot_" + g[0] + "_1.png", r.baseUrl() + "static/game_shot_" + g[0] + "_2.png"));
            d.put("cover_url", r.baseUrl() + "static/game_cover_" + g[0] + ".png");
            d.put("cover_type", "1");
            d.put("game_content", g[0].equals("4") ? RICH_CONTENT : g[1] + "：一款" + type(g)[1] + "游戏。");
            return d;
        });
        // {game_id, page?, limit?}: ListPageGameServerResponse, newData the next server to open.
        s.route("game/open-server-list", r -> {
            List<Object> all = servers(find(r.get("game_id")));
            Map<String, Object> p = page(r, all);
            p.put("newData", all.get(all.size() - 1));
            return p;
        });

        // Game log: type 0 all, else that action ("1" opened, "2" download, "3" downloaded, "4" sent to a cloud phone).
        s.route("game/set-game-log", r -> {
            State.User u = r.requireUser();
            String[] g = find(r.get("game_id"));
            log(st.gameLogs, u.id, g[0] + ":" + r.get("type"));
            return EMPTY;
        });
        s.route("game/get-game-log", r -> {
            State.User u = r.requireUser();
            List<String> ids = new ArrayList<>();
            for (String e : st.gameLogs.getOrDefault(u.id, List.of())) {
                String[] p = e.split(":");
                if ((r.get("type").equals("0") || r.get("type").equals(p[1])) && !ids.contains(p[0])) ids.add(p[0]);
            }
            List<Object> out = new ArrayList<>();
            for (String id : ids) out.add(game(r, find(id)));
            return page(r, out);
        });
        s.route("game/del-game-log", r -> {
            State.User u = r.requireUser();
            String id = r.get("game_id");
            if (!st.gameLogs.getOrDefault(u.id, new ArrayList<>()).removeIf(e -> e.startsWith(id + ":"))) throw new Fail("0", "记录不存在");
            return EMPTY;
        });

        // {gift_id}: GameWelfareReceivedInfo; one code a user, from the gift's pool.
        s.route("game/get-gift-cdk", r -> {
            State.User u = r.requireUser();
            String[] gift = null;
            for (String[] x : GIFTS) if (x[0].equals(r.get("gift_id"))) gift = x;
            if (gift == null) throw new Fail("0", "礼包不存在");
            Map<String, String> mine = st.giftsClaimed.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
            if (mine.containsKey(gift[0])) throw new Fail("0", "您已领取过该礼包");
            List<String> pool = st.giftCodes.get(gift[0]);
            if (pool.isEmpty()) throw new Fail("0", "礼包已领完");
            mine.put(gift[0], pool.remove(0));
            st.giftClaimTimes.put(u.id + "/" + gift[0], new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            return obj("name", gift[2], "code", mine.get(gift[0]));
        });
        s.route("game/my-gift", r -> {
            State.User u = r.requireUser();
            List<Object> out = new ArrayList<>();
            for (String giftId : st.giftsClaimed.getOrDefault(u.id, Map.of()).keySet()) {
                for (String[] gift : GIFTS) if (gift[0].equals(giftId)) out.add(0, gift(st, r, u, gift));
            }
            return page(r, out);
        });

        // The cloud trial: play_time is what is left of the user's TRIAL_SECONDS for this game, counted from its first token.
        s.route("yunplay/get-game-data", r -> {
            State.User u = r.requireUser();
            String[] g = find(r.get("gameId"));
            if (!g[6].equals("1")) throw new Fail("0", "该游戏暂不支持云试玩");
            return obj("app_code", String.valueOf(1000 + Integer.parseInt(g[0])), "play_time", trialLeft(st, u, g));
        });
        s.route("yunplay/yun-game-token", r -> {
            State.User u = r.requireUser();
            String[] g = find(r.get("gameId"));
            if (r.get("clientToken").isEmpty()) throw new Fail("0", "clientToken为空");
            if (trialLeft(st, u, g) == 0) throw new Fail("0", "试玩时间已用完");
            st.trialStarts.putIfAbsent(u.id + "/" + g[0], System.currentTimeMillis());
            log(st.gameLogs, u.id, g[0] + ":1");
            return obj("server_token", "ST" + g[0] + st.hex(6), "play_time", trialLeft(st, u, g));
        });
        s.route("yunplay/download-log", r -> {
            log(st.gameLogs, r.requireUser().id, find(r.get("gameId"))[0] + ":2");
            return EMPTY;
        });

        // H5 mini-games.
        s.route("smallgame/get-game-list", r -> {
            List<Object> out = new ArrayList<>();
            for (String[] m : MINI_GAMES) out.add(miniGame(r, m));
            return page(r, out);
        });
        s.route("smallgame/set-game-log", r -> {
            State.User u = r.requireUser();
            String id = r.get("game_id");
            String[] m = null;
            for (String[] x : MINI_GAMES) if (x[0].equals(id)) m = x;
            if (m == null) throw new Fail("0", "游戏不存在");
            log(st.miniGameLogs, u.id, id);
            return EMPTY;
        });
        s.route("smallgame/get-game-log", r -> {
            List<Object> out = new ArrayList<>();
            for (String id : st.miniGameLogs.getOrDefault(r.requireUser().id, List.of())) {
                for (String[] m : MINI_GAMES) if (m[0].equals(id)) out.add(miniGame(r, m));
            }
            return page(r, out);
        });
    }

    /** The bytes of game/apk/<package>.apk, or null. */
    static byte[] apkFile(State st, String path) {
        return st.objects.get(FileApi.objectOf(path));
    }

    /**
     * GET or HEAD of a package file, whole or from the "Range: bytes=a-[b]" asked (206, as a download resumes), sent
     * at about APK_RATE bytes a second so that a download takes a few seconds and can be paused.
     */
    static void serveApk(StandInServer s, HttpExchange ex, String path) throws IOException {
        byte[] apk;
        synchronized (s) {
            apk = apkFile(s.state, path);
        }
        if (apk == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        int from = 0, to = apk.length - 1;
        boolean ranged = m.find();
        if (ranged) {
            from = Integer.parseInt(m.group(1));
            if (!m.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(m.group(2)));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + apk.length);
        }
        StandInServer.log(ex.getRequestMethod() + " /" + path + " bytes " + from + "-" + to + "/" + apk.length);
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("ETag", "\"" + md5(apk) + "\"");
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(ranged ? 206 : 200, head ? -1 : to - from + 1);
        try (OutputStream out = ex.getResponseBody()) {
            for (int i = from; !head && i <= to; i += APK_RATE / 10) {
                out.write(apk, i, Math.min(APK_RATE / 10, to - i + 1));
                out.flush();
                Thread.sleep(100);
            }
        } catch (InterruptedException | IOException gone) {
            // the download was paused or the server stops
        }
    }

    private static String apkPath(String pkg) {
        return "game/apk/" + pkg + ".apk";
    }

    /** A game's package file: a zip with its name and package, 1 MB. */
    private static byte[] apk(String[] g) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.txt"));
            zip.write(("package=" + g[2] + "\nlabel=" + g[1] + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            byte[] body = new byte[1024 * 1024];
            new java.util.Random(g[2].hashCode()).nextBytes(body);
            zip.setLevel(0);
            zip.write(body);
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String[] find(String id) throws Fail {
        for (String[] g : GAMES) if (g[0].equals(id)) return g;
        throw new Fail("0", "游戏不存在");
    }

    private static String[] type(String[] g) {
        for (String[] t : TYPES) if (t[0].equals(g[4])) return t;
        return TYPES[0];
    }

    /** GameInfo of a game, its download links at this server. */
    private static Map<String, Object> game(Req r, String[] g) {
        String url = r.baseUrl() + apkPath(g[2]);
        byte[] file = apkFile(r.server.state, apkPath(g[2]));
        String[] t = type(g);
        return obj("id", g[0], "name", g[1], "game_title", g[1], "android_package_name", g[2], "game_version_id", g[3],
                "game_version", "1.0." + g[0], "game_age_grading", g[5], "is_yun_play", Integer.parseInt(g[6]),
                "game_hot_num", g[7], "hot_num", g[7], "game_icon", r.baseUrl() + "static/game_icon_" + g[0] + ".png",
                "android_download_url", url, "yun_download_url", url, "file_md5", md5(file),
                "game_size", String.format(java.util.Locale.ROOT, "%.2f", file.length / 1048576.0),
                "game_publisher", "示例游戏公司", "game_privacy_url", r.baseUrl() + "web/game_privacy.html",
                "game_role_url", r.baseUrl() + "web/game_role.html", "update_time", "2026-12-01", "status", "1",
                "type_data", List.of(obj("id", t[0], "name", t[1], "color", t[2])));
    }

    private static Map<String, Object> gift(State st, Req r, State.User u, String[] gift) {
        String code = u == null ? null : st.giftsClaimed.getOrDefault(u.id, Map.of()).get(gift[0]);
        String[] g = GAMES[Integer.parseInt(gift[1]) - 1];
        int left = st.giftCodes.get(gift[0]).size();
        return obj("id", gift[0], "game_gift_name", gift[2], "remake", gift[3], "game_warehouse_id", gift[1], "name", g[1],
                "game_icon", r.baseUrl() + "static/game_icon_" + g[0] + ".png",
                "remaining_proportion", String.valueOf(left * 100 / 3), "start_time", "2026-12-01", "end_time", "2027-12-31",
                "code", code == null ? "" : code, "type", code == null ? 1 : 2, "status", "1",
                "use_time", u == null ? "" : st.giftClaimTimes.getOrDefault(u.id + "/" + gift[0], ""));
    }

    private static List<Object> servers(String[] g) {
        List<Object> out = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            out.add(obj("id", g[0] + "0" + i, "game_warehouse_id", g[0], "name", "S" + i + "服", "open_time",
                    State.format(System.currentTimeMillis() + (i - 2) * 86_400_000L).substring(0, 16)));
        }
        return out;
    }

    private static Map<String, Object> miniGame(Req r, String[] m) {
        return obj("id", Integer.parseInt(m[0]), "name", m[1], "sort", m[0], "game_screen", 1,
                "game_icon", r.baseUrl() + "static/mini_" + m[0] + ".png", "banner", "",
                "game_url", r.baseUrl() + "web/mini_game.html", "type_data", List.of(obj("id", "1", "name", "休闲", "type_color", "5")));
    }

    private static List<Object> tabs(String[][] rows, String nameKey) {
        List<Object> out = new ArrayList<>();
        // Highest sort first, as the tabs show them.
        for (String[] t : rows) out.add(obj("id", t[0], nameKey, t[1], "sort", String.valueOf(rows.length + 1 - Integer.parseInt(t[0]))));
        return out;
    }

    private static List<Object> games(Req r, java.util.function.Predicate<String[]> which) {
        List<Object> out = new ArrayList<>();
        for (String[] g : GAMES) if (which.test(g)) out.add(game(r, g));
        return out;
    }

    /** A page of a list: {data, page, total, totalPage}. */
    private static Map<String, Object> page(Req r, List<Object> all) {
        int page = Math.max(1, parse(r.get("page"), 1));
        int limit = Math.max(1, parse(r.get("limit"), 10));
        List<Object> data = all.subList(Math.min(all.size(), (page - 1) * limit), Math.min(all.size(), page * limit));
        return obj("data", new ArrayList<>(data), "page", page, "total", all.size(), "totalPage", (all.size() + limit - 1) / limit);
    }

    private static long trialLeft(State st, State.User u, String[] g) {
        Long start = st.trialStarts.get(u.id + "/" + g[0]);
        return start == null ? TRIAL_SECONDS : Math.max(0, TRIAL_SECONDS - (System.currentTimeMillis() - start) / 1000);
    }

    private static void log(Map<Integer, List<String>> logs, int userId, String entry) {
        List<String> l = logs.computeIfAbsent(userId, k -> new ArrayList<>());
        l.remove(entry);
        l.add(0, entry);
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String md5(byte[] b) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(b));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
