// Stand-in for the app's backend (which can't be had here): users and what they keep. Captcha (a
// picture of its code), register by username (JSON, with the captcha) or by email (with a code the
// server logs), login, tokens (header "token"; a missing, unknown or expired one is business code
// 40001), member info, nickname, password, avatars, email binding, invite binding; play records and
// collects per user; feedback threads, their replies and system notices, and the unread mark.
//
// Envelopes follow the app's callers: where two callers read one URL through different converters,
// the request tells them apart (play and collect lists: the readers that send "page" use the plain
// converter, the one that sends nothing the keyed one).
package standin.server;

import static standin.server.Call.map;
import static standin.server.Call.page;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class Accounts {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final class Code {
        final String code;
        final String email;
        final long expires;

        Code(String code, String email, long expires) {
            this.code = code;
            this.email = email;
            this.expires = expires;
        }
    }

    private final StandInServer server;
    private final State state;
    private final Map<String, Code> captchas = new HashMap<>();
    private final Map<String, Code> emailCodes = new HashMap<>();

    Accounts(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    // ------------------------------------------------------------------ tokens and users

    /** The user of the request's token; a missing, unknown or expired token is business code 40001. */
    State.User user(Call c) {
        String token = c.header("token").isEmpty() ? c.param("token") : c.header("token");
        State.Token t = state.db.tokens.get(token);
        State.User u = t == null || t.expires < State.now() ? null : state.user(t.user);
        if (u == null) throw new Call.Fail(Call.TOKEN, "token missing or expired");
        return u;
    }

    private String issueToken(State.User u) {
        String token = hex(16);
        State.Token t = new State.Token();
        t.user = u.id;
        t.expires = State.now() + server.config.get("token_days").getAsLong() * 86400;
        state.db.tokens.put(token, t);
        return token;
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    State.User byName(String name) {
        for (State.User u : state.db.users) {
            if (u.username.equalsIgnoreCase(name) || (!u.email.isEmpty() && u.email.equalsIgnoreCase(name))) return u;
        }
        return null;
    }

    State.User byInvite(String code) {
        for (State.User u : state.db.users) if (u.inviteCode.equalsIgnoreCase(code)) return u;
        return null;
    }

    private static void setPassword(State.User u, String password) {
        u.salt = hex(8);
        u.password = Call.sha256(u.salt + ":" + password);
    }

    private static boolean checkPassword(State.User u, String password) {
        return u.password.equals(Call.sha256(u.salt + ":" + password));
    }

    private State.User create(String username, String password, String nickname, String email, String inviteCode) {
        if (username.isBlank()) throw new Call.Fail(Call.ERROR, "username is empty");
        if (password.isEmpty()) throw new Call.Fail(Call.ERROR, "password is empty");
        if (byName(username) != null || (!email.isEmpty() && byName(email) != null)) {
            throw new Call.Fail(Call.ERROR, "account exists");
        }
        State.User parent = inviteCode.isEmpty() ? null : byInvite(inviteCode);
        if (!inviteCode.isEmpty() && parent == null) throw new Call.Fail(Call.ERROR, "unknown invite code");
        State.User u = new State.User();
        u.id = state.nextId();
        u.username = username.trim();
        u.nickname = nickname.isEmpty() ? u.username : nickname;
        u.email = email;
        u.regTime = State.now();
        do {
            u.inviteCode = hex(3).toUpperCase();
        } while (byInvite(u.inviteCode) != null);
        setPassword(u, password);
        state.db.users.add(u);
        if (parent != null) joinTeam(u, parent);
        return u;
    }

    /** [u] joins [parent]'s team: the three layers above get the invite points and a notice. */
    private void joinTeam(State.User u, State.User parent) {
        u.parent = parent.id;
        JsonObject points = server.config.getAsJsonObject("invite_points");
        State.User up = parent;
        for (int layer = 1; layer <= 3 && up != null; layer++) {
            int amount = Integer.parseInt(points.get("L" + layer).getAsString());
            state.addPoints(up.id, amount, "memberrecommend", "L" + layer + " " + u.nickname);
            state.notice(up.id, "invite", "L" + layer + " +" + amount + ": " + u.nickname);
            up = up.parent == 0 ? null : state.user(up.parent);
        }
    }

    /** Userinfo of [u] (with [token], "" where the caller keeps its own). */
    Map<String, Object> userinfo(Call c, State.User u, String token) {
        int streak = signStreak(u);
        return map("avatar", u.headimg, "token", token, "user_name", u.username, "user_nick_name", u.nickname,
                "member_id", String.valueOf(u.id), "source_member", u.parent == 0 ? "" : String.valueOf(u.parent),
                "username", u.username, "nickname", u.nickname, "mobile", "", "email", u.email, "status", "1",
                "headimg", u.headimg, "invite_code", u.inviteCode, "realname", "", "sex", "", "birthday", "",
                "point", String.valueOf(state.points(u.id)), "balance_money", money(balance(u.id)),
                "sign_time", u.signDate, "password", 1, "cycle_sigin", server.config.getAsJsonArray("signin").size(),
                "sign_days_series", streak, "exchange_money", money(pointsMoney(u.id)));
    }

    /** Days signed in a row up to today or yesterday (0 once a day is missed). */
    static int signStreak(State.User u) {
        java.time.LocalDate today = java.time.LocalDate.now();
        return u.signDate.equals(today.toString()) || u.signDate.equals(today.minusDays(1).toString()) ? u.signDays : 0;
    }

    double pointsMoney(int user) {
        return state.points(user) * server.config.getAsJsonObject("exchange").get("thousand_rate").getAsDouble() / 1000.0;
    }

    /** What the points are worth less what was asked for in withdraw requests not refused. */
    double balance(int user) {
        double out = 0;
        for (State.Withdraw w : state.db.withdraws) if (w.user == user && w.status != 2) out += w.amount;
        return pointsMoney(user) - out;
    }

    static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    private Map<String, Object> login(Call c, State.User u) {
        String token = issueToken(u);
        return map("token", token, "user_info", userinfo(c, u, token));
    }

    // ------------------------------------------------------------------ captcha, register, login

    /** CaptchaImgData: an id and a PNG data URL of its four digits (the code is logged too). */
    void captcha(Call c) throws Exception {
        String id = hex(8);
        String code = digits(4);
        captchas.put(id, new Code(code, "", State.now() + server.config.get("captcha_minutes").getAsLong() * 60));
        StandInServer.log("captcha " + id + " code " + code);
        c.keyed(map("captcha_id", id, "img", "data:image/png;base64,"
                + java.util.Base64.getEncoder().encodeToString(Pictures.text(code, 120, 44, 0xF2F2F2, 0x303030))));
    }

    /**
     * Hands a captcha's code straight to Java callers by id, which the account test uses to solve
     * its captcha without reading the picture; gives null for an unknown or expired id.
     */
    String captchaCode(String id) {
        Code code = captchas.get(id);
        return code == null || code.expires < State.now() ? null : code.code;
    }

    /**
     * The username form's POST (JSON): with a captcha it registers (captchaId, captchaCode,
     * confirmPassword, invcode), without one it logs in; RegisterLoginBean either way.
     */
    void usernameLogin(Call c) throws Exception {
        String username = c.param("username");
        String password = c.param("password");
        String captchaId = c.param("captchaId", "captcha_id");
        String captchaCode = c.param("captchaCode", "captcha_code");
        if (!captchaId.isEmpty() || !captchaCode.isEmpty() || !c.param("confirmPassword").isEmpty()) {
            String expected = captchaCode(captchaId);
            if (expected == null) throw new Call.Fail(Call.ERROR, "验证码已失效");
            if (!expected.equals(captchaCode.trim())) throw new Call.Fail(Call.ERROR, "wrong captcha code");
            String confirm = c.param("confirmPassword");
            if (!confirm.isEmpty() && !confirm.equals(password)) throw new Call.Fail(Call.ERROR, "passwords differ");
            State.User u = create(username, password, c.param("nickname"), "", c.param("invcode", "invitecode"));
            captchas.remove(captchaId);
            Map<String, Object> out = login(c, u);
            state.save();
            c.keyed(out);
            return;
        }
        State.User u = byName(username);
        if (u == null || !checkPassword(u, password)) throw new Call.Fail(Call.ERROR, "wrong account or password");
        Map<String, Object> out = login(c, u);
        state.save();
        c.keyed(out);
    }

    /** EmailCodeData: the key under which the code sent to the email (here: logged) is kept. */
    void emailCode(Call c) throws Exception {
        String email = c.param("email").trim();
        if (!EMAIL.matcher(email).matches()) throw new Call.Fail(Call.ERROR, "bad email");
        String key = hex(8);
        String code = digits(6);
        emailCodes.put(key, new Code(code, email.toLowerCase(), State.now() + server.config.get("email_code_minutes").getAsLong() * 60));
        StandInServer.log("email code for " + email + ": " + code);
        c.plain(map("key", key));
    }

    /**
     * Likewise hands out an unexpired email code for an address; where several exist, the last one
     * met in hash-map order wins, which need not be the newest.
     */
    String emailCodeOf(String email) {
        String out = null;
        for (Code code : emailCodes.values()) {
            if (code.email.equalsIgnoreCase(email) && code.expires >= State.now()) out = code.code;
        }
        return out;
    }

    private String checkEmailCode(Call c) {
        String email = c.param("email").trim();
        Code code = emailCodes.get(c.param("key"));
        if (code == null || code.expires < State.now() || !code.email.equalsIgnoreCase(email)) {
            throw new Call.Fail(Call.ERROR, "email code expired");
        }
        if (!code.code.equals(c.param("code").trim())) throw new Call.Fail(Call.ERROR, "wrong email code");
        emailCodes.remove(c.param("key"));
        return email;
    }

    /** Register by email (form): email, code, key, password, nickname, invitecode; RegisterLoginBean. */
    void emailRegister(Call c) throws Exception {
        String email = checkEmailCode(c);
        State.User u = create(email, c.param("password"), c.param("nickname"), email, c.param("invitecode"));
        Map<String, Object> out = login(c, u);
        state.save();
        c.plain(out);
    }

    void bindEmail(Call c) throws Exception {
        State.User u = user(c);
        String email = checkEmailCode(c);
        State.User other = byName(email);
        if (other != null && other != u) throw new Call.Fail(Call.ERROR, "email in use");
        u.email = email;
        state.save();
        c.plain(map());
    }

    void resetPassword(Call c) throws Exception {
        String email = checkEmailCode(c);
        State.User u = byName(email);
        if (u == null || c.param("password").isEmpty()) throw new Call.Fail(Call.ERROR, "no account for " + email);
        setPassword(u, c.param("password"));
        state.db.tokens.values().removeIf(t -> t.user == u.id);
        state.save();
        c.plain(map());
    }

    // ------------------------------------------------------------------ member

    void info(Call c) throws Exception {
        c.plain(userinfo(c, user(c), c.header("token")));
    }

    void logout(Call c) throws Exception {
        user(c);
        state.db.tokens.remove(c.header("token"));
        state.save();
        c.plain(map());
    }

    void password(Call c) throws Exception {
        State.User u = user(c);
        if (!checkPassword(u, c.param("old_password"))) throw new Call.Fail(Call.ERROR, "wrong password");
        if (c.param("new_password").isEmpty()) throw new Call.Fail(Call.ERROR, "password is empty");
        setPassword(u, c.param("new_password"));
        state.save();
        c.plain(map());
    }

    void nickname(Call c) throws Exception {
        State.User u = user(c);
        String nickname = c.param("nickname").trim();
        if (nickname.isEmpty()) throw new Call.Fail(Call.ERROR, "nickname is empty");
        u.nickname = nickname;
        state.save();
        c.plain(map());
    }

    private List<String> avatarUrls(Call c) {
        List<String> out = new ArrayList<>();
        for (int i = 1; i <= server.config.get("avatars").getAsInt(); i++) out.add(c.origin() + "/img/avatar/" + i + ".png");
        return out;
    }

    /** AvatarBean: the pictures a user may choose. */
    void avatars(Call c) throws Exception {
        c.keyed(avatarUrls(c));
    }

    void headimg(Call c) throws Exception {
        State.User u = user(c);
        String img = c.param("headimg");
        if (!img.contains("/img/avatar/")) throw new Call.Fail(Call.ERROR, "not one of the avatars");
        u.headimg = img;
        state.save();
        c.plain(map());
    }

    /** Binds an invite code (EmptyBean): once, not one's own, not one of one's own team. */
    void bindInvite(Call c) throws Exception {
        State.User u = user(c);
        State.User parent = byInvite(c.param("invitecode").trim());
        if (parent == null) throw new Call.Fail(Call.ERROR, "unknown invite code");
        if (u.parent != 0) throw new Call.Fail(Call.ERROR, "invite code already bound");
        for (State.User up = parent; up != null; up = up.parent == 0 ? null : state.user(up.parent)) {
            if (up.id == u.id) throw new Call.Fail(Call.ERROR, "invite code of one's own team");
        }
        joinTeam(u, parent);
        state.save();
        c.keyed(map("code", 1, "msg", "", "time", String.valueOf(State.now())));
    }

    // ------------------------------------------------------------------ play records and collects

    private List<State.Entry> entries(Map<String, List<State.Entry>> all, State.User u) {
        return all.computeIfAbsent(String.valueOf(u.id), k -> new ArrayList<>());
    }

    private void list(Call c, Map<String, List<State.Entry>> all) throws Exception {
        List<State.Entry> mine = new ArrayList<>(entries(all, user(c)));
        mine.sort(Comparator.comparingLong((State.Entry e) -> parseLong(e.create_time)).reversed());
        String page = c.param("page");
        List<State.Entry> out = page.isEmpty() || page.equals("all") ? mine : page(mine, c.intParam(1, "page"), 20);
        if (c.params.containsKey("page")) c.plain(out);
        else c.keyed(out);
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** One play record or collect from the app's bean fields (DBVideoData/DBCollectData, PutRecord/PutCollect). */
    private static State.Entry entry(Map<String, String> f) {
        State.Entry e = new State.Entry();
        e.vod_id = first(f, "vod_id", "videoId");
        e.vod_name = first(f, "vod_name", "title");
        e.vod_pic = first(f, "vod_pic", "pic");
        e.vod_blurb = first(f, "vod_blurb", "blurb");
        e.play_ratio = first(f, "play_ratio", "duration");
        e.play_time = first(f, "play_time", "playTime");
        e.plot_index = first(f, "plot_index", "seriesIndex");
        e.plot_name = first(f, "plot_name", "seriesName");
        e.create_time = first(f, "create_time", "createTime");
        if (e.create_time.isEmpty()) e.create_time = String.valueOf(System.currentTimeMillis());
        if (e.vod_id.isEmpty()) throw new Call.Fail(Call.ERROR, "no video id");
        return e;
    }

    private static String first(Map<String, String> f, String... names) {
        for (String n : names) if (f.get(n) != null && !f.get(n).isEmpty()) return f.get(n);
        return "";
    }

    /** The fields of a single posted entry: JSON or form, the first three maybe under blank names. */
    private static Map<String, String> fields(Call c) {
        Map<String, String> f = new HashMap<>();
        for (Map.Entry<String, List<String>> e : c.params.entrySet()) if (!e.getValue().isEmpty()) f.put(e.getKey(), e.getValue().get(0));
        String[] blankNames = {"vod_id", "vod_name", "vod_pic"};
        for (int i = 0; i < blankNames.length; i++) if (!c.blank(i).isEmpty()) f.put(blankNames[i], c.blank(i));
        return f;
    }

    private void put(State.User u, Map<String, List<State.Entry>> all, State.Entry e) {
        List<State.Entry> mine = entries(all, u);
        mine.removeIf(old -> old.vod_id.equals(e.vod_id));
        mine.add(e);
    }

    private void putBatch(Call c, Map<String, List<State.Entry>> all) throws Exception {
        State.User u = user(c);
        if (c.json == null || !c.json.isJsonArray()) throw new Call.Fail(Call.ERROR, "a JSON array is needed");
        for (JsonElement item : c.json.getAsJsonArray()) {
            Map<String, String> f = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : item.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) f.put(e.getKey(), e.getValue().getAsString());
            }
            put(u, all, entry(f));
        }
        state.save();
        c.plain(map());
    }

    void records(Call c) throws Exception {
        list(c, state.db.records);
    }

    void addRecord(Call c) throws Exception {
        put(user(c), state.db.records, entry(fields(c)));
        state.save();
        c.keyed(map("code", 0, "message", ""));
    }

    void addRecords(Call c) throws Exception {
        putBatch(c, state.db.records);
    }

    void collects(Call c) throws Exception {
        list(c, state.db.collects);
    }

    void addCollect(Call c) throws Exception {
        put(user(c), state.db.collects, entry(fields(c)));
        state.save();
        c.keyed(map("code", 0, "message", ""));
    }

    void addCollects(Call c) throws Exception {
        putBatch(c, state.db.collects);
    }

    void deleteCollect(Call c) throws Exception {
        String id = first(fields(c), "vod_id", "videoId");
        boolean removed = entries(state.db.collects, user(c)).removeIf(e -> e.vod_id.equals(id));
        if (!removed) throw new Call.Fail(Call.ERROR, "not collected: " + id);
        state.save();
        c.keyed(map("code", 0, "message", ""));
    }

    // ------------------------------------------------------------------ feedback, replies, notices

    /** Feedback (gbook_content, gbook_type; or content): the first message of a new thread. */
    void feedback(Call c) throws Exception {
        State.User u = user(c);
        String content = c.param("gbook_content", "content").trim();
        if (content.isEmpty()) throw new Call.Fail(Call.ERROR, "empty feedback");
        State.Message m = message(u, content, c.param("gbook_type"));
        m.gid = m.id;
        state.save();
        c.keyed(map("code", 1, "msg", "", "time", String.valueOf(m.time)));
    }

    void reply(Call c) throws Exception {
        State.User u = user(c);
        String content = c.param("gbook_content").trim();
        int gid = c.intParam(0, "gbook_gid");
        boolean mine = false;
        for (State.Message m : state.db.messages) mine |= m.id == gid && m.user == u.id;
        if (!mine) throw new Call.Fail(Call.ERROR, "no thread " + gid);
        if (content.isEmpty()) throw new Call.Fail(Call.ERROR, "empty reply");
        State.Message m = message(u, content, "");
        m.gid = gid;
        state.save();
        c.keyed(map("code", 1, "msg", "", "time", String.valueOf(m.time)));
    }

    private State.Message message(State.User u, String content, String type) {
        State.Message m = new State.Message();
        m.id = state.nextId();
        m.user = u.id;
        m.content = content;
        m.type = type;
        m.read = true;
        m.time = State.now();
        state.db.messages.add(m);
        return m;
    }

    /** NoticeData: gid "" lists the user's threads (newest first), a gid that thread (and marks it read). */
    void messages(Call c) throws Exception {
        State.User u = user(c);
        String gid = c.param("gid");
        List<State.Message> list = new ArrayList<>();
        for (State.Message m : state.db.messages) {
            if (m.user == u.id && (gid.isEmpty() ? m.gid == m.id : String.valueOf(m.gid).equals(gid))) list.add(m);
        }
        if (gid.isEmpty()) list.sort(Comparator.comparingInt((State.Message m) -> m.id).reversed());
        List<Object> out = new ArrayList<>();
        boolean changed = false;
        for (State.Message m : page(list, c.intParam(1, "page"), 10)) {
            out.add(map("gbook_content", m.content, "gbook_gid", m.gid, "gbook_id", m.id,
                    "gbook_name", m.from == 0 ? u.nickname : "", "gbook_time", m.time, "gbook_type", m.type,
                    "msg_from", m.from, "user_read", m.read ? "1" : "0"));
            if (!gid.isEmpty() && !m.read) {
                m.read = true;
                changed = true;
            }
        }
        if (changed) state.save();
        c.keyed(out);
    }

    /** "true" while a notice to the user is unread (the data is the bare word, encrypted). */
    void unread(Call c) throws Exception {
        State.User u = user(c);
        boolean unread = false;
        for (State.Message m : state.db.messages) unread |= m.user == u.id && !m.read;
        c.keyedText(String.valueOf(unread));
    }
}
