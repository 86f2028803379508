// Stand-in for the cloud-phone backend, written for this project: the settings, account security and
// profile paths of StandInServer, on the in-memory State: switching to a saved account by its
// refresh token, the message-push switch, real-name verification, changing the bound phone, the
// logged-in devices, applying for and cancelling the account's deletion, and the profile with its
// avatars (a picked picture: index/upload-img, then user/customer-avatar). Also the account gate of every request that needs a login (StandInServer.Req.requireUser):
// a banned account answers 4006 with the ban, an account that must verify its real name 4005, and an
// access token replaced by a refresh 4004.
//
// Seed: the second device of 13800138000 ("HUAWEI P40 Pro", another logged-in session), 13711110000
// (password abc12345) banned for 3 days, 13722220000 (password abc12345) who must verify the real name
// before anything else. Default avatars: /static/avatar_1.png .. avatar_8.png.
package server;

import server.StandInServer.Fail;
import server.StandInServer.Req;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import static server.StandInServer.EMPTY;
import static server.StandInServer.obj;

final class SettingsApi {

    private static final Pattern ID_NUMBER = Pattern.compile("\\d{15}|\\d{17}[0-9X]");
    private static final Pattern REAL_NAME = Pattern.compile("[\\u4e00-\\u9fa5·]{2,15}");
    /** Paths an account that must verify its real name may still use. */
    private static final Set<String> BEFORE_CERTIFICATION = Set.of("user/certification", "user/get-user-data", "login/logout-login");
    static final int AVATARS = 8;

    private SettingsApi() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        seed(st);

        // {refresh_token}: a new session for the saved account (RefreshTokenRes {user_id, accessToken, refreshToken});
        // the old session ends and its access token answers 4004 from now on. An unknown refresh token: 4001.
        s.route("login/new-refresh-token", r -> {
            State.Session old = null;
            for (State.Session x : st.sessions.values()) if (x.refreshToken.equals(r.get("refresh_token"))) old = x;
            if (old == null) throw new Fail("4001", "登录已过期，请重新登录");
            State.User u = st.users.get(old.userId);
            banCheck(st, u);
            st.sessions.remove(old.accessToken);
            st.expiredTokens.add(old.accessToken);
            State.Session fresh = st.newSession(u);
            String[] device = st.devices.remove(old.accessToken);
            if (device != null) st.devices.put(fresh.accessToken, device);
            return obj("user_id", u.id, "accessToken", fresh.accessToken, "refreshToken", fresh.refreshToken);
        });

        // {notify_status}: status_true or status_false (ResultDialog.updateStatus); user data shows "1" or "0".
        s.route("user/update-notify-status", r -> {
            State.User u = r.requireUser();
            String status = r.get("notify_status");
            if (!status.equals("status_true") && !status.equals("status_false")) throw new Fail("0", "参数错误");
            st.notifyStatus.put(u.id, status.equals("status_true") ? "1" : "0");
            return "\"ok\"";
        });

        s.route("user/certification", r -> {
            State.User u = r.requireUser();
            String name = r.get("realName");
            String id = r.get("idNumber").toUpperCase();
            if (st.certifications.containsKey(u.id)) throw new Fail("0", "您已完成实名认证");
            if (!REAL_NAME.matcher(name).matches()) throw new Fail("0", "请输入正确的姓名");
            if (!ID_NUMBER.matcher(id).matches()) throw new Fail("0", "请输入正确的身份证号码");
            for (String[] c : st.certifications.values()) if (c[1].equals(id)) throw new Fail("0", "该身份证已认证其他账号");
            st.certifications.put(u.id, new String[]{name, id});
            return EMPTY;
        });

        // {oldCode}: the code sent to the bound phone (action changePhone); remembered for user/change-phone.
        s.route("user/original-phone-code", r -> {
            State.User u = r.requireUser();
            AccountApi.checkCode(st, u.phone, r.get("oldCode"));
            st.oldPhoneCodes.put(u.id, r.get("oldCode"));
            return EMPTY;
        });

        // {oldCode, newPhone, newCode}: binds the new phone after the old one was verified.
        s.route("user/change-phone", r -> {
            State.User u = r.requireUser();
            String oldCode = st.oldPhoneCodes.get(u.id);
            if (oldCode == null || !oldCode.equals(r.get("oldCode"))) throw new Fail("0", "请先验证原手机号");
            String phone = r.get("newPhone");
            AccountApi.checkPhone(phone);
            if (phone.equals(u.phone)) throw new Fail("0", "新手机号不能与原手机号相同");
            if (st.userByPhone(phone) != null) throw new Fail("0", "该手机号已绑定其他账号");
            AccountApi.checkCode(st, phone, r.get("newCode"));
            u.phone = phone;
            st.oldPhoneCodes.remove(u.id);
            return EMPTY;
        });

        // The user's sessions, newest last: DeviceListInfo {access_code, device_brand, device_model, ...}.
        s.route("authorizeapi/device-list", r -> {
            State.User u = r.requireUser();
            List<Object> list = new ArrayList<>();
            for (State.Session x : st.sessions.values()) {
                if (x.userId != u.id) continue;
                String[] d = st.devices.getOrDefault(x.accessToken, new String[]{"Android", "未知设备", "未知", State.format(System.currentTimeMillis())});
                list.add(obj("access_code", x.accessToken, "refresh_code", x.refreshToken, "user_id", String.valueOf(u.id),
                        "device_brand", d[0], "device_model", d[1], "device_address", d[2], "create_time", d[3],
                        "update_time", d[3], "device_id", x.accessToken.substring(0, 8), "device_type", "Android"));
            }
            list.sort((a, b) -> String.valueOf(((Map<?, ?>) a).get("create_time")).compareTo(String.valueOf(((Map<?, ?>) b).get("create_time"))));
            return list;
        });

        // {token}: signs that session of the user out (its requests then answer 4003).
        s.route("user/device-out", r -> {
            State.User u = r.requireUser();
            State.Session x = st.sessions.get(r.get("token"));
            if (x == null || x.userId != u.id) throw new Fail("0", "该设备已退出登录");
            st.sessions.remove(x.accessToken);
            st.devices.remove(x.accessToken);
            return EMPTY;
        });

        // {phone, code}: the code sent to the bound phone; the account is then pending deletion (user data logoff true).
        s.route("user/user-logoff-create", r -> {
            State.User u = r.requireUser();
            if (!u.phone.equals(r.get("phone"))) throw new Fail("0", "手机号与当前账号不一致");
            if (st.logoffPending.contains(u.id)) throw new Fail("0", "您已提交注销申请");
            AccountApi.checkCode(st, u.phone, r.get("code"));
            st.logoffPending.add(u.id);
            return EMPTY;
        });

        s.route("user/user-logoff-cancel", r -> {
            State.User u = r.requireUser();
            if (!st.logoffPending.remove(u.id)) throw new Fail("0", "没有待撤销的注销申请");
            return EMPTY;
        });

        // {nickName?, sex?, birthday?, headImg?}: only the fields sent change.
        s.route("user/save-user-data", r -> {
            State.User u = r.requireUser();
            Map<String, String> p = r.params;
            if (!p.containsKey("nickName") && !p.containsKey("sex") && !p.containsKey("birthday") && !p.containsKey("headImg")) {
                throw new Fail("0", "没有修改的资料");
            }
            String nick = r.get("nickName");
            if (p.containsKey("nickName") && (nick.isEmpty() || nick.length() > 12)) throw new Fail("0", "昵称需为1-12个字符");
            if (p.containsKey("sex") && !r.get("sex").matches("[12]")) throw new Fail("0", "请选择性别");
            if (p.containsKey("birthday")) birthday(r.get("birthday"));
            String head = r.get("headImg");
            if (p.containsKey("headImg") && !defaultAvatars(r).contains(head)) throw new Fail("0", "请选择列表中的头像");
            if (p.containsKey("nickName")) u.nickname = nick;
            if (p.containsKey("sex")) u.sex = r.get("sex");
            if (p.containsKey("birthday")) u.birthday = r.get("birthday");
            if (p.containsKey("headImg")) u.headImg = head;
            return EMPTY;
        });

        // multipart {file}: a PNG or JPEG picture; answers its URL (a string).
        s.route("index/upload-img", r -> {
            r.requireUser();
            byte[] img = file(r, "file");
            if (img == null || img.length == 0) throw new Fail("0", "请选择图片");
            boolean png = img.length > 4 && (img[0] & 0xff) == 0x89 && img[1] == 'P' && img[2] == 'N' && img[3] == 'G';
            boolean jpeg = img.length > 3 && (img[0] & 0xff) == 0xff && (img[1] & 0xff) == 0xd8;
            if (!png && !jpeg) throw new Fail("0", "仅支持PNG或JPG图片");
            String url = r.baseUrl() + "static/upload_" + (st.images.size() + 1) + ".png";
            st.images.put(url, img);
            return "\"" + url + "\"";
        });

        // {avatar}: an uploaded picture as the user's own avatar, in review (head-list's reviewAvatar) until approved.
        s.route("user/customer-avatar", r -> {
            State.User u = r.requireUser();
            String url = r.get("avatar");
            if (!st.images.containsKey(url)) throw new Fail("0", "请先上传头像图片");
            if (st.avatarsInReview.containsKey(u.id)) throw new Fail("0", "您的头像正在审核中");
            st.avatarsInReview.put(u.id, url);
            return EMPTY;
        });

        // AvatarListRes {defaultHead [{default_url}], reviewAvatar {avatar} or null}.
        s.route("user/head-list", r -> {
            State.User u = r.requireUser();
            List<Object> heads = new ArrayList<>();
            for (String url : defaultAvatars(r)) heads.add(obj("default_url", url));
            String review = st.avatarsInReview.get(u.id);
            return obj("defaultHead", heads, "reviewAvatar", review == null ? null : obj("avatar", review));
        });
    }

    /** The bytes of the multipart part named [name] of the request (an upload's file), or null. */
    static byte[] file(Req r, String name) {
        String type = r.header("Content-Type");
        int at = type.indexOf("boundary=");
        if (!type.toLowerCase().startsWith("multipart/") || at < 0) return null;
        String delimiter = "--" + type.substring(at + 9).replace("\"", "").trim();
        String body = new String(r.body, StandardCharsets.ISO_8859_1); // one char a byte
        for (String part : body.split(Pattern.quote(delimiter))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"" + name + "\"")) continue;
            String data = part.substring(head + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            return data.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    /** The gate of every request with a logged-in user (Req.requireUser). */
    static void gate(Req r, State.User u) throws Fail {
        State st = r.server.state;
        banCheck(st, u);
        if (st.mustCertify.contains(u.id) && !st.certifications.containsKey(u.id) && !BEFORE_CERTIFICATION.contains(r.path)) {
            throw new Fail("4005", "根据相关规定，请先完成实名认证");
        }
        st.devices.computeIfAbsent(r.token(), t -> new String[]{"Android", r.header("User-Agent"), "本地网络", State.format(System.currentTimeMillis())});
    }

    /** Whether the request carries an access token that a refresh replaced (4004 rather than 4003). */
    static boolean expired(Req r) {
        for (String t : new String[]{r.header("accessToken"), r.header("Authorization")}) if (r.server.state.expiredTokens.contains(t)) return true;
        return false;
    }

    /** A banned account answers 4006 with UserBandRes {ban_day, ban_end_time, reason}. */
    static void banCheck(State st, State.User u) throws Fail {
        State.Ban b = st.bans.get(u.id);
        if (b == null || b.endsAt < System.currentTimeMillis()) return;
        throw new Fail("4006", "账号已被封禁", obj("ban_day", String.valueOf(b.days), "ban_end_time", State.format(b.endsAt), "reason", b.reason));
    }

    static List<String> defaultAvatars(Req r) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= AVATARS; i++) list.add(r.baseUrl() + "static/avatar_" + i + ".png");
        return list;
    }

    private static void birthday(String date) throws Fail {
        try {
            LocalDate d = LocalDate.parse(date);
            if (d.isAfter(LocalDate.now()) || d.isBefore(LocalDate.of(1900, 1, 1))) throw new Fail("0", "请选择正确的出生日期");
        } catch (DateTimeParseException e) {
            throw new Fail("0", "请选择正确的出生日期");
        }
    }

    private static void seed(State st) {
        State.User me = st.userByPhone("13800138000");
        State.Session other = st.newSession(me);
        st.devices.put(other.accessToken, new String[]{"HUAWEI", "P40 Pro", "广东省深圳市", "2026-01-01 09:30:00"});
        State.User banned = st.addUser("13711110000");
        banned.password = "abc12345";
        banned.isNew = false;
        State.Ban b = new State.Ban();
        b.days = 3;
        b.endsAt = System.currentTimeMillis() + State.days(3);
        b.reason = "违规使用外挂";
        st.bans.put(banned.id, b);
        State.User uncertified = st.addUser("13722220000");
        uncertified.password = "abc12345";
        uncertified.isNew = false;
        st.mustCertify.add(uncertified.id);
    }
}
