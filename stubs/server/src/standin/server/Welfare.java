// Stand-in for the app's backend (which can't be had here): welfare. The rules (WelfareData, from
// data/config.json), sign-in with its streak, points from participation events (reward ads, watch
// time), the points ledger, withdraw requests and their list and details, the invite team by layer and
// the share pictures. Points are the user's ledger; money is points at the exchange rate less what
// was asked for in withdraw requests not refused.
package standin.server;

import static standin.server.Call.map;
import static standin.server.Call.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Most handlers start from the caller's user via server.accounts.user and read their limits from
 * server.config on each call. Sign-in picks its reward at (streak − 1) mod the size of the signin
 * array, so with seven entries, day 8 earns the first reward again. Participation stores
 * user:event_id in db.events, so a repeated non-empty event_id earns nothing. It also counts
 * today's ledger lines of a type to choose the nth ad reward, or to stop watch rewards at
 * daily_max. A withdraw of 100 at rate 2 keeps a service of 2 and shows money 98, and lists page
 * ten at a time, so 23 items give page_count 3.
 */
final class Welfare {
    private final StandInServer server;
    private final State state;

    Welfare(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    private Map<String, Object> rules() {
        JsonObject cf = server.config;
        JsonArray ads = cf.getAsJsonArray("ad_rewards");
        JsonArray signin = cf.getAsJsonArray("signin");
        JsonObject watch = cf.getAsJsonObject("watch");
        JsonObject invite = cf.getAsJsonObject("invite_points");
        JsonObject withdraw = cf.getAsJsonObject("withdraw");
        String pointName = cf.get("point_name").getAsString();
        int watchPoint = Integer.parseInt(watch.getAsJsonArray("reward").get(0).getAsJsonObject().get("point").getAsString());
        List<Object> adRewards = new ArrayList<>();
        for (JsonElement e : ads) {
            adRewards.add(map("num", e.getAsJsonObject().get("num").getAsInt(), "point", e.getAsJsonObject().get("point").getAsString(), "currentNum", 0));
        }
        return map("PointExchangeConfig", cf.get("exchange"),
                "activities_list", map(
                        "advertisement", activity(1, "advertisement", map("keywords", "",
                                "point", Integer.parseInt(ads.get(0).getAsJsonObject().get("point").getAsString()), "task_text", "", "text", "")),
                        "memberrecommend", map("content", map("keywords", "", "point", invite,
                                        "task_text", map("step_1", "", "step_2", "", "step_3", ""), "remark", "", "text", ""),
                                "icon", "", "id", 2, "name", "memberrecommend", "status", 1, "title", "",
                                "type", "memberrecommend", "point_name", pointName),
                        "membersignin", activity(3, "membersignin", map("keywords", "",
                                "point", signin.get(0).getAsJsonObject().get("point").getAsString(), "task_text", "", "text", "")),
                        "watchvideo", activity(4, "watchvideo", map("keywords", "", "point", watchPoint, "task_text", "", "text", ""))),
                "addonIsExit", map("advertisement", 1, "memberrecommend", 1, "membersignin", 1, "readnovel", 0,
                        "unlockskit", 0, "watchvideo", 1),
                "advertisement", map("activities_title", "", "cycle", "day", "is_sustain", "1",
                        "max_fetch", String.valueOf(ads.size()), "reward", adRewards),
                "cycles_sigin", signin.size(),
                "distributor", map("data", "", "ddd", 0),
                "membersignin", map("cycle", String.valueOf(signin.size()), "reward", signin),
                "memberwithdraw", map("max", withdraw.get("max").getAsString(), "min", withdraw.get("min").getAsString(),
                        "rate", withdraw.get("rate").getAsString(), "transfer_type", withdraw.get("transfer_type").getAsString()),
                "share_type", cf.get("share_type").getAsString(),
                "site_info", map("point_name", pointName),
                "watchvideo", map("app_module", "", "config_desc", "", "config_key", "watchvideo", "create_time", 0,
                        "is_use", 1, "modify_time", 0, "site_id", 1, "value", map("activities_title", "", "cycle", "day",
                                "is_many", 1, "is_sustain", "1", "max_fetch", watch.get("daily_max").getAsString(),
                                "reward", watch.get("reward"), "watch_times", watch.get("watch_times").getAsString())));
    }

    private static Map<String, Object> activity(int id, String type, Map<String, Object> content) {
        return map("content", content, "icon", "", "id", id, "name", type, "status", 1, "title", "", "type", type);
    }

    /** WelfareData for WelfareActivity (the app's default, keyed converter). */
    void rulesKeyed(Call c) throws Exception {
        c.keyed(rules());
    }

    /** WelfareData for MainViewModel and WelfareLoader (FallbackJsonConverter). */
    void rulesPlain(Call c) throws Exception {
        c.plain(rules());
    }

    /** Signs in once a day: the streak goes on from yesterday or starts again, its day's points are added. */
    void signin(Call c) throws Exception {
        State.User u = server.accounts.user(c);
        String today = LocalDate.now().toString();
        if (u.signDate.equals(today)) throw new Call.Fail(Call.ERROR, "already signed in today");
        int streak = Accounts.signStreak(u) + 1;
        JsonArray rewards = server.config.getAsJsonArray("signin");
        JsonObject reward = rewards.get((streak - 1) % rewards.size()).getAsJsonObject();
        state.addPoints(u.id, Integer.parseInt(reward.get("point").getAsString()), "membersignin", "day " + streak);
        u.signDays = streak;
        u.signDate = today;
        state.save();
        c.keyed(map("code", 0, "message", ""));
    }

    private int todayCount(int user, String from) {
        long start = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        int n = 0;
        for (State.Ledger l : state.db.ledger) if (l.user == user && l.from.equals(from) && l.time >= start) n++;
        return n;
    }

    /**
     * A PartData event (once per event_id): "advertisement" items earn the reward of the day's nth ad,
     * "watchvideo" items the watch reward up to its daily maximum. WelfareActivity posts ads through the
     * keyed converter, MainActivity watch time through LoggingJsonConverter: each gets its envelope.
     */
    void participation(Call c) throws Exception {
        State.User u = server.accounts.user(c);
        if (c.json == null || !c.json.isJsonObject() || !c.json.getAsJsonObject().has("list")) {
            throw new Call.Fail(Call.ERROR, "a PartData JSON body is needed");
        }
        String event = c.param("event_id");
        boolean ad = false;
        boolean fresh = event.isEmpty() || state.db.events.add(u.id + ":" + event);
        for (JsonElement e : c.json.getAsJsonObject().getAsJsonArray("list")) {
            JsonObject item = e.getAsJsonObject();
            String type = item.has("activity_type") ? item.get("activity_type").getAsString() : "";
            ad |= type.equals("advertisement");
            if (!fresh) continue;
            if (type.equals("advertisement")) {
                int n = todayCount(u.id, type) + 1;
                for (JsonElement r : server.config.getAsJsonArray("ad_rewards")) {
                    if (r.getAsJsonObject().get("num").getAsInt() == n) {
                        state.addPoints(u.id, Integer.parseInt(r.getAsJsonObject().get("point").getAsString()), type, "ad " + n);
                    }
                }
            } else if (type.equals("watchvideo") && item.has("duration") && item.get("duration").getAsLong() > 0) {
                JsonObject watch = server.config.getAsJsonObject("watch");
                if (todayCount(u.id, type) < watch.get("daily_max").getAsInt()) {
                    String point = watch.getAsJsonArray("reward").get(0).getAsJsonObject().get("point").getAsString();
                    state.addPoints(u.id, Integer.parseInt(point), type, item.has("target_id") ? item.get("target_id").getAsString() : "");
                }
            }
        }
        state.save();
        if (ad) c.keyed(map("code", 0, "message", ""));
        else c.plain(map());
    }

    /** MemberAccountData: the user's point ledger, newest first, ten a page (from_type and date filter). */
    void ledger(Call c) throws Exception {
        State.User u = server.accounts.user(c);
        String from = c.param("from_type");
        String date = c.param("date");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        List<State.Ledger> mine = new ArrayList<>();
        for (State.Ledger l : state.db.ledger) {
            if (l.user == u.id && (from.isEmpty() || l.from.equals(from))
                    && (date.isEmpty() || day.format(new Date(l.time * 1000)).startsWith(date))) mine.add(l);
        }
        mine.sort(Comparator.comparingInt((State.Ledger l) -> l.id).reversed());
        List<Object> out = new ArrayList<>();
        for (State.Ledger l : page(mine, c.intParam(1, "page"), 10)) {
            out.add(map("account_data", (l.amount > 0 ? "+" : "") + l.amount, "account_type", "point",
                    "create_time", l.time, "from_type", l.from, "id", l.id, "member_id", u.id, "remark", l.remark,
                    "type_name", l.from, "username", u.username));
        }
        c.plain(map("count", mine.size(), "list", out, "page_count", (mine.size() + 9) / 10));
    }

    /** A withdraw request (account, real_name, amount, transfer_type) within the limits and the balance. */
    void withdraw(Call c) throws Exception {
        State.User u = server.accounts.user(c);
        JsonObject w = server.config.getAsJsonObject("withdraw");
        double amount;
        try {
            amount = Double.parseDouble(c.param("amount"));
        } catch (NumberFormatException e) {
            throw new Call.Fail(Call.ERROR, "bad amount");
        }
        if (c.param("account").isEmpty() || c.param("real_name").isEmpty()) throw new Call.Fail(Call.ERROR, "account and name are needed");
        if (amount < w.get("min").getAsDouble() || amount > w.get("max").getAsDouble()) throw new Call.Fail(Call.ERROR, "amount out of limits");
        if (amount > server.accounts.balance(u.id) + 1e-9) throw new Call.Fail(Call.ERROR, "balance too low");
        State.Withdraw r = new State.Withdraw();
        r.id = state.nextId();
        r.user = u.id;
        r.no = "W" + System.currentTimeMillis() + r.id;
        r.amount = amount;
        r.service = amount * w.get("rate").getAsDouble() / 100;
        r.account = c.param("account");
        r.realName = c.param("real_name");
        r.transferType = c.param("transfer_type").isEmpty() ? w.get("transfer_type").getAsString() : c.param("transfer_type");
        r.time = State.now();
        state.db.withdraws.add(r);
        state.notice(u.id, "withdraw", r.no + " " + Accounts.money(amount));
        state.save();
        c.plain(map());
    }

    private String statusName(int status) {
        return server.config.getAsJsonObject("withdraw").getAsJsonArray("status_names").get(status).getAsString();
    }

    private String transferName(String type) {
        JsonObject w = server.config.getAsJsonObject("withdraw");
        return type.equals(w.get("transfer_type").getAsString()) ? w.get("transfer_type_name").getAsString() : type;
    }

    /** MemberWithdrawData: the user's withdraw requests, newest first, ten a page. */
    void withdraws(Call c) throws Exception {
        State.User u = server.accounts.user(c);
        List<State.Withdraw> mine = new ArrayList<>();
        for (State.Withdraw w : state.db.withdraws) if (w.user == u.id) mine.add(0, w);
        List<Object> out = new ArrayList<>();
        for (State.Withdraw w : page(mine, c.intParam(1, "page"), 10)) {
            out.add(map("apply_money", Accounts.money(w.amount), "apply_time", w.time, "id", w.id, "status", w.status,
                    "status_name", statusName(w.status), "transfer_type_name", transferName(w.transferType), "withdraw_no", w.no));
        }
        c.plain(map("count", mine.size(), "list", out, "page_count", (mine.size() + 9) / 10));
    }

    /** WithdrawDetailData of the request whose id comes under a blank name (the app's) or "id". */
    void withdrawDetail(Call c) throws Exception {
        State.User u = server.accounts.user(c);
        String id = c.blank(0).isEmpty() ? c.param("id") : c.blank(0);
        for (State.Withdraw w : state.db.withdraws) {
            if (w.user != u.id || !String.valueOf(w.id).equals(id)) continue;
            c.plain(map("account_name", w.realName, "account_number", w.account, "apply_money", Accounts.money(w.amount),
                    "apply_time", w.time, "audit_time", 0, "certificate", "", "certificate_remark", "", "id", w.id,
                    "memo", "", "mobile", "", "money", Accounts.money(w.amount - w.service), "payment_time", 0,
                    "rate", server.config.getAsJsonObject("withdraw").get("rate").getAsString(), "realname", w.realName,
                    "refuse_reason", "", "service_money", Accounts.money(w.service), "status", w.status,
                    "status_name", statusName(w.status), "transfer_type", w.transferType,
                    "transfer_type_name", transferName(w.transferType), "withdraw_no", w.no));
            return;
        }
        throw new Call.Fail(Call.ERROR, "no withdraw " + id);
    }

    /** InviteData: the members [layer] (1 to 3) levels below the user, ten a page. */
    void team(Call c) throws Exception {
        State.User u = server.accounts.user(c);
        int layer = c.intParam(1, "layer");
        List<State.User> level = List.of(u);
        for (int i = 0; i < layer; i++) {
            List<State.User> next = new ArrayList<>();
            for (State.User m : state.db.users) for (State.User p : level) if (m.parent == p.id) next.add(m);
            level = next;
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        List<Object> out = new ArrayList<>();
        for (State.User m : page(new ArrayList<>(level), c.intParam(1, "page"), 10)) {
            int watched = 0;
            for (State.Ledger l : state.db.ledger) if (l.user == m.id && l.from.equals("watchvideo")) watched++;
            out.add(map("balance_money", Accounts.money(server.accounts.balance(m.id)), "headimg", m.headimg,
                    "member_id", m.id, "nickname", m.nickname, "point", state.points(m.id), "reg_time", m.regTime,
                    "reg_time_text", day.format(new Date(m.regTime * 1000)), "watch_text", String.valueOf(watched),
                    "sign_text", String.valueOf(Accounts.signStreak(m))));
        }
        c.plain(map("count", level.size(), "list", out, "page_count", (level.size() + 9) / 10));
    }

    /** ShareVideoData of a video (keyed): its share picture, with the sharer's invite code when logged in. */
    void shareVideo(Call c) throws Exception {
        String code = "0";
        try {
            code = server.accounts.user(c).inviteCode;
        } catch (Call.Fail notLoggedIn) {
            // shared without an invite code
        }
        c.keyed(map("path", c.origin() + "/img/share/" + c.param("vod_id") + "-" + code + ".png"));
    }

    /** ShareVideoData: the user's invite poster. */
    void poster(Call c) throws Exception {
        c.plain(map("path", c.origin() + "/img/invite/" + server.accounts.user(c).inviteCode + ".png"));
    }

    /** ShareData: the picture of the user's invite code and the share page that names it. */
    void qrcode(Call c) throws Exception {
        String code = server.accounts.user(c).inviteCode;
        c.plain(map("path", c.origin() + "/img/card/" + code + ".png",
                "type", server.config.get("share_type").getAsString(), "url", c.origin() + "/share?code=" + code));
    }
}
