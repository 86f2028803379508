// Stand-in for the cloud-phone backend, written for this project: the start and home-tab paths of
// StandInServer (activation report, splash ad, the user's groups and cloud phones, the
// first-order card, screenshots, the weekly sign-in), computed from the in-memory State.
package server;

import server.StandInServer.Fail;
import server.StandInServer.Req;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.StandInServer.EMPTY;
import static server.StandInServer.obj;

final class HomeApi {

    private HomeApi() {
    }

    static void register(StandInServer s) {
        State st = s.state;

        // {up_type}: 1 = activation after the permission screen.
        s.route("index/behavior-up", r -> {
            st.behaviors.add(r.get("up_type"));
            return EMPTY;
        });

        // AdResponse {banner, name, url}; an empty banner skips AdActivity.
        s.route("index/open-ad", r -> st.splashAd
                ? obj("banner", r.baseUrl() + "static/splash_ad.png", "name", "开屏广告", "url", r.baseUrl() + "web/ad.html")
                : obj("banner", "", "name", "", "url", ""));

        // {is_show_auth | show_authorize}: List<PhoneGroupInfo> {group_id, name, num, sort, instanceList}.
        // Group 0 is the default group; "-99" (phones others authorised to me) only when it has phones.
        s.route("user/user-group-list", r -> {
            State.User u = r.requireUser();
            List<Object> list = new ArrayList<>();
            list.add(group(0, "默认分组", 0, phonesIn(st, u.id, 0)));
            List<State.Group> own = st.groupsOf(u.id);
            own.sort(Comparator.comparingInt(g -> g.sort));
            for (State.Group g : own) list.add(group(g.id, g.name, g.sort, phonesIn(st, u.id, g.id)));
            List<Object> granted = new ArrayList<>();
            for (State.Phone p : st.grantedTo(u.id)) granted.add(instance(st, p, u.id));
            if (!granted.isEmpty()) list.add(group(-99, "授权设备", 99, granted));
            return list;
        });

        // {grade?, sort? (ASC|DESC by time left), instance_code?}: List<PhoneInstance> of the user.
        s.route("order/customer-instance-data", r -> {
            State.User u = r.requireUser();
            String grade = r.get("grade");
            String code = r.get("instance_code");
            List<State.Phone> list = new ArrayList<>();
            for (State.Phone p : st.phonesOf(u.id)) {
                if (!grade.isEmpty() && !grade.equals("0") && !grade.equals(p.gradeId) && !grade.equalsIgnoreCase(p.gradeName)) continue;
                if (!code.isEmpty() && !Arrays.asList(code.split(",")).contains(p.instanceCode)) continue;
                list.add(p);
            }
            if (r.get("sort").equalsIgnoreCase("ASC")) list.sort(Comparator.comparingLong(p -> p.expiresAt));
            if (r.get("sort").equalsIgnoreCase("DESC")) list.sort(Comparator.comparingLong(p -> -p.expiresAt));
            List<Object> out = new ArrayList<>();
            for (State.Phone p : list) out.add(instance(st, p, u.id));
            return out;
        });

        // {name, group_id?, instance_id?: codes joined with ","}: without group_id a new group; with it a rename,
        // and the phones named move into it (group 0, the default group, keeps its name).
        s.route("user/save-user-group", r -> {
            State.User u = r.requireUser();
            String name = r.get("name");
            State.Group g = null;
            if (!r.get("group_id").isEmpty() && !r.get("group_id").equals("0")) {
                g = ownGroup(st, u.id, r.get("group_id"));
            } else if (r.get("group_id").isEmpty()) {
                if (name.isBlank()) throw new Fail("0", "请输入分组名称");
                g = new State.Group();
                g.id = st.nextGroupId++;
                g.ownerId = u.id;
                g.sort = st.groupsOf(u.id).size() + 1;
                st.groups.add(g);
            }
            if (g != null && !name.isBlank()) g.name = name;
            if (!r.get("instance_id").isEmpty()) {
                for (State.Phone p : PhoneApi.mine(st, r, r.get("instance_id").split(","))) p.groupId = g == null ? 0 : g.id;
            }
            return EMPTY;
        });

        // {group_id}: deletes the group; its phones go back to the default group.
        s.route("user/delete-user-group", r -> {
            State.User u = r.requireUser();
            State.Group g = ownGroup(st, u.id, r.get("group_id"));
            for (State.Phone p : st.phonesOf(u.id)) if (p.groupId == g.id) p.groupId = 0;
            st.groups.remove(g);
            return EMPTY;
        });

        // {group_data: JSON [{group_id, sort}]}: the groups' new order.
        s.route("user/batch-save-user-group", r -> {
            State.User u = r.requireUser();
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(r.get("group_data")).getAsJsonArray()) {
                com.google.gson.JsonObject o = e.getAsJsonObject();
                if (o.get("group_id").getAsInt() == 0) continue;
                ownGroup(st, u.id, o.get("group_id").getAsString()).sort = o.get("sort").getAsInt();
            }
            return EMPTY;
        });

        // GET or POST; List<PhoneFirstOrder>: the user's orders made with the first-order deal (StoreApi).
        s.route("user/first-order", r -> {
            List<Object> out = new ArrayList<>();
            for (State.Order o : StoreApi.firstOrders(st, r.requireUser())) {
                out.add(obj("id", 1, "order_num", o.orderNum, "goods_id", Integer.parseInt(o.goodsId), "num", o.num,
                        "price", StoreApi.money(o.price), "status", o.status, "first_payment", 1, "customer_id", o.userId,
                        "create_time", State.format(o.createdAt), "cancel_time", "", "commission_price", "0",
                        "commission_rate", 0, "cost", "0", "device_type", o.grade, "mark", 0, "package", "",
                        "pay_merchant_id", 0, "plat_id", 0));
            }
            return out;
        });

        // PhoneSaleRes {content, id, img}: the first-order offer card.
        s.route("goods/get-yun-detail", r -> obj("id", "1", "content", "首单特惠：云手机首月体验",
                "img", r.baseUrl() + "static/first_order.png"));

        // FirstOrderNumInfo {num}: "已有N人下单".
        s.route("index/get-first-order-num", r -> obj("num", st.firstOrderCount));

        // {instance_id: codes joined with ",", quality}: List<PhoneTask> {instance_id, task_id, task_code}.
        s.route("order/screenshot", r -> {
            List<Object> out = new ArrayList<>();
            for (State.Phone p : owned(st, r)) {
                out.add(obj("instance_id", p.instanceCode, "task_id", "shot-" + p.id, "task_code", "shot-" + p.id));
            }
            return out;
        });

        // {instance_id}: List<PhoneTaskResult> {instance_code, instance_id, status (1 = done), task_id, url}.
        s.route("order/get-screenshot", r -> {
            List<Object> out = new ArrayList<>();
            for (State.Phone p : owned(st, r)) {
                out.add(obj("instance_code", p.instanceCode, "instance_id", String.valueOf(p.id), "status", 1,
                        "task_id", "shot-" + p.id, "url", r.baseUrl() + "static/shot_" + p.instanceCode + ".png"));
            }
            return out;
        });

        // SignInWeekStatusRes {info {content [{date, sign_in}], week}, toWeek, today}: this week, Monday first
        // (the dates of an earlier week while mine.signInWeeksBehind > 0: a record not yet rolled over to this week).
        s.route("signin/get-index", r -> {
            State.User u = r.requireUser();
            LocalDate today = LocalDate.now();
            LocalDate monday = today.with(DayOfWeek.MONDAY).minusWeeks(st.mine.signInWeeksBehind);
            List<String> signed = st.signIns.getOrDefault(u.id, List.of());
            List<Object> content = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                String d = monday.plusDays(i).toString();
                content.add(obj("date", d, "sign_in", signed.contains(d) ? 1 : 0));
            }
            String week = String.valueOf(today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
            return obj("info", obj("content", content, "customer_id", String.valueOf(u.id), "week", week),
                    "toWeek", week, "today", today.toString());
        });

        // SignInRewardRes {sign_in_reward, accumulate_reward: 7 × {day (1-7, Monday first), time (minutes)}}.
        s.route("signin/reward", r -> {
            List<Object> daily = new ArrayList<>();
            List<Object> total = new ArrayList<>();
            for (int i = 1; i <= 7; i++) {
                daily.add(obj("day", String.valueOf(i), "time", i == 7 ? 180 : 60));
                total.add(obj("day", String.valueOf(i), "time", i == 3 ? 120 : i == 7 ? 240 : 0));
            }
            return obj("sign_in_reward", daily, "accumulate_reward", total);
        });
    }

    /** The request user's phones (own and authorised to them) named in instance_id (codes or ids, comma-separated). */
    static List<State.Phone> owned(State st, Req r) throws StandInServer.Fail {
        State.User u = r.requireUser();
        List<String> ids = Arrays.asList(r.get("instance_id").split(","));
        List<State.Phone> out = new ArrayList<>();
        for (State.Phone p : st.usableBy(u.id)) {
            if (ids.contains(p.instanceCode) || ids.contains(String.valueOf(p.id))) out.add(p);
        }
        return out;
    }

    static List<Object> phonesIn(State st, int userId, int groupId) {
        List<Object> out = new ArrayList<>();
        for (State.Phone p : st.phonesOf(userId)) if (p.groupId == groupId) out.add(instance(st, p, userId));
        return out;
    }

    static State.Group ownGroup(State st, int userId, String id) throws Fail {
        for (State.Group g : st.groupsOf(userId)) if (String.valueOf(g.id).equals(id)) return g;
        throw new Fail("0", "分组不存在");
    }

    static Map<String, Object> group(int id, String name, int sort, List<Object> phones) {
        return obj("group_id", id, "name", name, "num", phones.size(), "sort", sort, "instanceList", phones);
    }

    /** PhoneInstance as the user sees it: the JSON names of the bean (@SerialName where it has one). */
    static Map<String, Object> instance(State st, State.Phone p, int userId) {
        State.Grant g = st.grantOf(p.instanceCode);
        int auth = g == null ? 0 : g.toUserId == userId ? 2 : 1; // 1 authorising it out, 2 authorised to me
        long end = g != null && auth == 2 ? Math.min(g.expiresAt, p.expiresAt) : p.expiresAt;
        long left = Math.max(0, (end - System.currentTimeMillis()) / 1000);
        return obj("id", String.valueOf(p.id), "uid", String.valueOf(p.ownerId), "surplusTime", left,
                "gradeName", p.gradeName, "instanceCode", p.instanceCode, "userInstanceName", p.name,
                "uToken", "", "instanceControlTime", "", "maintenance_end_time", "",
                "server_token", p.supplierId == 1 ? "st-" + p.instanceCode : "", // BD phones' group-control token
                "supplier_id", p.supplierId, "status", p.status, "normal_status", p.normalStatus, "instanceStatus", 0,
                "authorize_status", auth, "is_maintenance_status", 0, "machine_room_name", p.room,
                "fileInstallStatus", 0, "sort", p.sort, "expire_time", State.format(end));
    }
}
