// Stand-in for the app's backend (which can't be had here): the bootstrap (base file, config, version,
// bulletin, article) and the video catalogue (home, more, details, classify, search, rank, topics, live,
// novel and comic home sections, danmaku, comments), computed from data/catalogue.json, data/sites.json,
// data/config.json and the posted state. Field names are those of the app's beans (com.video.cotton.bean).
package standin.server;

import static standin.server.Call.map;
import static standin.server.Call.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalogue {
    private final StandInServer server;
    private final List<JsonObject> videos = new ArrayList<>();

    Catalogue(StandInServer server) {
        this.server = server;
        for (JsonElement e : server.catalogue.getAsJsonArray("videos")) videos.add(e.getAsJsonObject());
    }

    // ------------------------------------------------------------------ bootstrap

    /** The base file: the host lists (PlainJsonConverter: data encrypted with ""). */
    void domain(Call c) throws Exception {
        List<String> hosts = List.of("http://localhost:" + server.port());
        c.openKeyed(map("domain_up_ver", server.config.get("domain_up_ver").getAsInt(),
                "api", hosts, "dmk", hosts, "activities", hosts));
    }

    /**
     * ConfigData (PlainJsonConverter). Ad ids are empty and every ad switch off (all_ad_switch as the config says, off
     * unless set), but for the config's "splash_ad": the open-screen ad's unit, with its switch on.
     */
    void config(Call c) throws Exception {
        JsonObject cf = server.config;
        String splash = cf.has("splash_ad") ? cf.get("splash_ad").getAsString() : "";
        List<Object> parsing = new ArrayList<>();
        for (JsonElement e : cf.getAsJsonArray("parsers")) {
            JsonObject p = e.getAsJsonObject();
            parsing.add(map("name", p.get("name").getAsString(), "play_key", p.get("play_key").getAsString(),
                    "play_prop", p.get("play_prop").getAsString(),
                    "url", c.origin() + "/api/parse?parser=" + parsing.size() + "&url=",
                    "is_redirect", p.get("is_redirect").getAsInt(), "apiheaders", List.of(), "headers", List.of()));
        }
        Map<String, Object> ads = map("ads_code_config", map("appId", "", "appKey", "", "banner", "", "draw", "",
                        "interstitial", "", "native", "", "reward", "", "splash", splash),
                "plug_in_ads", 0, "duanju_plug_in_ads", 0, "video_plug_in_ads", 0, "tp_plug_in_ads", 0,
                "all_ad_switch", cf.has("all_ad_switch") ? cf.get("all_ad_switch").getAsInt() : 0,
                "openscreen_ad_switch", splash.isEmpty() ? 0 : 1,
                "push_novelcartoon_time", cf.get("push_novelcartoon_time").getAsLong(),
                "dm_ads_switch", 0, "csj_duanju_switch", 0, "duanju_jiesuo", 1, "duanju_mianfei", 1);
        c.openKeyed(map("adscofnig", ads, "danmu_status", cf.get("danmu_status").getAsInt(),
                "distributor", cf.get("distributor"), "motivate", cf.get("motivate"),
                "ncgcjrule", map("cartoon", map(), "game", map("rule", List.of(), "version", 0), "novel", map()),
                "notice", cf.get("notice"), "selfads", map("home_status", "0", "float_status", "0",
                        "play_status", "0", "float_link", "", "float_pic", "", "adsflow_content", ""),
                "parsing", parsing, "search_hot", hotWords(c), "contactus", cf.get("contactus").getAsString(),
                "errorMsg", "", "domain_up_ver", cf.get("domain_up_ver").getAsInt(),
                "vod_detail_notice", cf.get("vod_detail_notice").getAsString()));
    }

    /** The most searched titles first, then the most watched videos, eight in all. */
    private List<Object> hotWords(Call c) {
        List<JsonObject> ordered = new ArrayList<>(videos);
        ordered.removeIf(v -> isLive(v));
        Map<String, Integer> searches = server.state.db.searches;
        ordered.sort(Comparator.comparingInt((JsonObject v) -> -searchCount(searches, title(v)))
                .thenComparingInt(v -> -v.get("hits").getAsInt()));
        List<Object> out = new ArrayList<>();
        for (JsonObject v : ordered.subList(0, Math.min(8, ordered.size()))) {
            out.add(map("keyid", out.size() + 1, "sort_order", out.size() + 1, "sub_title", typeName(v),
                    "title", title(v), "vid", id(v)));
        }
        return out;
    }

    private static int searchCount(Map<String, Integer> searches, String title) {
        int n = 0;
        for (Map.Entry<String, Integer> e : searches.entrySet()) {
            if (title.toLowerCase(Locale.ROOT).contains(e.getKey())) n += e.getValue();
        }
        return n;
    }

    void version(Call c) throws Exception {
        JsonObject v = server.config.getAsJsonObject("version");
        java.nio.file.Path apk = server.dataDir.resolve(v.get("apk").getAsString());
        String url = c.origin() + "/download/" + apk.getFileName();
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(java.nio.file.Files.getLastModifiedTime(apk).toMillis()));
        c.keyed(map("content", v.get("content").getAsString(), "create_time", time, "dow_url", url,
                "is_uopdate", v.get("is_uopdate").getAsInt(), "lanzou_dow_url", url,
                "now_uopdate", v.get("now_uopdate").getAsInt(), "other_url", c.origin() + "/share",
                "packagesize", java.nio.file.Files.size(apk) + "B", "updatetime", time,
                "version_name", v.get("version_name").getAsString(), "version_num", v.get("version_num").getAsString(),
                "package_name", v.get("package_name").getAsString()));
    }

    void bulletin(Call c) throws Exception {
        c.plain(server.config.get("bulletin"));
    }

    void article(Call c) throws Exception {
        c.keyedText(server.config.get("article").getAsString());
    }

    // ------------------------------------------------------------------ videos

    static int id(JsonObject v) {
        return v.get("id").getAsInt();
    }

    static String title(JsonObject v) {
        return v.get("title").getAsString();
    }

    static boolean isLive(JsonObject v) {
        return v.has("channels");
    }

    String pic(Call c, JsonObject v) {
        return c.origin() + "/img/poster/" + id(v) + ".png";
    }

    JsonObject type(int typeId) {
        for (JsonElement e : server.catalogue.getAsJsonArray("types")) {
            if (e.getAsJsonObject().get("id").getAsInt() == typeId) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject typeByKey(String key) {
        for (JsonElement e : server.catalogue.getAsJsonArray("types")) {
            if (e.getAsJsonObject().get("key").getAsString().equals(key)) return e.getAsJsonObject();
        }
        return null;
    }

    String typeName(JsonObject v) {
        JsonObject t = type(v.get("type").getAsInt());
        return t == null ? "" : t.get("name").getAsString();
    }

    JsonObject video(String id) {
        for (JsonObject v : videos) if (String.valueOf(id(v)).equals(id)) return v;
        return null;
    }

    /** Videos (no live ones) of [typeKey] ("" for all) ordered by [by]: hits, score or time. */
    List<JsonObject> select(String typeKey, String by) {
        JsonObject t = typeKey.isEmpty() ? null : typeByKey(typeKey);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : videos) {
            if (!isLive(v) && (t == null || v.get("type").getAsInt() == t.get("id").getAsInt())) out.add(v);
        }
        sort(out, by);
        return out;
    }

    static void sort(List<JsonObject> list, String by) {
        if (by.equals("score")) list.sort(Comparator.comparingDouble(v -> -v.get("score").getAsDouble()));
        else if (by.equals("time")) list.sort(Comparator.comparingInt((JsonObject v) -> -v.get("year").getAsInt()).thenComparingInt(v -> -id(v)));
        else list.sort(Comparator.comparingInt(v -> -v.get("hits").getAsInt()));
    }

    private Map<String, Object> vidoe(Call c, JsonObject v) {
        return map("id", id(v), "pic", pic(c, v), "title", title(v));
    }

    /** HomeDataList: one tab per catalogue home entry, each with banners and sections. */
    void home(Call c) throws Exception {
        List<Object> tabs = new ArrayList<>();
        for (JsonElement e : server.catalogue.getAsJsonArray("home")) {
            String key = e.getAsJsonObject().get("type").getAsString();
            List<Object> banners = new ArrayList<>();
            List<Object> sections = new ArrayList<>();
            if (key.equals("tuijian")) {
                banners = banners(c, select("", "hits"), 4);
                for (JsonElement te : server.catalogue.getAsJsonArray("types")) {
                    JsonObject t = te.getAsJsonObject();
                    sections.add(section(c, t.get("name").getAsString(), 1, select(t.get("key").getAsString(), "hits"), 6));
                }
                sections.add(section(c, "猜你喜欢", 2, select("", "score"), 6));
            } else if (typeByKey(key) != null) {
                List<JsonObject> all = select(key, "hits");
                banners = banners(c, all, 3);
                Map<String, List<JsonObject>> byGenre = new LinkedHashMap<>();
                for (JsonObject v : all) byGenre.computeIfAbsent(v.get("genre").getAsString(), g -> new ArrayList<>()).add(v);
                for (Map.Entry<String, List<JsonObject>> g : byGenre.entrySet()) sections.add(section(c, g.getKey(), 2, g.getValue(), 6));
            }
            JsonElement shown = e.getAsJsonObject().get("is_show"); // 0: a list other pages show, not a home tab
            tabs.add(map("type", key, "name", e.getAsJsonObject().get("name").getAsString(),
                    "is_show", shown == null ? 1 : shown.getAsInt(),
                    "banners", banners, "list", sections));
        }
        c.keyed(tabs);
    }

    private List<Object> banners(Call c, List<JsonObject> list, int n) {
        List<Object> out = new ArrayList<>();
        for (JsonObject v : list.subList(0, Math.min(n, list.size()))) {
            out.add(map("banner_type", 0, "banner_url", "", "id", id(v), "photoType", "video", "picUrl", pic(c, v),
                    "sort", out.size(), "title", title(v), "type", 1));
        }
        return out;
    }

    private Map<String, Object> section(Call c, String name, int layout, List<JsonObject> list, int n) {
        List<Object> items = new ArrayList<>();
        for (JsonObject v : list.subList(0, Math.min(n, list.size()))) items.add(vidoe(c, v));
        return map("cat_name", name, "layout", layout, "vidoes", items);
    }

    /** MoreVideo: the next page of a home tab (type = the tab's key). */
    void more(Call c) throws Exception {
        String key = c.param("type");
        List<JsonObject> list = select(typeByKey(key) == null ? "" : key, "hits");
        List<Object> out = new ArrayList<>();
        for (JsonObject v : page(list, c.intParam(1, "page"), 6)) out.add(map("id", String.valueOf(id(v)), "pic", pic(c, v), "title", title(v)));
        c.keyed(out);
    }

    /** DetailsBean of the video whose id comes under a blank name (the app's), "id" or "vod_id". */
    void details(Call c) throws Exception {
        String id = c.blank(0).isEmpty() ? c.param("id", "vod_id") : c.blank(0);
        JsonObject v = video(id);
        if (v == null) throw new Call.Fail(Call.ERROR, "no video " + id);
        List<Object> players = new ArrayList<>();
        long stamp = State.now();
        if (isLive(v)) {
            List<Object> datas = new ArrayList<>();
            JsonArray channels = v.getAsJsonArray("channels");
            for (int i = 0; i < channels.size(); i++) {
                datas.add(map("play_url", c.origin() + "/live/" + i + ".m3u8", "text",
                        channels.get(i).getAsJsonObject().get("name").getAsString(), "m3u8api", null, "timestamp", 0));
            }
            players.add(player("livetv", title(v), 0, datas));
        } else {
            int sort = 0;
            for (JsonElement se : server.config.getAsJsonArray("sources")) {
                JsonObject s = se.getAsJsonObject();
                String media = s.get("media").getAsString();
                boolean api = s.has("m3u8api") && s.get("m3u8api").getAsBoolean();
                List<Object> datas = new ArrayList<>();
                for (int e = 1; e <= v.get("episodes").getAsInt(); e++) {
                    String q = "?v=" + id(v) + "&e=" + e;
                    String url = media.equals("mp4") ? c.origin() + "/media/sample.mp4" + q
                            : media.equals("hls") ? c.origin() + "/media/hls/index.m3u8" + q
                            : c.origin() + "/play/" + id(v) + "/" + e;
                    datas.add(map("play_url", url, "text", String.valueOf(e),
                            "m3u8api", api ? c.origin() + "/api/m3u8?data=" : null, "timestamp", api ? stamp : 0));
                }
                players.add(player(s.get("key").getAsString(), s.get("name").getAsString(), sort++, datas));
            }
        }
        List<Object> guess = new ArrayList<>();
        if (!isLive(v)) {
            for (JsonObject g : select(type(v.get("type").getAsInt()).get("key").getAsString(), "hits")) {
                if (id(g) != id(v) && guess.size() < 6) guess.add(map("id", String.valueOf(id(g)), "pic", pic(c, g), "title", title(g)));
            }
        }
        List<Object> barrage = new ArrayList<>();
        for (State.Comment cm : server.state.db.comments) if (cm.video.equals(id)) barrage.add(map("text", cm.content));
        Map<String, Object> detail = map("area", List.of(v.get("area").getAsString()), "actors", v.get("actors"),
                "director", v.get("director"), "id", id(v), "pic", pic(c, v), "players", players,
                "score", v.get("score").getAsString(), "year", v.get("year").getAsString(), "title", title(v),
                "blurb", v.get("blurb").getAsString(), "type_name", typeName(v), "type_id_1", v.get("type").getAsInt(),
                "advert_switch", "off");
        c.keyed(map("barrage", barrage, "detail", detail, "guess", guess));
    }

    private static Map<String, Object> player(String key, String name, int sort, List<Object> datas) {
        return map("datas", datas, "key", key, "name", name, "sort", String.valueOf(sort), "referer", "",
                "player_kernel", "exo", "cast_screen", false, "cast_screen_info", "", "parseList", List.of());
    }

    /** ClassifyData: the filter rows and a page (12) of the videos that pass the filters. */
    void library(Call c) throws Exception {
        JsonObject cat = server.catalogue;
        String all = cat.get("all_name").getAsString();
        String type = c.param("type"), genre = c.param("ext_type"), area = c.param("area"), year = c.param("year");
        JsonObject t = typeKeyOrId(type);
        List<Object> types = new ArrayList<>(List.of(map("type_id", "all", "type_name", all)));
        for (JsonElement e : cat.getAsJsonArray("types")) {
            types.add(map("type_id", e.getAsJsonObject().get("id").getAsString(), "type_name", e.getAsJsonObject().get("name").getAsString()));
        }
        List<Object> genres = new ArrayList<>(List.of(map("type_id", "all", "type_name", all)));
        for (Map.Entry<String, JsonElement> g : cat.getAsJsonObject("genres").entrySet()) {
            if (t != null && !g.getKey().equals(t.get("id").getAsString())) continue;
            for (JsonElement n : g.getValue().getAsJsonArray()) genres.add(map("type_id", n.getAsString(), "type_name", n.getAsString()));
        }
        List<Object> areas = named(cat.getAsJsonArray("areas"), all), years = named(cat.getAsJsonArray("years"), all);
        List<Object> bys = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("bys")) {
            bys.add(map("type_id", e.getAsJsonObject().get("id").getAsString(), "type_name", e.getAsJsonObject().get("name").getAsString()));
        }
        List<JsonObject> list = select(t == null ? "" : t.get("key").getAsString(), c.param("by").isEmpty() || c.param("by").equals("all") ? "time" : c.param("by"));
        list.removeIf(v -> !passes(genre, v.get("genre")) || !passes(area, v.get("area")) || !passes(year, v.get("year")));
        List<Object> library = new ArrayList<>();
        for (JsonObject v : page(list, c.intParam(1, "page"), 12)) {
            library.add(map("id", String.valueOf(id(v)), "pic", pic(c, v), "title", title(v), "type", 0));
        }
        c.keyed(map("Classify", map("areas", areas, "bys", bys, "ext_types", genres, "types", types, "years", years),
                "Library", library));
    }

    private JsonObject typeKeyOrId(String value) {
        if (value.isEmpty() || value.equals("all")) return null;
        JsonObject t = typeByKey(value);
        if (t != null) return t;
        try {
            return type(Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean passes(String filter, JsonElement value) {
        return filter.isEmpty() || filter.equals("all") || filter.equals(value.getAsString());
    }

    private static List<Object> named(JsonArray names, String all) {
        List<Object> out = new ArrayList<>(List.of(map("type_id", "all", "type_name", all)));
        for (JsonElement n : names) out.add(map("type_id", n.getAsString(), "type_name", n.getAsString()));
        return out;
    }

    private List<JsonObject> matches(String keyword) {
        String k = keyword.toLowerCase(Locale.ROOT).trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : select("", "hits")) {
            String people = (v.get("actors").toString() + v.get("director").toString()).toLowerCase(Locale.ROOT);
            if (!k.isEmpty() && (title(v).toLowerCase(Locale.ROOT).contains(k) || people.contains(k))) out.add(v);
        }
        return out;
    }

    /** TipData: up to ten titles for the keyword typed so far. */
    void searchTips(Call c) throws Exception {
        List<Object> out = new ArrayList<>();
        for (JsonObject v : matches(c.param("keyword"))) if (out.size() < 10) out.add(map("vod_name", title(v)));
        c.keyed(out);
    }

    /** SearchContentData: a page of the videos matching the keyword; page 1 counts the search. */
    void search(Call c) throws Exception {
        String keyword = c.param("keyword");
        int page = c.intParam(1, "page");
        List<JsonObject> found = matches(keyword);
        if (c.param("is_hot").equals("1")) sort(found, "hits");
        if (page == 1 && !keyword.isBlank()) {
            server.state.db.searches.merge(keyword.toLowerCase(Locale.ROOT).trim(), 1, Integer::sum);
            server.state.save();
        }
        List<Object> out = new ArrayList<>();
        for (JsonObject v : page(found, page, c.intParam(10, "pagesize"))) {
            out.add(map("area", List.of(v.get("area").getAsString()), "blurb", v.get("blurb").getAsString(),
                    "id", String.valueOf(id(v)), "lang", List.of(), "pic", pic(c, v), "score", v.get("score").getAsString(),
                    "title", title(v), "type_name", typeName(v), "year", v.get("year").getAsString(),
                    "v_id", id(v), "v_index", 0));
        }
        c.keyed(out);
    }

    void rankClasses(Call c) throws Exception {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : server.catalogue.getAsJsonArray("ranks")) {
            out.add(map("type", e.getAsJsonObject().get("type").getAsString(), "type_name", e.getAsJsonObject().get("name").getAsString()));
        }
        c.keyed(map("result", out));
    }

    /** RankContent: type "hits" or "score" over all videos, or a type key (by hits); ten a page. */
    void rank(Call c) throws Exception {
        String type = c.param("type");
        List<JsonObject> list = typeByKey(type) != null ? select(type, "hits") : select("", type.equals("score") ? "score" : "hits");
        List<Object> out = new ArrayList<>();
        for (JsonObject v : page(list, c.intParam(1, "page"), 10)) {
            out.add(map("typeItem", 0, "actors", v.get("actors"), "area", List.of(v.get("area").getAsString()),
                    "id", String.valueOf(id(v)), "pic", pic(c, v), "remarks", v.get("score").getAsString(),
                    "title", title(v), "year", v.get("year").getAsString()));
        }
        c.keyed(map("result", out));
    }

    void topics(Call c) throws Exception {
        List<JsonElement> all = new ArrayList<>();
        server.catalogue.getAsJsonArray("topics").forEach(all::add);
        List<Object> out = new ArrayList<>();
        for (JsonElement e : page(all, c.intParam(1, "page"), c.intParam(5, "size"))) {
            JsonObject t = e.getAsJsonObject();
            String pic = c.origin() + "/img/topic/" + t.get("id").getAsInt() + ".png";
            out.add(map("topic_id", t.get("id").getAsString(), "topic_blurb", t.get("blurb").getAsString(),
                    "topic_name", t.get("name").getAsString(), "topic_pic", pic, "topic_pic_slide", pic,
                    "topic_sub", t.get("blurb").getAsString(), "count", t.getAsJsonArray("videos").size()));
        }
        c.keyed(map("topics", out));
    }

    void topic(Call c) throws Exception {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : server.catalogue.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.get("id").getAsString().equals(c.param("id"))) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : t.getAsJsonArray("videos")) list.add(video(id.getAsString()));
            for (JsonObject v : page(list, c.intParam(1, "page"), 10)) {
                out.add(map("type_id", v.get("type").getAsInt(), "vod_id", id(v), "vod_name", title(v),
                        "vod_pic", pic(c, v), "vod_pic_slide", pic(c, v), "vod_remarks", v.get("score").getAsString(), "type", 0));
            }
        }
        c.keyed(map("topic_details", out));
    }

    /** LiveBean: each live video with its channels (their index is the episode PlayActivity opens). */
    void live(Call c) throws Exception {
        List<Object> out = new ArrayList<>();
        for (JsonObject v : videos) {
            if (!isLive(v)) continue;
            List<Object> tv = new ArrayList<>();
            JsonArray channels = v.getAsJsonArray("channels");
            for (int i = 0; i < channels.size(); i++) {
                JsonObject ch = channels.get(i).getAsJsonObject();
                tv.add(map("cat_name", ch.get("cat").getAsString(), "tv_logo", c.origin() + "/img/logo/" + (i + 1) + ".png",
                        "tvname", ch.get("name").getAsString()));
            }
            out.add(map("name", title(v), "play_from", "livetv", "tvlist", tv, "vod_id", id(v)));
        }
        c.keyed(out);
    }

    void novels(Call c) throws Exception {
        c.keyed(shelf(c, "novels", "n", "/novel/book/"));
    }

    void comics(Call c) throws Exception {
        c.keyed(shelf(c, "comics", "c", "/comic/"));
    }

    /** NGBean of the crawler site's books or comics: two banners, one section per author. */
    private Map<String, Object> shelf(Call c, String kind, String cover, String page) {
        List<Object> banners = new ArrayList<>();
        Map<String, List<Object>> byAuthor = new LinkedHashMap<>();
        JsonArray items = server.sites.getAsJsonArray(kind);
        for (JsonElement e : items) {
            JsonObject b = e.getAsJsonObject();
            int id = b.get("id").getAsInt();
            String pic = c.origin() + "/img/cover/" + cover + id + ".png";
            String url = "http://127.0.0.1:" + server.port() + page + id;
            String author = b.get("author").getAsString();
            if (banners.size() < 2) {
                banners.add(map("blurb", b.get("intro").getAsString(), "class_name", author, "pic", pic,
                        "sub_title", author, "title", b.get("title").getAsString(), "url", url, "type", 1));
            }
            byAuthor.computeIfAbsent(author, a -> new ArrayList<>()).add(map("blurb", b.get("intro").getAsString(),
                    "class_name", author, "pic", pic, "sub_title", author, "title", b.get("title").getAsString(),
                    "type", 0, "url", url));
        }
        List<Object> contents = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byAuthor.entrySet()) {
            contents.add(map("modelName", e.getKey(), "modelType", 0, "models", e.getValue()));
        }
        return map("banners", banners, "contents", contents);
    }

    // ------------------------------------------------------------------ danmaku and comments

    /** DanmuBean (JsonDataConverter: code 200) of the player id: the seeded ones of its episode, then those sent. */
    void danmaku(Call c) throws Exception {
        List<State.Danmu> list = new ArrayList<>();
        for (JsonElement e : server.catalogue.getAsJsonArray("danmaku")) {
            JsonObject d = e.getAsJsonObject();
            if (playerId(d.get("video").getAsString(), d.get("episode").getAsString()).equals(c.param("id"))) {
                list.add(Call.GSON.fromJson(d, State.Danmu.class));
            }
        }
        list.addAll(server.state.db.danmaku.getOrDefault(c.param("id"), List.of()));
        c.model(map("danmus", list, "danum_count", list.size()));
    }

    /** The app's player id of an episode (ParseUrlCoroutine's SniffBean.id): MD5 hex digits 8..24 of video id and episode name. */
    static String playerId(String video, String episode) throws Exception {
        byte[] md5 = java.security.MessageDigest.getInstance("MD5").digest((video + episode).getBytes("UTF-8"));
        return String.format("%032x", new java.math.BigInteger(1, md5)).substring(8, 24);
    }

    /** A SendDanmuBean posted as JSON: kept under its player id (time in seconds of the video). */
    void addDanmu(Call c) throws Exception {
        String player = c.param("player");
        String text = c.param("text");
        if (player.isEmpty() || text.isEmpty()) throw new Call.Fail(Call.ERROR, "player and text are needed");
        State.Danmu d = new State.Danmu();
        d.color = c.param("color");
        d.size = c.param("size");
        d.text = text;
        d.type = c.param("type");
        d.videotime = Double.parseDouble(c.param("time").isEmpty() ? "0" : c.param("time"));
        d.time = State.now();
        List<State.Danmu> list = server.state.db.danmaku.computeIfAbsent(player, k -> new ArrayList<>());
        list.add(d);
        server.state.save();
        c.model(map("danum_count", list.size()));
    }

    /** A comment on the video named under a blank name (or "id", "vod_id"); listed as the details' barrage. */
    void comment(Call c) throws Exception {
        State.User u = server.accounts.user(c);
        String video = c.blank(0).isEmpty() ? c.param("id", "vod_id") : c.blank(0);
        String content = c.param("content").trim();
        if (video(video) == null) throw new Call.Fail(Call.ERROR, "no video " + video);
        if (content.isEmpty()) throw new Call.Fail(Call.ERROR, "empty comment");
        State.Comment cm = new State.Comment();
        cm.id = server.state.nextId();
        cm.user = u.id;
        cm.video = video;
        cm.pid = c.param("pid");
        cm.content = content;
        cm.time = State.now();
        server.state.db.comments.add(cm);
        server.state.save();
        c.keyed(map("id", cm.id));
    }
}
