// Stand-in for the cloud-phone backend, written for this project: buying and renewing cloud phones, orders
// and their payment, CDK codes and the tools ("assistant") mall (jobs B1-B16), computed from State.orders,
// State.cdks and State.mallStock.
//
// Pay rules: an order is paid within 15 minutes of its making (an upgrade within 300 s), else it closes
// (cancelled) the next time it is read. store/pay answers the cashier page of the pay type; that page, the
// WeChat and Alipay stand-ins, never pays: store/check-order-pay answers code 0 "订单未支付" until a test's
// own call State.markPaid(orderNum) pays it. A paid order delivers at once: new phones (merged into one or
// one a unit), renewed phones, the upgraded grade, or the mall goods' CDK codes.
// Order states as the app reads them (status): "1" unpaid, "0" cancelled, "2" to deliver, "3" done.
package server;

import server.StandInServer.Fail;
import server.StandInServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.StandInServer.EMPTY;
import static server.StandInServer.obj;

final class StoreApi {

    private StoreApi() {
    }

    static final long PAY_WINDOW = 15 * 60_000L;
    static final long UPGRADE_PAY_WINDOW = 300_000L;

    /** The pay windows in ms; the system property qygf.store.paywindow (seconds) shortens both to watch one run out. */
    static long window(State.Order o) {
        long set = Long.getLong("qygf.store.paywindow", 0) * 1000;
        return set > 0 ? set : o.type == 3 ? UPGRADE_PAY_WINDOW : PAY_WINDOW;
    }

    /** Cloud-phone packages: id, grade, name, days, price, stock; ids 1xx are the first-order deals (at most 10). */
    static final String[][] GOODS = {
            {"11", "VIP", "VIP天卡", "1", "1.50", "5000"},
            {"12", "VIP", "VIP周卡", "7", "9.90", "5000"},
            {"13", "VIP", "VIP月卡", "30", "36.00", "5000"},
            {"21", "GVIP", "GVIP周卡", "7", "13.90", "5000"},
            {"22", "GVIP", "GVIP月卡", "30", "52.00", "300"},
            {"31", "KVIP", "KVIP周卡", "7", "18.90", "5000"},
            {"32", "KVIP", "KVIP月卡", "30", "69.00", "0"},
            {"101", "VIP", "首单VIP体验3天", "3", "0.99", "5000"},
            {"102", "GVIP", "首单GVIP体验3天", "3", "1.99", "5000"},
    };

    /** Tools-mall goods: id, name, price, origin price, tag; their specifications below. */
    static final String[][] MALL = {
            {"1", "挂机助手", "19.90", "29.90", "1"},
            {"2", "云手机VIP兑换码", "9.90", "12.00", "2"},
    };

    /** Specifications: id, goods id, name, price, origin price, days of the CDK, grade of the CDK ("" a tool's code). */
    static final String[][] SPECS = {
            {"1", "1", "7天卡", "5.90", "8.00", "7", ""},
            {"2", "1", "月卡", "19.90", "29.90", "30", ""},
            {"3", "2", "VIP7天", "9.90", "12.00", "7", "VIP"},
    };

    static void register(StandInServer s) {
        State st = s.state;
        seed(st);

        // {device: a grade name, or "" with is_first_order=1}: PhoneGoods {data: [PhoneGoodsInfo]}.
        s.route("goods/get-yun-goods", r -> {
            r.requireUser();
            boolean first = r.get("is_first_order").equals("1");
            List<Object> out = new ArrayList<>();
            for (String[] g : GOODS) {
                if (isFirst(g) != first || !first && !g[1].equals(r.get("device"))) continue;
                out.add(obj("id", g[0], "grade", g[1], "goods_name", g[2], "goods_detail", g[3] + "天云手机使用时长",
                        "goods_content", String.format("约%.2f元/天", Double.parseDouble(g[4]) / Integer.parseInt(g[3])),
                        "img", r.baseUrl() + "static/goods_" + g[1] + ".png", "price", g[4],
                        "real_price", Double.parseDouble(g[4]), "stock", g[5], "time", g[3]));
            }
            return obj("data", out, "page", 1, "total", out.size(), "totalPage", 1);
        });

        // {goodsId, num, yunType=1, method 1 merge | 2 split, order_from}: OrderRes, an unpaid order for new phones.
        s.route("order/make-order", r -> {
            State.User u = r.requireUser();
            String[] g = goods(r.get("goodsId"));
            int num = count(r.get("num"));
            if (num > Integer.parseInt(g[5])) throw new Fail("0", "库存不足");
            State.Order o = order(st, u, 1, Double.parseDouble(g[4]) * num);
            if (isFirst(g)) {
                if (num > 10) throw new Fail("0", "首单优惠最多购买10台");
                if (!firstOrders(st, u).isEmpty()) throw new Fail("0", "您已享受过首单优惠");
                o.firstOrder = true;
            }
            o.goodsId = g[0];
            o.grade = g[1];
            o.num = num;
            o.method = r.get("method").equals("2") ? 2 : 1;
            st.orders.add(o);
            return obj("order_num", o.orderNum, "price", o.price);
        });

        // {goodsId, num: periods, yunType=2, instanceCode: codes joined with ","}: OrderRes for renewing the phones.
        s.route("order/batch-make-order", r -> {
            State.User u = r.requireUser();
            String[] g = goods(r.get("goodsId"));
            int num = count(r.get("num"));
            List<State.Phone> phones = PhoneApi.mine(st, r, r.get("instanceCode").split(","));
            for (State.Phone p : phones) {
                if (!p.gradeName.equals(g[1])) throw new Fail("0", "续费套餐与设备等级不符");
            }
            State.Order o = order(st, u, 1, Double.parseDouble(g[4]) * num * phones.size());
            o.goodsId = g[0];
            o.grade = g[1];
            o.num = num;
            for (State.Phone p : phones) o.renewed.add(p.instanceCode);
            st.orders.add(o);
            return obj("order_num", o.orderNum, "price", o.price);
        });

        // {orderNum, payType wxpay|alipay}: PhoneOrderPayRes {type, url}, the cashier page (the H5 pay page).
        s.route("store/pay", r -> {
            State.Order o = own(st, r, r.get("orderNum"));
            if (o.status != 0) throw new Fail("0", o.status == 1 ? "订单已支付" : "订单已关闭");
            String type = r.get("payType");
            if (!type.equals("wxpay") && !type.equals("alipay")) throw new Fail("0", "请选择支付方式");
            o.payType = type;
            String page = type.equals("wxpay") ? "store/weixin-pay" : "store/alipay";
            return obj("type", type, "url", r.baseUrl() + page + "?orderNum=" + o.orderNum);
        });

        // {orderNum}: success once the order is paid, else code 0.
        s.route("store/check-order-pay", r -> {
            State.Order o = own(st, r, r.get("orderNum"));
            if (o.status != 1) throw new Fail("0", o.status == 2 ? "订单已关闭" : "订单未支付");
            return EMPTY;
        });

        // {type all|un_pay|un_delivery|complete, page, limit}: ListPageResponse<PhoneOrderInfo>, newest first.
        s.route("order/order-list", r -> {
            State.User u = r.requireUser();
            List<Object> all = new ArrayList<>();
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                State.Order o = st.orders.get(i);
                if (o.userId != u.id) continue;
                String status = status(o);
                String want = Map.of("un_pay", "1", "un_delivery", "2", "complete", "3").getOrDefault(r.get("type"), "");
                if (!want.isEmpty() && !want.equals(status)) continue;
                all.add(detail(r, o));
            }
            return page(r, all);
        });

        // {orderNum}: OrderDetailRes of a phone or upgrade order; assistant/order-detail of a mall order (its CDKs).
        s.route("order/order-detail", r -> detail(r, own(st, r, r.get("orderNum"))));
        s.route("assistant/order-detail", r -> detail(r, own(st, r, r.get("orderNum"))));

        // {orderNum}: cancels the user's unpaid order (its mall stock goes back).
        s.route("order/cancel-order", r -> {
            State.Order o = own(st, r, r.get("orderNum"));
            if (o.status != 0) throw new Fail("0", o.status == 1 ? "订单已支付，无法取消" : "订单已取消");
            cancel(st, o);
            return EMPTY;
        });

        // {page, limit}: ListPageResponse<PhoneOrderUpgradeInfo>, the user's upgrade orders, newest first.
        s.route("order/up-order-list", r -> {
            State.User u = r.requireUser();
            List<Object> all = new ArrayList<>();
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                State.Order o = st.orders.get(i);
                if (o.userId != u.id || o.type != 3) continue;
                String oldGrade = "";
                for (State.Phone p : st.phones) if (p.instanceCode.equals(o.instanceCode)) oldGrade = p.gradeName;
                if (!o.renewed.isEmpty()) oldGrade = o.renewed.get(0).split("\\|")[1]; // the grade before it was paid
                all.add(obj("order_num", o.orderNum, "create_time", State.format(o.createdAt), "status", status(o),
                        "old_instance", o.instanceCode, "new_instance", o.status == 1 ? o.instanceCode : "",
                        "old_grade", oldGrade, "new_grade", o.grade, "price", money(o.price),
                        "pay_time_num", o.paidAt == 0 ? "" : State.format(o.paidAt), "cancel_num", secondsLeft(o),
                        "cancel_time", o.cancelledAt == 0 ? "" : State.format(o.cancelledAt)));
            }
            return page(r, all);
        });

        // List<PhonePoolInfo>: the pools a CDK's new phone may come from (the server rooms).
        s.route("order/get-pool-list", r -> {
            r.requireUser();
            List<Object> out = new ArrayList<>();
            for (int i = 1; i < PhoneApi.ROOMS.length; i++) out.add(obj("id", String.valueOf(i), "name", PhoneApi.ROOMS[i]));
            return out;
        });

        // {cdk: codes joined with ",", type 1 new phone | 2 renewal, pool_id?}: PhoneCdkVerifyRes {cdk: the usable codes}.
        s.route("order/judge-use-cdk", r -> {
            r.requireUser();
            List<String> usable = new ArrayList<>();
            for (State.Cdk c : cdks(st, r.get("cdk"))) if (c.usedBy == 0) usable.add(c.code);
            if (usable.isEmpty()) throw new Fail("0", "卡密无效或已被使用");
            return obj("cdk", usable);
        });

        // {cdk, type, pool_id?, instanceCode: phone ids joined with "," for a renewal}: PhoneCdkUseRes {grade, time}.
        // A new phone a code (in the pool's room); a renewal takes one code of the phone's grade a phone.
        s.route("order/batch-use-cdk", r -> {
            State.User u = r.requireUser();
            List<State.Cdk> codes = new ArrayList<>();
            for (State.Cdk c : cdks(st, r.get("cdk"))) if (c.usedBy == 0) codes.add(c);
            if (codes.isEmpty()) throw new Fail("0", "卡密无效或已被使用");
            long now = System.currentTimeMillis();
            if (r.get("type").equals("2")) {
                List<State.Phone> phones = new ArrayList<>();
                for (String id : r.get("instanceCode").split(",")) {
                    for (State.Phone p : st.phonesOf(u.id)) if (String.valueOf(p.id).equals(id)) phones.add(p);
                }
                if (phones.isEmpty()) throw new Fail("0", "请选择续费设备");
                if (phones.size() != codes.size()) throw new Fail("0", "每台设备需使用一个卡密");
                for (int i = 0; i < phones.size(); i++) {
                    if (!phones.get(i).gradeName.equals(codes.get(i).grade)) throw new Fail("0", "卡密等级与设备等级不符");
                }
                for (int i = 0; i < phones.size(); i++) {
                    State.Phone p = phones.get(i);
                    p.expiresAt = Math.max(p.expiresAt, now) + State.days(codes.get(i).days);
                    use(codes.get(i), u, p, "续费", now);
                }
            } else {
                int pool = r.get("pool_id").matches("[1-9]") ? Integer.parseInt(r.get("pool_id")) : 1;
                if (pool >= PhoneApi.ROOMS.length) throw new Fail("0", "设备池不存在");
                for (State.Cdk c : codes) {
                    State.Phone p = newPhone(st, u.id, c.grade, State.days(c.days));
                    p.room = PhoneApi.ROOMS[pool];
                    use(c, u, p, "兑换", now);
                }
            }
            return obj("grade", codes.get(0).grade, "time", codes.get(0).days);
        });

        // List<PhoneCdkRecord> {grade, instance_code, time, type}: the user's redeemed codes, newest first.
        s.route("user/get-cdk-log", r -> {
            State.User u = r.requireUser();
            List<State.Cdk> used = new ArrayList<>();
            for (State.Cdk c : st.cdks) if (c.usedBy == u.id) used.add(c);
            used.sort((a, b) -> Long.compare(b.usedAt, a.usedAt));
            List<Object> out = new ArrayList<>();
            for (State.Cdk c : used) out.add(obj("grade", c.grade, "instance_code", c.usedOn, "time", State.format(c.usedAt), "type", c.use));
            return out;
        });

        // The platforms whose mall entry is hidden.
        s.route("assistant/get-plat-list", r -> st.mallHiddenOn);

        // {page, limit} or {id}: ListPageResponse<ToolsMallGoods> with their specifications.
        s.route("assistant/goods-index", r -> {
            List<Object> all = new ArrayList<>();
            for (String[] m : MALL) {
                if (!r.get("id").isEmpty() && !r.get("id").equals(m[0])) continue;
                int stock = 0;
                for (String[] sp : SPECS) if (sp[1].equals(m[0])) stock += st.mallStock.get(sp[0]);
                all.add(obj("id", m[0], "name", m[1], "price", m[2], "origin_price", m[3], "tag", Integer.parseInt(m[4]),
                        "content", "<p>" + m[1] + "：购买后获得兑换码（CDK），在订单详情中复制使用。</p>",
                        "look_images", List.of(r.baseUrl() + "static/mall_" + m[0] + ".png"), "inventory", stock,
                        "selling_count", 1200, "sell_time", 0, "status", 1, "type", "1",
                        "specificationsData", specs(r, st, m[0])));
            }
            return page(r, all);
        });

        // {type}: List<BannerInfo>, the mall's banners.
        s.route("assistant/get-banner", r -> List.of(obj("banner", r.baseUrl() + "static/mall_banner.png", "name", "助手商城",
                "url", "", "notes", "")));

        // {goods_id}: ToolsMallGoodsOptionsRes {data}.
        s.route("assistant/get-goods-specifications", r -> obj("data", specs(r, st, r.get("goods_id"))));

        // {goodsId, specificationsId, num}: OrderRes, an unpaid mall order; its units leave the stock until it closes.
        s.route("assistant/goods-make-order", r -> {
            State.User u = r.requireUser();
            String[] sp = null;
            for (String[] x : SPECS) if (x[0].equals(r.get("specificationsId")) && x[1].equals(r.get("goodsId"))) sp = x;
            if (sp == null) throw new Fail("0", "请选择商品规格");
            int num = count(r.get("num"));
            if (num > st.mallStock.get(sp[0])) throw new Fail("0", "库存不足");
            st.mallStock.merge(sp[0], -num, Integer::sum);
            State.Order o = order(st, u, 2, Double.parseDouble(sp[3]) * num);
            o.goodsId = sp[1];
            o.specId = sp[0];
            o.num = num;
            st.orders.add(o);
            return obj("order_num", o.orderNum, "price", o.price);
        });
    }

    /** The seed: unused CDK codes, one used on VM010001, the mall's stock, a paid phone order, mall order and upgrade (VM010003 from GVIP). */
    static void seed(State st) {
        long now = System.currentTimeMillis();
        cdk(st, "VIP7D0001", "VIP", 7);
        cdk(st, "VIP7D0002", "VIP", 7);
        cdk(st, "GVIP7D0001", "GVIP", 7);
        State.Cdk used = cdk(st, "VIP30D0001", "VIP", 30);
        use(used, st.users.get(10001), st.phones.get(0), "续费", now - State.days(3));
        st.mallStock.put("1", 50);
        st.mallStock.put("2", 20);
        st.mallStock.put("3", 5);
        State.Order phone = order(st, st.users.get(10001), 1, 36.0);
        phone.orderNum = "P20240501000001";
        phone.goodsId = "13";
        phone.grade = "VIP";
        phone.status = 1;
        phone.payType = "wxpay";
        phone.createdAt = now - State.days(10);
        phone.paidAt = phone.createdAt + 60_000;
        State.Order mall = order(st, st.users.get(10001), 2, 11.8);
        mall.orderNum = "A20240502000001";
        mall.goodsId = "1";
        mall.specId = "1";
        mall.num = 2;
        mall.status = 1;
        mall.payType = "alipay";
        mall.createdAt = now - State.days(5);
        mall.paidAt = mall.createdAt + 60_000;
        mall.cdks.addAll(List.of("TOOL7D-8K2M", "TOOL7D-Q4ZX"));
        State.Order up = order(st, st.users.get(10001), 3, 10.0);
        up.orderNum = "UP20240503000001";
        up.instanceCode = "VM010003";
        up.grade = "KVIP";
        up.renewed.add("VM010003|GVIP");
        up.status = 1;
        up.createdAt = now - State.days(4);
        up.paidAt = up.createdAt + 60_000;
        st.orders.add(phone);
        st.orders.add(mall);
        st.orders.add(up);
    }

    /** Pays an unpaid order and delivers it (the test's own call, State.markPaid). */
    static void paid(State st, String orderNum) {
        for (State.Order o : st.orders) {
            if (!o.orderNum.equals(orderNum)) continue;
            expire(st, o);
            if (o.status != 0) throw new IllegalStateException("order " + orderNum + " is not unpaid");
            o.status = 1;
            o.paidAt = System.currentTimeMillis();
            if (o.payType.isEmpty()) o.payType = "wxpay";
            String[] g = o.type == 1 ? goods0(o.goodsId) : null;
            if (o.type == 1 && o.renewed.isEmpty()) {
                int phones = o.method == 2 ? o.num : 1;
                int days = Integer.parseInt(g[3]) * (o.method == 2 ? 1 : o.num);
                for (int i = 0; i < phones; i++) newPhone(st, o.userId, o.grade, State.days(days));
            } else if (o.type == 1) {
                for (State.Phone p : st.phones) {
                    if (o.renewed.contains(p.instanceCode)) {
                        p.expiresAt = Math.max(p.expiresAt, o.paidAt) + State.days(Integer.parseInt(g[3]) * o.num);
                    }
                }
            } else if (o.type == 3) {
                for (State.Phone p : st.phones) {
                    if (p.instanceCode.equals(o.instanceCode)) {
                        o.renewed.add(p.instanceCode + "|" + p.gradeName);
                        int i = PhoneApi.grade(o.grade);
                        p.gradeId = PhoneApi.GRADES[i][0];
                        p.gradeName = o.grade;
                    }
                }
            } else {
                String[] sp = null;
                for (String[] x : SPECS) if (x[0].equals(o.specId)) sp = x;
                for (int i = 0; i < o.num; i++) {
                    String code = (sp[6].isEmpty() ? "TOOL" : sp[6]) + sp[5] + "D-" + st.hex(2).toUpperCase();
                    o.cdks.add(code);
                    if (!sp[6].isEmpty()) cdk(st, code, sp[6], Integer.parseInt(sp[5]));
                }
            }
            return;
        }
        throw new IllegalArgumentException("no order " + orderNum);
    }

    /** The user's orders made with the first-order deal that are paid or still payable. */
    static List<State.Order> firstOrders(State st, State.User u) {
        List<State.Order> out = new ArrayList<>();
        for (State.Order o : st.orders) {
            expire(st, o);
            if (o.userId == u.id && o.firstOrder && o.status != 2) out.add(o);
        }
        return out;
    }

    static State.Cdk cdk(State st, String code, String grade, int days) {
        State.Cdk c = new State.Cdk();
        c.code = code;
        c.grade = grade;
        c.days = days;
        st.cdks.add(c);
        return c;
    }

    static void use(State.Cdk c, State.User u, State.Phone p, String use, long at) {
        c.usedBy = u.id;
        c.usedOn = p.instanceCode;
        c.use = use;
        c.usedAt = at;
    }

    /** The codes named, known ones only, in the order given. */
    static List<State.Cdk> cdks(State st, String joined) {
        List<State.Cdk> out = new ArrayList<>();
        for (String code : joined.split(",")) {
            for (State.Cdk c : st.cdks) if (c.code.equalsIgnoreCase(code.trim()) && !out.contains(c)) out.add(c);
        }
        return out;
    }

    static State.Phone newPhone(State st, int owner, String grade, long time) {
        int g = Math.max(0, PhoneApi.grade(grade));
        st.addPhone(owner, 0, st.nextPhoneId++, "VM0" + st.nextDevice++, "云手机" + (st.phonesOf(owner).size() + 1),
                PhoneApi.GRADES[g][0], PhoneApi.GRADES[g][2], System.currentTimeMillis() + time);
        return st.phones.get(st.phones.size() - 1);
    }

    static State.Order order(State st, State.User u, int type, double price) {
        State.Order o = new State.Order();
        o.orderNum = (type == 2 ? "A" : "P") + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + st.hex(4);
        o.userId = u.id;
        o.type = type;
        o.price = Math.round(price * 100) / 100.0;
        return o;
    }

    /** The user's order with this number, closed first if its pay window has passed. */
    static State.Order own(State st, Req r, String orderNum) throws Fail {
        State.User u = r.requireUser();
        if (orderNum.isEmpty()) throw new Fail("0", "订单号不能为空");
        for (State.Order o : st.orders) {
            if (o.orderNum.equals(orderNum) && o.userId == u.id) {
                expire(st, o);
                return o;
            }
        }
        throw new Fail("0", "订单不存在");
    }

    static void expire(State st, State.Order o) {
        if (o.status == 0 && secondsLeft(o) == 0) cancel(st, o);
    }

    static void cancel(State st, State.Order o) {
        o.status = 2;
        o.cancelledAt = System.currentTimeMillis();
        if (o.type == 2) st.mallStock.merge(o.specId, o.num, Integer::sum);
    }

    /** Seconds left to pay an unpaid order (0 once its window has passed). */
    static long secondsLeft(State.Order o) {
        if (o.status != 0) return 0;
        return Math.max(0, (o.createdAt + window(o) - System.currentTimeMillis()) / 1000);
    }

    static String status(State.Order o) {
        return o.status == 0 ? "1" : o.status == 2 ? "0" : "3";
    }

    static Object detail(Req r, State.Order o) {
        String name, detail, content, img;
        Object spec = null;
        if (o.type == 2) {
            String[] m = MALL[Integer.parseInt(o.goodsId) - 1];
            String[] sp = null;
            for (String[] x : SPECS) if (x[0].equals(o.specId)) sp = x;
            name = m[1];
            detail = sp[2];
            content = "";
            img = r.baseUrl() + "static/mall_" + m[0] + ".png";
            spec = obj("id", sp[0], "assistant_goods_id", sp[1], "name", sp[2], "price", sp[3], "origin_price", sp[4],
                    "images_url", img, "is_recommend", "0", "status", "1", "create_time", "");
        } else if (o.type == 1) {
            String[] g = goods0(o.goodsId);
            name = g[2];
            detail = o.renewed.isEmpty() ? g[3] + "天云手机使用时长" : "续费：" + String.join(",", o.renewed);
            content = o.renewed.isEmpty() ? (o.method == 2 ? "拆分为" + o.num + "台设备" : "合并为1台设备") : "续费" + o.num + "期";
            img = r.baseUrl() + "static/goods_" + g[1] + ".png";
        } else {
            name = "补差价";
            detail = o.instanceCode + " 升级为 " + o.grade;
            content = "补款";
            img = "";
        }
        return obj("order_num", o.orderNum, "id", o.orderNum, "customer_id", String.valueOf(o.userId), "goods_id", o.goodsId,
                "num", String.valueOf(o.num), "price", money(o.price), "status", status(o), "order_type", o.type,
                "create_time", State.format(o.createdAt), "cancel_time", o.cancelledAt == 0 ? "" : State.format(o.cancelledAt),
                "cancel_num", secondsLeft(o),
                "goodsInfo", obj("id", o.goodsId, "goods_name", name, "goods_detail", detail, "goods_content", content,
                        "grade", o.grade == null ? "" : o.grade, "img", img),
                "payInfo", o.paidAt == 0 ? null : obj("pay_time", State.format(o.paidAt),
                        "pay_type", o.payType.equals("alipay") ? "支付宝" : "微信", "third_order_id", "T" + o.orderNum),
                "specificationsInfo", spec, "cdkData", o.cdks);
    }

    static List<Object> specs(Req r, State st, String goodsId) {
        List<Object> out = new ArrayList<>();
        for (String[] sp : SPECS) {
            if (!sp[1].equals(goodsId)) continue;
            out.add(obj("id", sp[0], "assistant_goods_id", sp[1], "name", sp[2], "price", sp[3], "origin_price", sp[4],
                    "inventory", String.valueOf(st.mallStock.get(sp[0])), "is_recommend", out.isEmpty() ? "1" : "0",
                    "images_url", r.baseUrl() + "static/mall_" + sp[1] + ".png", "status", "1", "create_time", ""));
        }
        return out;
    }

    /** One page of a list: {data, page, total, totalPage}. */
    static Object page(Req r, List<Object> all) {
        int page = r.get("page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.get("page"))) : 1;
        int limit = r.get("limit").matches("\\d+") ? Math.max(1, Integer.parseInt(r.get("limit"))) : 10;
        int from = Math.min(all.size(), (page - 1) * limit);
        return obj("data", all.subList(from, Math.min(all.size(), from + limit)), "page", page, "total", all.size(),
                "totalPage", (all.size() + limit - 1) / limit);
    }

    static String[] goods(String id) throws Fail {
        String[] g = goods0(id);
        if (g == null) throw new Fail("0", "请选择商品");
        return g;
    }

    static String[] goods0(String id) {
        for (String[] g : GOODS) if (g[0].equals(id)) return g;
        return null;
    }

    static boolean isFirst(String[] g) {
        return g[0].length() == 3;
    }

    static int count(String num) throws Fail {
        if (!num.matches("\\d{1,4}") || Integer.parseInt(num) < 1) throw new Fail("0", "请选择购买数量");
        return Integer.parseInt(num);
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }
}
