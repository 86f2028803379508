// Stand-in for the cloud-phone backend, written for this project: the paths that change one cloud phone
// (grades, waking a sleeping phone, changing a broken one for a new device), computed from State.
package server;

import server.StandInServer.Fail;
import server.StandInServer.Req;

import java.util.ArrayList;
import java.util.List;

import static server.StandInServer.EMPTY;
import static server.StandInServer.obj;

final class PhoneApi {

    private PhoneApi() {
    }

    /** The grades: id, level, name, hardware. */
    static final String[][] GRADES = {
            {"1", "1", "VIP", "4核", "4G"},
            {"2", "2", "GVIP", "6核", "6G"},
            {"3", "3", "KVIP", "8核", "8G"},
    };

    /** Server rooms by id; 0 is the server's choice. */
    static final String[] ROOMS = {"智能分配", "华东一区", "华南一区", "华北一区"};

    /** Price of a day of each grade, in GRADES' order. */
    static final double[] DAILY_PRICES = {1.0, 1.5, 2.0};

    /** The index in GRADES of the grade with this name (-1 for none). */
    static int grade(String name) {
        for (int i = 0; i < GRADES.length; i++) if (GRADES[i][2].equals(name)) return i;
        return -1;
    }

    static void register(StandInServer s) {
        State st = s.state;

        // List<PhoneVipLevel> {id, level, grade_name, grade_image, processor, ram, ...}.
        s.route("order/grade-list", r -> {
            List<Object> out = new ArrayList<>();
            for (String[] g : GRADES) {
                out.add(obj("id", g[0], "level", g[1], "grade_name", g[2], "processor", g[3], "ram", g[4],
                        "mb_ram", g[4], "instance_system", "Android 10", "allocation_scheme", g[3] + g[4],
                        "grade_image", r.baseUrl() + "static/grade_" + g[2] + ".png",
                        "goods_image", r.baseUrl() + "static/goods_" + g[2] + ".png",
                        "setting_image", r.baseUrl() + "static/setting_" + g[2] + ".png",
                        "remake", "", "create_time", "2024-01-01 00:00:00"));
            }
            return out;
        });

        // {instance_code}: wakes the user's sleeping phone (status -5 -> 0).
        s.route("order/activation-instance", r -> {
            State.Phone p = mine(st, r, r.get("instance_code"));
            if (p.status != -5) throw new Fail("0", "设备无需唤醒");
            p.status = 0;
            return EMPTY;
        });

        // {instance_id, type}: type 2 checks that the phone's data can be carried to a new device,
        // type 1 changes it for a new device keeping the data.
        s.route("order/sync-change", r -> {
            State.Phone p = mine(st, r, r.get("instance_id"));
            if (r.get("type").equals("2")) return obj("instance_code", p.instanceCode, "status", 1);
            change(st, p);
            return obj("instance_code", p.instanceCode);
        });

        // {instance_code}: List<PhoneInstance> with the one phone, as the user sees it.
        s.route("authorizeapi/authorize-instance-detail", r -> {
            if (r.get("instance_code").isEmpty()) { // no code: the user's own phones (the game detail takes the first)
                int me = r.requireUser().id;
                List<Object> mine = new ArrayList<>();
                for (State.Phone p : st.phonesOf(me)) mine.add(HomeApi.instance(st, p, me));
                return mine;
            }
            State.Phone p = usable(st, r, r.get("instance_code"));
            return List.of(HomeApi.instance(st, p, r.requireUser().id));
        });

        // {instance_code: one code, or codes joined with "," under group control}: List<PhoneServerToken>,
        // the stream tokens of each phone (serviceToken: the GY SDK's key pair, else the BD/RF SDK's token string).
        s.route("order/get-service-token", r -> {
            List<Object> out = new ArrayList<>();
            for (String code : r.get("instance_code").split(",")) {
                State.Phone p = usable(st, r, code);
                if (p.status == -5) throw new Fail("0", "设备休眠中，请先唤醒");
                if (p.normalStatus == 2) throw new Fail("0", "设备异常，请更换设备");
                long left = Math.max(0, (p.expiresAt - System.currentTimeMillis()) / 1000);
                out.add(obj("instanceCode", p.instanceCode, "userInstanceName", p.name, "gradeName", p.gradeName,
                        "supplierId", String.valueOf(p.supplierId), "uToken", "u-" + p.id, "expireTime", State.format(p.expiresAt),
                        "expireTimeInt", left, "instanceControlTime", "", "pkgName", "", "cToken", "c-" + st.hex(8),
                        "cloudPhoneToken", "p-" + st.hex(8),
                        "serviceToken", p.supplierId == 3
                                ? obj("accessKey", "ak-" + p.instanceCode, "accessSecretKey", st.hex(16),
                                "expireTime", State.format(System.currentTimeMillis() + State.days(1)))
                                : "st-" + p.instanceCode + "-" + st.hex(8)));
            }
            return out;
        });

        // {instance_code: codes joined with ","}: restarts the user's phones.
        s.route("order/restart-device", r -> {
            for (State.Phone p : mine(st, r, r.get("instance_code").split(","))) p.restarts++;
            return EMPTY;
        });

        // {instance_code: codes joined with ","}: factory-resets the user's phones.
        s.route("order/resetting-device", r -> {
            for (State.Phone p : mine(st, r, r.get("instance_code").split(","))) p.resets++;
            return EMPTY;
        });

        // {instanceCode: one code, or codes joined with "," (batch-), name}: the phones' remark.
        s.route("order/save-instance-notes", r -> rename(st, r));
        s.route("order/batch-save-instance-notes", r -> rename(st, r));

        // {instance_id: one code}: List<BatchAppInstanceInfo>, the apps installed on the phone.
        s.route("appoperation/app-list", r -> {
            State.Phone p = mine(st, r, r.get("instance_id"));
            List<Object> apps = new ArrayList<>();
            p.apps.forEach((pkg, name) -> apps.add(obj("appName", name, "packageName", pkg, "versionName", "1.0", "size", "12MB")));
            return List.of(obj("instance_id", String.valueOf(p.id), "instance_code", p.instanceCode, "app_list", apps, "msg", ""));
        });

        // {instance_id: codes, operate_type: start|stop|restart|unInstall, package_name: packages joined with ","}.
        s.route("appoperation/operate-app", r -> {
            String type = r.get("operate_type");
            if (!List.of("start", "stop", "restart", "unInstall").contains(type)) throw new Fail("0", "操作类型错误");
            if (r.get("package_name").isEmpty()) throw new Fail("0", "请选择应用");
            for (State.Phone p : mine(st, r, r.get("instance_id").split(","))) {
                for (String pkg : r.get("package_name").split(",")) {
                    if (!p.apps.containsKey(pkg)) continue;
                    switch (type) {
                        case "start" -> p.running.add(pkg);
                        case "stop" -> p.running.remove(pkg);
                        case "restart" -> { p.running.add(pkg); p.appRestarts++; }
                        default -> { p.apps.remove(pkg); p.running.remove(pkg); }
                    }
                }
            }
            return java.util.Map.of(); // Unit: an empty object
        });

        // {instance_id: codes}: List<PhoneTask>, one cache-clearing task a phone.
        s.route("order/new-clear-cache", r -> {
            List<Object> out = new ArrayList<>();
            for (State.Phone p : mine(st, r, r.get("instance_id").split(","))) {
                State.Task t = new State.Task();
                t.code = "T" + st.hex(6);
                t.phone = p;
                t.doneAt = System.currentTimeMillis() + 3000;
                st.tasks.put(t.code, t);
                out.add(obj("instance_id", p.instanceCode, "task_id", t.code, "task_code", t.code));
            }
            return out;
        });

        // {task_code: codes}: List<PhoneTaskResult>, status 3 while running, 2 once done.
        s.route("order/get-clear-cache-task", r -> {
            List<Object> out = new ArrayList<>();
            for (String code : r.get("task_code").split(",")) {
                State.Task t = st.tasks.get(code);
                if (t == null) throw new Fail("0", "任务不存在");
                boolean done = System.currentTimeMillis() >= t.doneAt;
                if (done && !t.finished) t.phone.cacheClears++;
                t.finished = done;
                out.add(obj("instance_code", t.phone.instanceCode, "instance_id", String.valueOf(t.phone.id),
                        "status", done ? 2 : 3, "task_id", t.code, "url", ""));
            }
            return out;
        });

        // The change-device switch and how many changes the user has left today: {switch, num}.
        s.route("order/change-bind-switch", r -> obj("switch", true, "num", r.requireUser().changesLeft));

        // {event_name} and {info}: the stream's event and abnormal-connection reports; data is a String.
        s.route("order/stream-pushing", r -> {
            st.streamReports.add("event " + r.get("event_name"));
            return "\"ok\"";
        });
        s.route("detect/abnormal-log", r -> {
            st.streamReports.add("abnormal " + r.get("info"));
            return "\"ok\"";
        });

        // The GY streaming platform (the smart SDK's host, signed with the service token's key pair):
        // {clientTicket, userId, instanceNo}: {code 0, data {sessionId, instanceNo, userId, streamInfo, subStreamInfoList}}
        // with one stream route a network line; code 60309012 when the key is not one the server gave out.
        s.route("sdk/instance/phone-connect", r -> {
            String no = r.get("instanceNo");
            State.Phone p = null;
            for (State.Phone x : st.phones) if (x.instanceCode.equals(no)) p = x;
            if (p == null || !r.header("Platform-Access-Key").equals("ak-" + no)) {
                return new StandInServer.Raw(obj("code", 60309012, "msg", "AK/AS过期"));
            }
            String host = java.net.URI.create(r.baseUrl()).getHost();
            List<Object> routes = new ArrayList<>();
            for (String isp : new String[]{"CHINA_MOBILE", "CHINA_UNICOM", "CHINA_TELECOM"}) {
                routes.add(obj("ispCode", isp, "webSocketDomain", host, "webSocketPort", 9001 + routes.size()));
            }
            return new StandInServer.Raw(obj("code", 0, "msg", "ok", "data", obj("sessionId", "s-" + st.hex(6),
                    "instanceNo", no, "userId", r.get("userId"),
                    "streamInfo", obj("webSocketDomain", host, "webSocketPort", 9000),
                    "subStreamInfoList", routes)));
        });

        // Group control: {clientTicket, userId, instanceNos: JSON array, master first}, signed with the master's
        // key: {code 0, data {successList: one stream entry a phone of the key's owner, failList: the others}}.
        s.route("sdk/instance/phone-group-control-connect", r -> {
            State.Phone master = null;
            for (State.Phone x : st.phones) if (r.header("Platform-Access-Key").equals("ak-" + x.instanceCode)) master = x;
            if (master == null) return new StandInServer.Raw(obj("code", 60309012, "msg", "AK/AS过期"));
            String host = java.net.URI.create(r.baseUrl()).getHost();
            List<Object> success = new ArrayList<>();
            List<Object> fail = new ArrayList<>();
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(r.get("instanceNos")).getAsJsonArray()) {
                String no = e.getAsString();
                State.Phone p = null;
                for (State.Phone x : st.phonesOf(master.ownerId)) if (x.instanceCode.equals(no)) p = x;
                if (p == null || p.status != 0 || p.normalStatus != 0) {
                    fail.add(obj("instanceNo", no, "errorCode", 60503001, "errorMsg", "设备不可用"));
                    continue;
                }
                success.add(obj("instanceNo", no, "sessionId", "s-" + st.hex(6), "userId", r.get("userId"),
                        "streamInfo", obj("webSocketDomain", host, "webSocketPort", 9000)));
            }
            return new StandInServer.Raw(obj("code", 0, "msg", "ok", "data", obj("successList", success, "failList", fail)));
        });

        // List<PhoneServerRoom> {id, machine_room_name}: the rooms a changed phone can move to; 0 lets the server choose.
        s.route("order/change-machine-room-list", r -> {
            r.requireUser();
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < ROOMS.length; i++) out.add(obj("id", i, "machine_room_name", ROOMS[i]));
            return out;
        });

        // {instance_code, new_grade}: OrderRes {order_num, price}, an unpaid order for a higher grade,
        // priced at the difference of the daily prices for the days left (at least one).
        s.route("order/make-up-instance", r -> {
            State.Phone p = mine(st, r, r.get("instance_code"));
            int from = grade(p.gradeName), to = grade(r.get("new_grade"));
            if (from < 0 || to <= from) throw new Fail("0", "请选择更高等级的机型");
            long days = Math.max(1, (p.expiresAt - System.currentTimeMillis() + 86_399_999L) / 86_400_000L);
            State.Order o = new State.Order();
            o.orderNum = "UP" + st.hex(8);
            o.userId = p.ownerId;
            o.instanceCode = p.instanceCode;
            o.grade = GRADES[to][2];
            o.price = days * (DAILY_PRICES[to] - DAILY_PRICES[from]);
            st.orders.add(o);
            return obj("order_num", o.orderNum, "price", o.price);
        });

        // {order_num}: cancels the user's unpaid upgrade order.
        s.route("order/cancel-up-instance", r -> {
            for (State.Order o : st.orders) {
                if (o.orderNum.equals(r.get("order_num")) && o.userId == r.requireUser().id && o.status == 0) {
                    o.status = 2;
                    return EMPTY;
                }
            }
            throw new Fail("0", "订单不存在");
        });

        // List<PayTypeInfo>: the ways to pay.
        s.route("pay/pay-type", r -> List.of(obj("id", "1", "title", "微信支付", "type", "wxpay"),
                obj("id", "2", "title", "支付宝支付", "type", "alipay")));

        // {type (1 from the change screen, 2 quick change), instance_code, machine_room_id?, grade?}:
        // the phone gets a new device, without its data, in the room asked for (0: the server's choice). A change
        // from the change screen takes one of the user's changes for the day.
        s.route("order/customer-change-bind", r -> {
            State.Phone p = mine(st, r, r.get("instance_code"));
            State.User u = r.requireUser();
            if (r.get("type").equals("1")) {
                if (u.changesLeft < 1) throw new Fail("0", "今日更换次数已用完");
                u.changesLeft--;
            }
            int room = r.get("machine_room_id").isEmpty() ? 0 : Integer.parseInt(r.get("machine_room_id"));
            if (room > 0 && room < ROOMS.length) p.room = ROOMS[room];
            if (!r.get("grade").isEmpty()) {
                for (String[] g : GRADES) {
                    if (g[0].equals(r.get("grade"))) {
                        p.gradeId = g[0];
                        p.gradeName = g[2];
                    }
                }
            }
            change(st, p);
            return EMPTY;
        });
    }

    /** A phone the request user may stream: their own or one authorised to them. */
    static State.Phone usable(State st, Req r, String code) throws Fail {
        for (State.Phone p : st.usableBy(r.requireUser().id)) if (p.instanceCode.equals(code)) return p;
        throw new Fail("0", "设备不存在");
    }

    /** A new device for the phone: a new instance code, running and sound. */
    static void change(State st, State.Phone p) {
        p.instanceCode = "VM0" + st.nextDevice++;
        p.status = 0;
        p.normalStatus = 0;
    }

    static Object rename(State st, Req r) throws Fail {
        if (r.get("name").isBlank()) throw new Fail("0", "请输入备注名");
        for (State.Phone p : mine(st, r, r.get("instanceCode").split(","))) p.name = r.get("name");
        return EMPTY;
    }

    /** The request user's own phones with these instance codes. */
    static List<State.Phone> mine(State st, Req r, String[] codes) throws Fail {
        List<State.Phone> out = new ArrayList<>();
        for (String code : codes) out.add(mine(st, r, code));
        return out;
    }

    /** The request user's own phone with this instance code. */
    static State.Phone mine(State st, Req r, String code) throws Fail {
        State.User u = r.requireUser();
        for (State.Phone p : st.phonesOf(u.id)) if (p.instanceCode.equals(code)) return p;
        throw new Fail("0", "设备不存在");
    }
}
