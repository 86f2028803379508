// Stand-in for the cloud-phone backend, written for this project: the in-memory state of StandInServer
// (users, SMS codes, sessions, cloud phones and their groups) and the seed data it starts with.
// Nothing is stored on disk; every server starts from the seed.
package server;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class State {

    public static final class User {
        public int id;
        public String phone;
        public String password = ""; // "" = none set yet (a code or WeChat login made the account)
        public String nickname;
        public String headImg = "";
        public String sex = "0";
        public String birthday = "";
        public String createTime;
        public String wxOpenId = "";
        public boolean isNew = true;
        public int changesLeft = 3;  // device changes left today (order/change-bind-switch)
    }

    /** A cloud phone. groupId 0 is the user's default group ("默认分组"). */
    public static final class Phone {
        public int id;
        public int ownerId;
        public int groupId;
        public String instanceCode;
        public String name;
        public String gradeId;
        public String gradeName;
        public long expiresAt; // ms
        public int status;           // PhoneInstance.status: 0 running, -5 asleep, 4 restarting ...
        public int normalStatus;     // PhoneInstance.priorityStatus ("normal_status"): 2 = broken
        public int supplierId = 2;   // 2 = Haima SDK
        public String room = "华东一区";
        public int sort;
        public int restarts;         // order/restart-device calls
        public int resets;           // order/resetting-device calls
        public int cacheClears;      // finished order/new-clear-cache tasks
        /** Installed apps, package name -> app name; the running ones; app restarts (appoperation/operate-app). */
        public final Map<String, String> apps = new LinkedHashMap<>(Map.of("com.example.browser", "浏览器"));
        public final Set<String> running = new LinkedHashSet<>();
        public int appRestarts;
        public final List<String> files = new ArrayList<>(); // files pushed to it ("Pictures/a.jpg")
    }

    public static final class Group {
        public int id;
        public int ownerId;
        public String name;
        public int sort;
    }

    /** A phone its owner authorised to another account until expiresAt. */
    public static final class Grant {
        public int id;
        public int ownerId;
        public int toUserId;
        public String instanceCode;
        public long expiresAt; // ms (set to the moment it was cancelled or returned)
        public long startsAt;  // ms
    }

    public static final class Session {
        public String accessToken;
        public String refreshToken;
        public int userId;
    }

    public static final class Code {
        public String code;
        public String action;
        public long expiresAt;
    }

    static final long CODE_TTL = 5 * 60_000L;
    static final long RESET_TTL = 10 * 60_000L;

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final Map<String, Code> codes = new HashMap<>();           // by phone: the latest code sent
    public final Map<String, Long> resetAllowed = new HashMap<>();    // phone -> until (after login/password-code)
    public final List<Phone> phones = new ArrayList<>();
    public final List<Group> groups = new ArrayList<>();
    public final List<Grant> grants = new ArrayList<>();
    public final Map<Integer, List<String>> signIns = new HashMap<>(); // user id -> signed-in dates
    public final List<String> behaviors = new ArrayList<>();           // index/behavior-up reports
    public final List<String> streamReports = new ArrayList<>();       // order/stream-pushing events, detect/abnormal-log infos
    public int nextUserId = 10001;
    public int nextGroupId = 101;
    public final Map<String, Task> tasks = new LinkedHashMap<>();      // order/new-clear-cache, by task code
    public final List<Order> orders = new ArrayList<>();
    public int nextDevice = 20001;      // the instance code of a device given in a change: "VM" + number
    public int firstOrderCount = 1280; // "已有N人下单" on the first-order card
    public boolean splashAd = true;     // index/open-ad answers a banner while true

    private final SecureRandom random = new SecureRandom();

    State() {
        long now = System.currentTimeMillis();
        User u = addUser("13800138000");
        u.password = "abc12345";
        u.nickname = "云手机用户8000";
        u.createTime = "2024-05-01 10:00:00";
        u.isNew = false;
        Group games = new Group();
        games.id = nextGroupId++;
        games.ownerId = u.id;
        games.name = "游戏分组";
        games.sort = 1;
        groups.add(games);
        addPhone(u.id, 0, 2001, "VM010001", "云手机1", "1", "VIP", now + days(30));
        addPhone(u.id, 0, 2002, "VM010002", "云手机2", "2", "GVIP", now + days(2));
        addPhone(u.id, games.id, 2003, "VM010003", "挂机号", "3", "KVIP", now + days(90));
        addPhone(u.id, 0, 2004, "VM010004", "云手机3", "1", "VIP", now + days(10));
        addPhone(u.id, 0, 2005, "VM010005", "云手机4", "1", "VIP", now + days(20));
        phones.get(1).status = -5;      // VM010002 is asleep
        phones.get(1).supplierId = 1;   // the suppliers: VM010001 HM (2), VM010002 BD (1), VM010003 and VM010004 GY (3)
        phones.get(2).supplierId = 3;
        phones.get(3).supplierId = 3;
        phones.get(3).normalStatus = 2; // VM010004 is broken
        phones.get(4).supplierId = 1;   // VM010005 BD, running (with VM010002 a BD group to control)
        // A second account with no phones of its own; the seed user authorised it VM010003 for 7 days.
        User friend = addUser("13900139000");
        friend.password = "abc12345";
        friend.isNew = false;
        Grant g = new Grant();
        g.id = 1;
        g.ownerId = u.id;
        g.toUserId = friend.id;
        g.instanceCode = "VM010003";
        g.expiresAt = now + days(7);
        g.startsAt = now;
        grants.add(g);
    }

    static long days(int n) {
        return n * 86_400_000L;
    }

    User addUser(String phone) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        u.nickname = "用户" + phone.substring(phone.length() - 4);
        u.createTime = format(System.currentTimeMillis());
        users.put(u.id, u);
        return u;
    }

    /** A task on a phone, done a few seconds after it was created. */
    public static final class Task {
        public String code;
        public Phone phone;
        public long doneAt;
        public boolean finished;
    }

    /** An order: an upgrade (order/make-up-instance) of a phone to a higher grade, for the difference;
     *  cloud phones bought or renewed, or tools-mall goods (StoreApi). */
    public static final class Order {
        public String orderNum;
        public int userId;
        public String instanceCode;
        public String grade;        // the grade name bought
        public double price;
        public int status;          // 0 unpaid, 1 paid, 2 cancelled
        public int type = 3;        // 1 cloud phones (bought or renewed), 2 tools-mall goods, 3 upgrade
        public String goodsId = "";
        public String specId = "";  // the mall goods' specification
        public int num = 1;
        public int method = 1;      // 1 the units merged into one phone, 2 one phone a unit
        public boolean firstOrder;  // bought with the first-order deal
        public List<String> renewed = new ArrayList<>(); // instance codes of the phones renewed
        public long createdAt = System.currentTimeMillis();
        public long paidAt;
        public long cancelledAt;
        public String payType = ""; // wxpay or alipay, chosen at store/pay
        public final List<String> cdks = new ArrayList<>();
    }

    void addPhone(int owner, int group, int id, String code, String name, String gradeId, String grade, long expiresAt) {
        Phone p = new Phone();
        p.id = id;
        p.ownerId = owner;
        p.groupId = group;
        p.instanceCode = code;
        p.name = name;
        p.gradeId = gradeId;
        p.gradeName = grade;
        p.expiresAt = expiresAt;
        p.sort = phones.size() + 1;
        p.apps.put("com.example.notes", "记事本");
        phones.add(p);
    }

    User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    User userByOpenId(String openId) {
        for (User u : users.values()) if (!openId.isEmpty() && openId.equals(u.wxOpenId)) return u;
        return null;
    }

    User userByToken(String token) {
        Session s = token == null ? null : sessions.get(token);
        return s == null ? null : users.get(s.userId);
    }

    Session newSession(User u) {
        Session s = new Session();
        s.accessToken = hex(16);
        s.refreshToken = hex(16);
        s.userId = u.id;
        sessions.put(s.accessToken, s);
        return s;
    }

    Code newCode(String phone, String action) {
        Code c = new Code();
        c.code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        c.action = action;
        c.expiresAt = System.currentTimeMillis() + CODE_TTL;
        codes.put(phone, c);
        return c;
    }

    List<Phone> phonesOf(int userId) {
        List<Phone> list = new ArrayList<>();
        for (Phone p : phones) if (p.ownerId == userId) list.add(p);
        return list;
    }

    /** The live grant of a phone, or null. */
    Grant grantOf(String instanceCode) {
        for (Grant g : grants) if (g.instanceCode.equals(instanceCode) && g.expiresAt > System.currentTimeMillis()) return g;
        return null;
    }

    /** The phones this user may use: their own, then those authorised to them. */
    List<Phone> usableBy(int userId) {
        List<Phone> list = phonesOf(userId);
        list.addAll(grantedTo(userId));
        return list;
    }

    /** The phones others authorised to this user (the "-99" group). */
    List<Phone> grantedTo(int userId) {
        List<Phone> list = new ArrayList<>();
        for (Phone p : phones) {
            Grant g = grantOf(p.instanceCode);
            if (g != null && g.toUserId == userId) list.add(p);
        }
        return list;
    }

    List<Group> groupsOf(int userId) {
        List<Group> list = new ArrayList<>();
        for (Group g : groups) if (g.ownerId == userId) list.add(g);
        return list;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String format(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(ms));
    }

    // Authorisation (AuthApi): each user's security password (authorizeapi/set-authorize-password), by user id.
    public final Map<Integer, String> authPasswords = new HashMap<>();

    // Files and cloud space (FileApi): each user's cloud-space records, the stored objects of the upload
    // buckets ("bucket/key" -> bytes), multipart uploads in progress, the upload credentials handed out,
    // and the pushes of files onto phones (order/instance-upload), by task id.
    public static final long CLOUD_SPACE = 1L << 30; // 1 GB a user
    public final List<CloudFile> cloudFiles = new ArrayList<>();
    public int nextFileId = 1;
    public final Map<String, byte[]> objects = new HashMap<>();
    public final Map<String, Map<Integer, byte[]>> multiparts = new HashMap<>();
    public final Map<String, String> uploadKeys = new HashMap<>(); // access key id -> security token
    public final Map<String, Push> pushes = new LinkedHashMap<>();

    /** A file in a user's cloud space (upload/set-upload-log); type "1" an app, "2" a picture. */
    public static final class CloudFile {
        public int id;
        public int userId;
        public String path, md5, name, type, image = "", version = "", pkg = "", createTime;
        public long size;
    }

    /** A file pushed to a phone: an app installed (when autoInstall) or a file put in its folder. */
    public static final class Push {
        public String taskId;
        public Phone phone;
        public String fileName, pkg, folder;
        public boolean autoInstall;
        public long doneAt;
        public int status; // 0 running, 1 done, 2 failed
    }

    // Settings and account security (SettingsApi): the message-push switch ("1"/"0"), real names {name, id number},
    // accounts that must verify their real name (4005), accounts pending deletion, bans (4006), the devices of the
    // sessions {brand, model, address, login time} by access token, access tokens a refresh replaced (4004), the
    // verified old-phone code of a phone change, custom avatars in review and the uploaded pictures.
    public final Map<Integer, String> notifyStatus = new HashMap<>();
    public final Map<Integer, String[]> certifications = new HashMap<>();
    public final Set<Integer> mustCertify = new LinkedHashSet<>();
    public final Set<Integer> logoffPending = new LinkedHashSet<>();
    public final Map<Integer, Ban> bans = new HashMap<>();
    public final Map<String, String[]> devices = new HashMap<>();
    public final Set<String> expiredTokens = new LinkedHashSet<>();
    public final Map<Integer, String> oldPhoneCodes = new HashMap<>();
    public final Map<Integer, String> avatarsInReview = new HashMap<>();
    public final Map<String, byte[]> images = new LinkedHashMap<>();   // index/upload-img, by URL

    public static final class Ban {
        public int days;
        public long endsAt; // ms
        public String reason;
    }

    // Store (StoreApi): CDK codes (seeded in StoreApi), the mall goods' stock by specification id, the
    // platforms whose mall is hidden (assistant/get-plat-list). markPaid is the only way an order gets paid:
    // a test's own call, as the bank would answer; the WeChat and Alipay stand-ins leave orders unpaid.
    public static final class Cdk {
        public String code;
        public String grade;
        public int days;
        public int usedBy;          // 0 unused
        public String usedOn = "";  // the phone it made or renewed
        public String use = "";     // 兑换 (a new phone) or 续费
        public long usedAt;
    }

    public final List<Cdk> cdks = new ArrayList<>();
    public final Map<String, Integer> mallStock = new HashMap<>();
    public final List<String> mallHiddenOn = new ArrayList<>();
    public int nextPhoneId = 3001;

    public synchronized void markPaid(String orderNum) {
        StoreApi.paid(this, orderNum);
    }

    // Background (BackgroundApi): the android release index/app-renew offers (null: none newer), the platforms
    // whose games are hidden (game/get-plat-list; the third-party channel's), each user's heartbeats and the phones
    // they could use at the last one, the push socket's port and the beats it received by user.
    public static final class Release {
        public String version, content = "";
        public boolean force;
    }

    public Release release;
    public final List<String> gamesHiddenOn = new ArrayList<>(List.of("OTHERS"));
    public final Map<Integer, Integer> heartbeats = new HashMap<>();
    public final Map<Integer, Set<String>> heartbeatPhones = new HashMap<>();
    public final Map<Integer, Integer> socketBeats = new HashMap<>();
    public int socketPort;

    // Discover, messages, sign-in, pop-up ads and invites (MineApi).
    public final MineApi.Mine mine = new MineApi.Mine();

    // Games (GameApi): each user's game log ("gameId:type", latest first), search history (latest first), claimed gift
    // codes (gift id -> code) and mini-game log; each gift's codes not yet claimed; when a user's cloud trial of a game
    // began ("userId/gameId" -> ms).
    public final Map<Integer, List<String>> gameLogs = new HashMap<>();
    public final Map<Integer, List<String>> gameSearches = new HashMap<>();
    public final Map<Integer, Map<String, String>> giftsClaimed = new HashMap<>();
    public final Map<Integer, List<String>> miniGameLogs = new HashMap<>();
    public final Map<String, List<String>> giftCodes = new HashMap<>();
    public final Map<String, Long> trialStarts = new HashMap<>();
    public final Map<String, String> giftClaimTimes = new HashMap<>(); // "userId/giftId" -> when claimed
}
