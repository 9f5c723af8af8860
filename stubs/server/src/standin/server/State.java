// Stand-in for the app's backend (which can't be had here): what the app posts, kept in memory and
// written to a JSON file (target/standin-server/state.json by default) after every change, so it
// survives a restart. No database: a handful of lists.
package standin.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Db object is the whole store: the constructor reads it through Call.GSON, or starts empty
 * when the file is missing or parses to null, and save writes a .tmp sibling and then moves it
 * over the file. nextId draws ids from one counter kept inside Db, so the counter survives
 * restarts. Points are not stored per user: points sums the ledger, and addPoints drops zero
 * amounts. Nothing reaches disk until save is called.
 */
final class State {

    static final class User {
        int id;
        String username = "";
        String salt = "";
        String password = "";
        String nickname = "";
        String email = "";
        String headimg = "";
        String inviteCode = "";
        int parent;
        long regTime;
        int signDays;
        String signDate = "";
    }

    static final class Token {
        int user;
        long expires;
    }

    /** A play record (RecordData item) or a collect (CollectData item), one per user and video. */
    static final class Entry {
        String vod_id = "";
        String vod_name = "";
        String vod_pic = "";
        String vod_blurb = "";
        String play_ratio = "";
        String play_time = "";
        String plot_index = "";
        String plot_name = "";
        String create_time = "";
    }

    static final class Comment {
        int id;
        int user;
        String video = "";
        String pid = "";
        String content = "";
        long time;
    }

    /** Feedback, its replies and system notices: gid is the id of the thread's first message. */
    static final class Message {
        int id;
        int gid;
        int user;
        String content = "";
        String type = "";
        int from;
        boolean read;
        long time;
    }

    /** One change of a user's points. */
    static final class Ledger {
        int id;
        int user;
        int amount;
        String from = "";
        String remark = "";
        long time;
    }

    static final class Withdraw {
        int id;
        int user;
        String no = "";
        double amount;
        double service;
        String account = "";
        String realName = "";
        String transferType = "";
        int status;
        long time;
    }

    static final class Danmu {
        String color = "";
        String size = "";
        String text = "";
        String type = "";
        double videotime;
        long time;
    }

    static final class Db {
        int nextId = 1;
        List<User> users = new ArrayList<>();
        Map<String, Token> tokens = new LinkedHashMap<>();
        Map<String, List<Entry>> records = new LinkedHashMap<>();
        Map<String, List<Entry>> collects = new LinkedHashMap<>();
        List<Comment> comments = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<Ledger> ledger = new ArrayList<>();
        List<Withdraw> withdraws = new ArrayList<>();
        Map<String, List<Danmu>> danmaku = new LinkedHashMap<>();
        Set<String> events = new LinkedHashSet<>();
        Map<String, Integer> searches = new LinkedHashMap<>();
    }

    final Db db;
    private final Path file;

    State(Path file) throws IOException {
        this.file = file;
        Db loaded = Files.exists(file)
                ? Call.GSON.fromJson(Files.readString(file, StandardCharsets.UTF_8), Db.class) : null;
        db = loaded == null ? new Db() : loaded;
    }

    int nextId() {
        return db.nextId++;
    }

    void save() throws IOException {
        Files.createDirectories(file.toAbsolutePath().getParent());
        Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
        Files.writeString(tmp, Call.GSON.toJson(db), StandardCharsets.UTF_8);
        Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING);
    }

    User user(int id) {
        for (User u : db.users) if (u.id == id) return u;
        return null;
    }

    int points(int user) {
        int sum = 0;
        for (Ledger l : db.ledger) if (l.user == user) sum += l.amount;
        return sum;
    }

    void addPoints(int user, int amount, String from, String remark) {
        if (amount == 0) return;
        Ledger l = new Ledger();
        l.id = nextId();
        l.user = user;
        l.amount = amount;
        l.from = from;
        l.remark = remark;
        l.time = now();
        db.ledger.add(l);
    }

    /** A system notice to [user] (msg_from 1, unread until its thread is opened). */
    void notice(int user, String type, String content) {
        Message m = new Message();
        m.id = nextId();
        m.gid = m.id;
        m.user = user;
        m.type = type;
        m.content = content;
        m.from = 1;
        m.time = now();
        db.messages.add(m);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
