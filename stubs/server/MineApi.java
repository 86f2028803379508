// Stand-in for the cloud-phone backend, written for this project: the Discover tab (detect/*: banners,
// categories, article pages and details), the Mine tab's message centre (mail/*), contact page
// (index/merchant-setting), daily sign-in (signin/get-status, signin/set-sign-in), pop-up adverts
// (index/popop-ad) and invites (invite/*, user/user-invite-photo), computed from State.mine (Mine below).
package server;

import server.StandInServer.Fail;
import server.StandInServer.Req;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static server.StandInServer.obj;

public final class MineApi {

    private MineApi() {
    }

    public static final class Article {
        public String id, category, title, content, createTime;
        boolean top;
        public int sort, looks;
    }

    public static final class Msg {
        public String id, title, remind, content, createTime;
        public boolean read;
    }

    public static final class PopAd {
        String id, type, name, link;
        int cycleHour;
    }

    /**
     * The data of these jobs. Seed: categories 1 攻略 and 2 活动 with 12 and 2 articles (a pinned one in
     * 攻略); two Discover banners; three messages of the seed user (one read); pop-up ads for home and
     * mine, served while the system property qygf.popad is "on" (an advert campaign running); the seed
     * user has invited 3 people (1 effective), 2 reward days, 1 left.
     */
    public static final class Mine {
        public final Map<String, String> categories = new java.util.LinkedHashMap<>();
        public final List<Article> articles = new ArrayList<>();
        public final Map<Integer, List<Msg>> messages = new HashMap<>();
        final List<PopAd> popAds = new ArrayList<>();
        final Map<Integer, int[]> invites = new HashMap<>(); // user id -> {invited, effective, reward days, left}
        public boolean signInOpen = true;   // signin/get-status: the sign-in activity runs
        public boolean inviteOpen = true;   // invite/activity-status
        public boolean devicesLeft = true;  // a sign-in reward phone can be given (else code -2)
        public int signInWeeksBehind = 0;   // signin/get-index answers the week record this many weeks old
        int nextMsgId = 1;

        Mine() {
            categories.put("1", "攻略");
            categories.put("2", "活动");
            for (int i = 1; i <= 12; i++) article("1", "新手攻略第" + i + "篇", i == 1, "2024-05-" + String.format("%02d", i) + " 10:00:00");
            article("2", "五一活动：签到送时长", false, "2024-05-01 09:00:00");
            article("2", "邀请好友得云手机", false, "2024-05-03 09:00:00");
            message(10001, "系统通知", "欢迎使用云手机", "<p>欢迎使用云手机，祝您使用愉快。</p>", "2024-05-01 10:00:00", true);
            message(10001, "活动通知", "签到送时长活动开始了", "<p>每日签到即可获得<b>1小时</b>云手机时长。</p>", "2024-05-02 10:00:00", false);
            message(10001, "到期提醒", "云手机2即将到期", "<p>您的云手机2将于2天后到期，请及时续费。</p>", "2024-05-03 10:00:00", false);
            popAd("home", "首页活动", 24);
            popAd("mine", "我的活动", 24);
            invites.put(10001, new int[]{3, 1, 2, 1});
        }

        private void article(String cat, String title, boolean top, String time) {
            Article a = new Article();
            a.id = String.valueOf(articles.size() + 1);
            a.category = cat;
            a.title = title;
            a.content = "<h3>" + title + "</h3><p>" + title + "的正文。</p>";
            a.createTime = time;
            a.top = top;
            a.sort = articles.size() + 1;
            articles.add(a);
        }

        void message(int userId, String title, String remind, String content, String time, boolean read) {
            Msg m = new Msg();
            m.id = String.valueOf(nextMsgId++);
            m.title = title;
            m.remind = remind;
            m.content = content;
            m.createTime = time;
            m.read = read;
            messages.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, m);
        }

        private void popAd(String type, String name, int cycle) {
            PopAd a = new PopAd();
            a.id = String.valueOf(popAds.size() + 1);
            a.type = type;
            a.name = name;
            a.link = "web/ad.html";
            a.cycleHour = cycle;
            popAds.add(a);
        }

        public boolean unread(int userId) {
            for (Msg m : messages.getOrDefault(userId, List.of())) if (!m.read) return true;
            return false;
        }
    }

    static void register(StandInServer s) {
        State st = s.state;
        Mine mine = st.mine;

        // {type: 2 = Discover}: List<BannerInfo {banner, name, url}>; a banner opens its page.
        s.route("detect/get-banner", r -> {
            if (!"2".equals(r.get("type"))) return StandInServer.EMPTY;
            return List.of(
                    obj("banner", r.baseUrl() + "static/discover_banner_1.png", "name", "签到送时长", "url", r.baseUrl() + "web/ad.html"),
                    obj("banner", r.baseUrl() + "static/discover_banner_2.png", "name", "邀请有礼", "url", r.baseUrl() + "web/ad.html"));
        });

        // ListPageResponse<DiscoverCategory {id, name, sort, status}>.
        s.route("detect/category", r -> {
            List<Object> out = new ArrayList<>();
            int sort = 0;
            for (Map.Entry<String, String> c : mine.categories.entrySet()) {
                out.add(obj("id", c.getKey(), "name", c.getValue(), "sort", String.valueOf(++sort), "status", "1"));
            }
            return page(out, 1, Math.max(1, out.size()));
        });

        // {category ("" = all), page, limit}: ListPageWrapperResponse<DiscoverArticle> (no content in rows).
        s.route("detect/index", r -> {
            String cat = r.get("category");
            List<Object> rows = new ArrayList<>();
            for (Article a : mine.articles) {
                if (cat.isEmpty() || cat.equals(a.category)) rows.add(article(mine, a, false));
            }
            return obj("data", page(rows, number(r.get("page"), 1), number(r.get("limit"), 10)));
        });

        // {id}: DiscoverArticle with its HTML content; each read counts one look.
        s.route("detect/detail", r -> {
            for (Article a : mine.articles) {
                if (a.id.equals(r.get("id"))) {
                    a.looks++;
                    return article(mine, a, true);
                }
            }
            throw new Fail("0", "文章不存在");
        });

        // {page, limit}: ListPageResponse<MineMsgInfo> of the user, newest first.
        s.route("mail/notify-list", r -> {
            List<Object> rows = new ArrayList<>();
            for (Msg m : mine.messages.getOrDefault(r.requireUser().id, List.of())) rows.add(msg(m, false));
            return page(rows, number(r.get("page"), 1), number(r.get("limit"), 20));
        });

        // {notify_id}: MineMsgInfo with its HTML content; the message is read from now on.
        s.route("mail/notify-detail", r -> {
            for (Msg m : mine.messages.getOrDefault(r.requireUser().id, List.of())) {
                if (m.id.equals(r.get("notify_id"))) {
                    m.read = true;
                    return msg(m, true);
                }
            }
            throw new Fail("0", "消息不存在");
        });

        // MineServerRes: the service link, its QR code, a note and the chat group (shown).
        s.route("index/merchant-setting", r -> obj("customer_service_code", r.baseUrl() + "static/service_qr.png",
                "customer_service_note", "<p>客服在线时间：<b>9:00-22:00</b></p>", "customer_service_switch", "1",
                "customer_service_url", r.baseUrl() + "web/ad.html", "wx_chat_url", r.baseUrl() + "web/ad.html",
                "wx_chat_photo", r.baseUrl() + "static/chat_group_qr.png", "wx_chat_url_switch", "1"));

        // BoolRes: the sign-in activity runs.
        s.route("signin/get-status", r -> obj("data", mine.signInOpen));

        // Signs the user in for today: code -1 when already signed, -2 when no device is free; else a VIP
        // phone for the day's reward minutes (signin/reward), plus the accumulated reward on the day it falls.
        s.route("signin/set-sign-in", r -> {
            State.User u = r.requireUser();
            String today = LocalDate.now().toString();
            List<String> signed = st.signIns.computeIfAbsent(u.id, k -> new ArrayList<>());
            if (signed.contains(today)) throw new Fail("-1", "今日已签到");
            if (!mine.devicesLeft) throw new Fail("-2", "设备都被占用啦");
            signed.add(today);
            int day = LocalDate.now().getDayOfWeek().getValue(); // 1 = Monday
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            int week = 0;
            for (String d : signed) if (!LocalDate.parse(d).isBefore(monday)) week++;
            int minutes = (day == 7 ? 180 : 60) + (week == 3 ? 120 : week == 7 ? 240 : 0);
            State.Phone p = StoreApi.newPhone(st, u.id, "VIP", minutes * 60_000L);
            return obj("instance_code", p.instanceCode, "time", minutes);
        });

        // {type: home|mine, equipments}: List<HomePopAdRes> of that place while a campaign runs (qygf.popad=on).
        s.route("index/popop-ad", r -> {
            List<Object> out = new ArrayList<>();
            if (!"on".equals(System.getProperty("qygf.popad"))) return out;
            for (PopAd a : mine.popAds) {
                if (a.type.equals(r.get("type"))) {
                    out.add(obj("id", a.id, "name", a.name, "img", r.baseUrl() + "static/pop_ad_" + a.type + ".png",
                            "link", r.baseUrl() + a.link, "cycle_hour", String.valueOf(a.cycleHour), "notes", ""));
                }
            }
            return out;
        });

        // InviteMsg: the user's invite statistics.
        s.route("invite/index", r -> {
            int[] n = mine.invites.getOrDefault(r.requireUser().id, new int[4]);
            return obj("invite_num", n[0], "invite_effective_num", n[1], "reward_duration", n[2], "surplus_reward_duration", n[3]);
        });

        // BoolRes: the invite activity runs.
        s.route("invite/activity-status", r -> obj("data", mine.inviteOpen));

        // InviteLink {data: the text to share, invite_url}: the user's own link.
        s.route("invite/invite-url", r -> {
            State.User u = r.requireUser();
            String url = r.baseUrl() + "web/ad.html?invite=C" + u.id;
            return obj("data", "我在玩云手机，注册即送时长，快来一起玩：" + url, "invite_url", url);
        });

        // List<InviteBanner {image}>: the user's two posters.
        s.route("user/user-invite-photo", r -> {
            int id = r.requireUser().id;
            return List.of(obj("image", r.baseUrl() + "static/invite_" + id + "_1.png"),
                    obj("image", r.baseUrl() + "static/invite_" + id + "_2.png"));
        });
    }

    private static Map<String, Object> article(Mine mine, Article a, boolean content) {
        return obj("id", a.id, "category", a.category, "category_name", mine.categories.get(a.category), "title", a.title,
                "content", content ? a.content : "", "create_time", a.createTime, "online_time", a.createTime,
                "is_top", a.top ? "1" : "0", "sort", String.valueOf(a.sort), "look_num", String.valueOf(a.looks),
                "status", "1", "images_url", "");
    }

    private static Map<String, Object> msg(Msg m, boolean content) {
        return obj("id", m.id, "title", m.title, "remind", m.remind, "content", content ? m.content : "",
                "create_time", m.createTime, "read", m.read, "action_id", "", "action_type", "");
    }

    /** ListPageResponse {data, page, total, totalPage} of one page of rows. */
    private static Map<String, Object> page(List<Object> rows, int page, int limit) {
        int from = Math.min(rows.size(), (page - 1) * limit);
        int pages = (rows.size() + limit - 1) / limit;
        return obj("data", rows.subList(from, Math.min(rows.size(), from + limit)), "page", page, "total", rows.size(),
                "totalPage", pages);
    }

    private static int number(String v, int orElse) {
        try {
            int n = Integer.parseInt(v);
            return n > 0 ? n : orElse;
        } catch (NumberFormatException e) {
            return orElse;
        }
    }
}
