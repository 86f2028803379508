// Stand-in for the cloud-phone backend, written for this project: the account paths of StandInServer
// (SMS codes, code/password/one-key/WeChat login, user data, passwords, logout), on the in-memory State.
// Logins answer LoginInfo {accessToken, wx_openid, refreshToken, userId, isNewCustomer}; wrong input
// answers code "0" with a message.
package server;

import server.StandInServer.Fail;
import server.StandInServer.Req;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.StandInServer.EMPTY;
import static server.StandInServer.obj;

final class AccountApi {

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    // The rule of LoginSetPasswordActivity: 8-15 letters and digits, at least one of each.
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,15}$");

    private AccountApi() {
    }

    static void register(StandInServer s) {
        State st = s.state;

        // {phone, action}: login, password, wx_bind, logoff, bindPhone, changePhone, authorize_password.
        // A masked phone ("138****8000", the log-off screen) means the logged-in user's phone.
        s.route("index/send-phone-code", r -> {
            String phone = r.get("phone");
            if (phone.contains("*")) phone = r.requireUser().phone;
            checkPhone(phone);
            State.Code c = st.newCode(phone, r.get("action"));
            System.out.println("code for " + phone + ": " + c.code);
            return EMPTY;
        });

        s.route("login/phone-code-login", r -> {
            String phone = r.get("phone");
            checkPhone(phone);
            checkCode(st, phone, r.get("code"));
            State.User u = st.userByPhone(phone);
            return login(st, u != null ? u : st.addUser(phone));
        });

        s.route("login/password-login", r -> {
            State.User u = st.userByPhone(r.get("phone"));
            if (u == null || u.password.isEmpty() || !u.password.equals(r.get("password"))) {
                throw new Fail("0", u != null && u.password.isEmpty() ? "该账号未设置密码，请使用验证码登录" : "账号或密码错误");
            }
            return login(st, u);
        });

        // {token}: the one-key gateway's token; the phone number is the 11-digit number it carries.
        s.route("login/get-mobile-login", r -> {
            Matcher m = PHONE.matcher(r.get("token"));
            if (!m.find()) throw new Fail("0", "一键登录失败，请使用其他方式登录");
            State.User u = st.userByPhone(m.group());
            return login(st, u != null ? u : st.addUser(m.group()));
        });

        // {code, wx_login_type, wx_login_id}: the WeChat code stands for the open id "wx-<code>".
        // An open id bound to no phone answers userId -1 and the open id (LoginWxBindPhoneActivity).
        s.route("login/wx-login", r -> {
            String openId = openId(r.get("code"));
            State.User u = st.userByOpenId(openId);
            if (u == null) return obj("accessToken", "", "wx_openid", openId, "refreshToken", "", "userId", -1, "isNewCustomer", 1);
            return login(st, u);
        });

        s.route("wxapi/wx-bind-phone", r -> {
            String openId = r.get("wx_openid");
            String phone = r.get("phone");
            if (openId.isEmpty()) throw new Fail("0", "微信授权已失效，请重新授权");
            checkPhone(phone);
            checkCode(st, phone, r.get("code"));
            State.User u = st.userByPhone(phone);
            if (u != null && !u.wxOpenId.isEmpty() && !u.wxOpenId.equals(openId)) throw new Fail("0", "该手机号已绑定其他微信");
            if (u == null) u = st.addUser(phone);
            u.wxOpenId = openId;
            return login(st, u);
        });

        // {code, type}: binds WeChat to the logged-in user.
        s.route("wxapi/wx-bind", r -> {
            State.User u = r.requireUser();
            String openId = openId(r.get("code"));
            State.User other = st.userByOpenId(openId);
            if (other != null && other != u) throw new Fail("0", "该微信已绑定其他账号");
            u.wxOpenId = openId;
            State.Session s0 = st.sessions.get(r.token());
            return loginInfo(u, s0);
        });

        s.route("wxapi/get-bind-status", r -> obj("wx_bind", r.requireUser().wxOpenId.isEmpty() ? 0 : 1, "wx_open_bind", 0));

        s.route("user/get-user-data", r -> userInfo(st, r.requireUser()));

        // {phone, code}: checks a code sent for a password reset; user/setting-pass may then follow.
        s.route("login/password-code", r -> {
            String phone = r.get("phone");
            checkPhone(phone);
            if (st.userByPhone(phone) == null) throw new Fail("0", "该手机号未注册");
            checkCode(st, phone, r.get("code"));
            st.resetAllowed.put(phone, System.currentTimeMillis() + State.RESET_TTL);
            return EMPTY;
        });

        // {phone, password, new_password}: both are the new password. Allowed for the logged-in owner of
        // the phone, or after login/password-code for that phone.
        s.route("user/setting-pass", r -> {
            String phone = r.get("phone");
            if (phone.contains("*") && r.user() != null) phone = r.user().phone; // masked: the logged-in user's (SettingModifyPwdActivity)
            State.User u = st.userByPhone(phone);
            State.User me = r.user();
            Long until = st.resetAllowed.get(phone);
            boolean verified = until != null && until > System.currentTimeMillis();
            if (u == null) throw new Fail("0", "该手机号未注册");
            if (me != u && !verified) throw new Fail("0", me == null ? "请先验证手机号" : "手机号与当前账号不一致");
            String pwd = r.get("password");
            if (!pwd.equals(r.get("new_password"))) throw new Fail("0", "两次输入的密码不一致");
            if (!PASSWORD.matcher(pwd).matches()) throw new Fail("0", "请输入8-15位字母和数字组合的密码");
            u.password = pwd;
            st.resetAllowed.remove(phone);
            return EMPTY;
        });

        s.route("login/logout-login", r -> {
            r.requireUser();
            st.sessions.remove(r.token());
            return EMPTY;
        });
    }

    static String openId(String code) throws Fail {
        if (code.isEmpty()) throw new Fail("0", "微信授权失败");
        return "wx-" + code;
    }

    static void checkPhone(String phone) throws Fail {
        if (!PHONE.matcher(phone).matches()) throw new Fail("0", "请输入正确的手机号");
    }

    static void checkCode(State st, String phone, String code) throws Fail {
        State.Code c = st.codes.get(phone);
        if (c == null) throw new Fail("0", "请先获取验证码");
        if (c.expiresAt < System.currentTimeMillis()) throw new Fail("0", "验证码已过期，请重新获取");
        if (!c.code.equals(code)) throw new Fail("0", "验证码错误");
        st.codes.remove(phone);
    }

    static Object login(State st, State.User u) throws Fail {
        SettingsApi.banCheck(st, u);
        Object info = loginInfo(u, st.newSession(u));
        u.isNew = false;
        return info;
    }

    static Object loginInfo(State.User u, State.Session s) {
        return obj("accessToken", s.accessToken, "wx_openid", u.wxOpenId, "refreshToken", s.refreshToken,
                "userId", u.id, "isNewCustomer", u.isNew ? 1 : 0);
    }

    static Object userInfo(State st, State.User u) {
        boolean wx = !u.wxOpenId.isEmpty();
        String[] cert = st.certifications.get(u.id);
        return obj("id", String.valueOf(u.id), "phone", u.phone, "nick_name", u.nickname, "name", cert == null ? "" : cert[0],
                "head_img", u.headImg, "sex", u.sex, "birthday", u.birthday, "create_time", u.createTime,
                "idcard", cert == null ? "" : cert[1], "identityFlag", cert != null, "logoff", st.logoffPending.contains(u.id),
                "notifyFlag", st.mine.unread(u.id) ? "notify_true" : "notify_false", "notify_status", st.notifyStatus.getOrDefault(u.id, ""), "wx_bind_status", wx ? 1 : 0,
                "wx_data", obj("nickname", wx ? "微信用户" : "", "headimgurl", ""),
                "customerCode", "C" + u.id);
    }
}
