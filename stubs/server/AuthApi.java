// Stand-in for the cloud-phone backend, written for this project: authorising phones to other accounts
// (authorizeapi/*, jobs P20-P24), computed from State.grants and State.authPasswords. A grant is live while
// its expiresAt lies ahead; cancelling or returning it sets expiresAt to that moment (records show it ended).
package server;

import server.StandInServer.Fail;
import server.StandInServer.Req;

import java.util.ArrayList;
import java.util.List;

import static server.StandInServer.EMPTY;
import static server.StandInServer.obj;

final class AuthApi {

    private AuthApi() {
    }

    static void register(StandInServer s) {
        State st = s.state;

        // AuthPwdStatusRes {switch: 1 once the user has a security password}.
        s.route("authorizeapi/authorize-password-switch",
                r -> obj("switch", st.authPasswords.containsKey(r.requireUser().id) ? 1 : 0));

        // {phone (masked: the user's own), code (sent with action authorize_password), password, new_password}.
        s.route("authorizeapi/set-authorize-password", r -> {
            State.User u = r.requireUser();
            if (r.get("code").isEmpty()) throw new Fail("0", "请输入验证码");
            String pwd = r.get("password");
            if (!pwd.matches("[0-9A-Za-z]{6}")) throw new Fail("0", "请输入6位数字或字母");
            if (!pwd.equals(r.get("new_password"))) throw new Fail("0", "两次输入的密码不一致");
            AccountApi.checkCode(st, u.phone, r.get("code"));
            st.authPasswords.put(u.id, pwd);
            return EMPTY;
        });

        // {authorize_customer_id: the account's phone or id, instance_code: codes joined with ",",
        // authorize_time: days, password: the security password}: one grant a phone.
        s.route("authorizeapi/authorize", r -> {
            State.User u = r.requireUser();
            String pwd = st.authPasswords.get(u.id);
            if (pwd == null) throw new Fail("0", "请先设置安全密码");
            if (!pwd.equals(r.get("password"))) throw new Fail("0", "安全密码错误");
            int days = number(r.get("authorize_time"));
            if (days <= 0) throw new Fail("0", "请选择授权时长");
            State.User to = null;
            for (State.User x : st.users.values()) {
                if (x.phone.equals(r.get("authorize_customer_id")) || String.valueOf(x.id).equals(r.get("authorize_customer_id"))) to = x;
            }
            if (to == null) throw new Fail("0", "授权账号不存在");
            if (to.id == u.id) throw new Fail("0", "不能授权给自己");
            long now = System.currentTimeMillis();
            List<State.Phone> phones = PhoneApi.mine(st, r, r.get("instance_code").split(","));
            for (State.Phone p : phones) {
                if (st.grantOf(p.instanceCode) != null) throw new Fail("0", p.instanceCode + "已授权");
                if (p.expiresAt - now < State.days(1)) throw new Fail("0", p.instanceCode + "剩余时长不足1天，无法授权");
            }
            for (State.Phone p : phones) {
                State.Grant g = new State.Grant();
                g.id = st.grants.size() + 1;
                g.ownerId = u.id;
                g.toUserId = to.id;
                g.instanceCode = p.instanceCode;
                g.startsAt = now;
                g.expiresAt = now + State.days(days);
                st.grants.add(g);
            }
            return EMPTY;
        });

        // {type: 1 given by me, 2 given to me; status: 1 live only, 0 all (records); page from 1, limit}:
        // ListPageResponse<AuthListInfo> {data, page, total, totalPage}, newest first.
        s.route("authorizeapi/list", r -> {
            int me = r.requireUser().id;
            boolean mine = !r.get("type").equals("2");
            long now = System.currentTimeMillis();
            List<Object> rows = new ArrayList<>();
            for (int i = st.grants.size() - 1; i >= 0; i--) {
                State.Grant g = st.grants.get(i);
                if ((mine ? g.ownerId : g.toUserId) != me) continue;
                if (r.get("status").equals("1") && g.expiresAt <= now) continue;
                rows.add(row(st, g, r.get("type"), now));
            }
            int limit = Math.max(1, number(r.get("limit")));
            int page = Math.max(1, number(r.get("page")));
            int from = Math.min(rows.size(), (page - 1) * limit);
            return obj("data", rows.subList(from, Math.min(rows.size(), from + limit)), "page", page,
                    "total", rows.size(), "totalPage", (rows.size() + limit - 1) / limit);
        });

        // {authorize_code_id: ids joined with ",", type: 1 extend mine by authorize_time days, 2 return mine to its owner}.
        s.route("authorizeapi/save-authorize", r -> {
            String type = r.get("type");
            if (!type.equals("1") && !type.equals("2")) throw new Fail("0", "操作类型错误");
            int days = number(r.get("authorize_time"));
            if (type.equals("1") && days <= 0) throw new Fail("0", "请选择续时时长");
            for (State.Grant g : live(st, r, type.equals("1"))) {
                g.expiresAt = type.equals("1") ? g.expiresAt + State.days(days) : System.currentTimeMillis();
            }
            return EMPTY;
        });

        // {authorize_code_id: ids joined with ","}: the owner ends these grants now.
        s.route("authorizeapi/cancel-authorize", r -> {
            for (State.Grant g : live(st, r, true)) g.expiresAt = System.currentTimeMillis();
            return EMPTY;
        });
    }

    /** The live grants named by authorize_code_id that the user gave (given) or was given. */
    static List<State.Grant> live(State st, Req r, boolean given) throws Fail {
        int me = r.requireUser().id;
        long now = System.currentTimeMillis();
        List<State.Grant> out = new ArrayList<>();
        for (String id : r.get("authorize_code_id").split(",")) {
            State.Grant found = null;
            for (State.Grant g : st.grants) {
                if (String.valueOf(g.id).equals(id) && (given ? g.ownerId : g.toUserId) == me && g.expiresAt > now) found = g;
            }
            if (found == null) throw new Fail("0", "授权不存在或已结束");
            out.add(found);
        }
        return out;
    }

    /** AuthListInfo: customer_* is the account given the phone, authorize_customer_phone its owner. */
    static Object row(State st, State.Grant g, String type, long now) {
        State.Phone p = null;
        for (State.Phone x : st.phones) if (x.instanceCode.equals(g.instanceCode)) p = x;
        State.User to = st.users.get(g.toUserId);
        boolean live = g.expiresAt > now;
        return obj("id", String.valueOf(g.id), "authorize_code", "A" + g.id, "type", type,
                "authorize_instance", p == null ? "" : String.valueOf(p.id), "authorize_instance_code", g.instanceCode,
                "note_name", p == null ? "" : p.name, "customer_id", String.valueOf(to.id), "customer_name", to.nickname,
                "customer_phone", to.phone, "authorize_customer_phone", st.users.get(g.ownerId).phone,
                "authorize_start_time", State.format(g.startsAt), "authorize_end_time", State.format(g.expiresAt),
                "authorize_time", String.valueOf((g.expiresAt - g.startsAt + State.days(1) - 1) / State.days(1)),
                "end_time_num", live ? (g.expiresAt - now) / 1000 : 0, "status", live ? "1" : "2",
                "create_time", State.format(g.startsAt));
    }

    static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
