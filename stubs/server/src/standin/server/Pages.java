// Stand-in for the app's backend (which can't be had here): media and pages. The small media files
// (data/media: an mp4, an AES-128 HLS playlist with its segments and key), a live playlist per channel
// that slides over those segments with the clock, the episode pages of the parsed source and the parser
// that turns such a page's URL into a play URL, the m3u8api that opens an encrypted M3u8Data, the APK
// of the update and the share page; and the crawler sites in the shapes the app's rule assets read
// (novel_rule.json: XPath, two sites; comic.json: CSS and regexes, base64 image list; game_rule.json: XPath).
package standin.server;

import static standin.server.Call.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class Pages {
    private final StandInServer server;
    private final Path media;

    Pages(StandInServer server) {
        this.server = server;
        this.media = server.dataDir.resolve("media").toAbsolutePath().normalize();
    }

    // ------------------------------------------------------------------ media

    private static String type(String name) {
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (name.endsWith(".ts")) return "video/mp2t";
        if (name.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    /** A file under data/media (the query, which tells episodes apart, is not part of the name). */
    void media(Call c) throws Exception {
        Path file = media.resolve(c.path.substring("/media/".length())).normalize();
        if (!file.startsWith(media) || !Files.isRegularFile(file)) {
            c.text(404, "text/plain", "no media");
            return;
        }
        holdBack(file);
        c.file(file, type(file.toString()));
    }

    void download(Call c) throws Exception {
        Path file = server.dataDir.resolve(c.path.substring("/download/".length())).normalize();
        if (!file.startsWith(server.dataDir.normalize()) || !file.toString().endsWith(".apk") || !Files.isRegularFile(file)) {
            c.text(404, "text/plain", "no file");
            return;
        }
        c.file(file, type(file.toString()));
    }

    /** With "media_rate" (bytes a second) in the config, a media answer takes its length's time, as on a slow link. */
    private void holdBack(Path file) throws Exception {
        JsonElement rate = server.config.get("media_rate");
        if (rate != null && rate.getAsLong() > 0) Thread.sleep(Files.size(file) * 1000 / rate.getAsLong());
    }

    /** The lines of the HLS playlist with its key and segment URIs made absolute against [base]. */
    private List<String> playlist(Path file, String base) throws Exception {
        List<String> out = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.startsWith("#EXT-X-KEY") && line.contains("URI=\"")) {
                int from = line.indexOf("URI=\"") + 5, to = line.indexOf('"', from);
                line = line.substring(0, from) + base + line.substring(from, to) + line.substring(to);
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                line = base + line;
            }
            out.add(line);
        }
        return out;
    }

    /** /live/<n>.m3u8: a live window of three one-second segments taken round from the HLS clip. */
    void livePlaylist(Call c) throws Exception {
        String base = c.origin() + "/media/hls/";
        List<String> clip = playlist(media.resolve("hls/index.m3u8"), base);
        String key = "";
        List<String> segments = new ArrayList<>();
        for (String line : clip) {
            if (line.startsWith("#EXT-X-KEY")) key = line;
            else if (!line.startsWith("#")) segments.add(line);
        }
        long sequence = State.now();
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n");
        sb.append("#EXT-X-MEDIA-SEQUENCE:").append(sequence).append('\n');
        sb.append("#EXT-X-DISCONTINUITY-SEQUENCE:").append(sequence / segments.size()).append('\n');
        sb.append(key).append('\n');
        for (long s = sequence; s < sequence + 3; s++) {
            int index = (int) (s % segments.size());
            if (index == 0 && s != sequence) sb.append("#EXT-X-DISCONTINUITY\n");
            sb.append("#EXTINF:1.000000,\n").append(segments.get(index)).append('\n');
        }
        c.text(200, type(".m3u8"), sb.toString());
    }

    /** The m3u8api: data is an M3u8Data {time, st} encrypted with the data key; st's playlist, made absolute. */
    void m3u8api(Call c) throws Exception {
        String plain = Call.decrypt(c.param("data"), server.dataKey);
        if (plain.isEmpty()) throw new Call.Fail(Call.ERROR, "bad data");
        JsonObject data = JsonParser.parseString(plain).getAsJsonObject();
        long time = data.has("time") ? data.get("time").getAsLong() : 0;
        if (Math.abs(State.now() - time) > 86400) {
            c.text(403, "text/plain", "expired");
            return;
        }
        URI st = URI.create(data.get("st").getAsString());
        Path file = media.resolve(st.getPath().replaceFirst("^/media/", "")).normalize();
        if (!st.getPath().startsWith("/media/") || !file.startsWith(media) || !file.toString().endsWith(".m3u8") || !Files.isRegularFile(file)) {
            c.text(404, "text/plain", "no playlist");
            return;
        }
        String base = c.origin() + st.getPath().substring(0, st.getPath().lastIndexOf('/') + 1);
        c.text(200, type(".m3u8"), String.join("\n", playlist(file, base)) + "\n");
    }

    /** The video of an episode URL /play/<video>/<episode>, or null. */
    private JsonObject episode(String url) {
        String path;
        try {
            path = URI.create(url).getPath();
        } catch (IllegalArgumentException e) {
            return null;
        }
        String[] parts = path == null ? new String[0] : path.split("/");
        if (parts.length != 4 || !parts[1].equals("play")) return null;
        for (JsonElement e : server.catalogue.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("id").getAsString().equals(parts[2]) && !v.has("channels")) {
                try {
                    int n = Integer.parseInt(parts[3]);
                    if (n >= 1 && n <= v.get("episodes").getAsInt()) return v;
                } catch (NumberFormatException ignored) {
                    return null;
                }
            }
        }
        return null;
    }

    /** An episode page of the parsed source: a page with the clip (its play URL comes from the parser). */
    void episodePage(Call c) throws Exception {
        JsonObject v = episode(c.origin() + c.path);
        if (v == null) {
            c.text(404, "text/plain", "no episode");
            return;
        }
        c.html("<html><body><h1>" + esc(v.get("title").getAsString()) + "</h1><video src=\"" + playUrl(c, v, c.path)
                + "\"></video></body></html>");
    }

    /** Films play the mp4, everything else the HLS clip. */
    private static String playUrl(Call c, JsonObject v, String episodePath) {
        String[] parts = episodePath.split("/");
        String q = "?v=" + parts[2] + "&e=" + parts[3];
        return v.get("type").getAsInt() == 1 ? c.origin() + "/media/sample.mp4" + q : c.origin() + "/media/hls/index.m3u8" + q;
    }

    /**
     * The parser: "?url=" followed by an episode URL as it is (the app appends it unencoded). One answer
     * serves every reader: code 1 and data (a SniffBean encrypted with the data key) for the keyed
     * converter and the "livetv"/"wj"/"" play keys, the play_prop "url" and "type" at the top for the rest.
     */
    void parse(Call c) throws Exception {
        String query = c.rawQuery == null ? "" : c.rawQuery;
        int at = query.indexOf("url=");
        String url = at < 0 ? "" : query.substring(at + 4);
        if (url.startsWith("http%3A") || url.startsWith("https%3A")) url = Call.decode(url);
        // an episode URL without a query of its own ends where the app's added params begin
        if (url.indexOf('?') < 0 && url.indexOf('&') >= 0) url = url.substring(0, url.indexOf('&'));
        JsonObject v = episode(url);
        if (v == null || unparsable(c.param("parser"), url)) throw new Call.Fail(Call.ERROR, "cannot parse " + url);
        String play = playUrl(c, v, URI.create(url).getPath());
        boolean hls = play.contains(".m3u8");
        String sniff = Call.GSON.toJson(map("isM3u8", hls, "url", play, "header", map(), "id", "", "uycut", false,
                "expire_time", 0, "isLive", false, "type", "exo"));
        c.json(map("code", 1, "msg", "", "url", play, "type", hls ? "m3u8" : "mp4", "data", Call.encrypt(sniff, server.dataKey)));
    }

    /** Whether the parser of that index (config.json's "parsers") lists the episode's path under "fails". */
    private boolean unparsable(String parser, String url) {
        JsonArray parsers = server.config.getAsJsonArray("parsers");
        int i = parseInt(parser);
        if (i < 0 || i >= parsers.size() || !parsers.get(i).getAsJsonObject().has("fails")) return false;
        for (JsonElement f : parsers.get(i).getAsJsonObject().getAsJsonArray("fails")) {
            if (f.getAsString().equals(URI.create(url).getPath())) return true;
        }
        return false;
    }

    void sharePage(Call c) throws Exception {
        String code = c.param("code");
        String apk = server.config.getAsJsonObject("version").get("apk").getAsString();
        c.html("<html><body><img src=\"/img/card/" + esc(code) + ".png\"><p>" + esc(code) + "</p><a href=\"/download/"
                + esc(apk) + "\">" + esc(apk) + "</a></body></html>");
    }

    // ------------------------------------------------------------------ crawler sites

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private List<JsonObject> items(String kind, String keyword) {
        String k = keyword.toLowerCase(Locale.ROOT).trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.sites.getAsJsonArray(kind)) {
            JsonObject o = e.getAsJsonObject();
            String text = (o.get("title").getAsString() + " " + (o.has("author") ? o.get("author").getAsString() : "")).toLowerCase(Locale.ROOT);
            if (k.isEmpty() || text.contains(k)) out.add(o);
        }
        return out;
    }

    private JsonObject item(String kind, String id) {
        for (JsonElement e : server.sites.getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String page(String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    /** /novel/search?q=, /novel/book/<id>, /novel/book/<id>/<chapter> (novel_rule.json's XPath). */
    void novel(Call c) throws Exception {
        String[] p = c.path.split("/");
        if (c.path.equals("/novel/search")) {
            StringBuilder sb = new StringBuilder("<ul id=\"result\">");
            for (JsonObject b : items("novels", c.param("q"))) {
                sb.append("<li><a href=\"/novel/book/").append(b.get("id").getAsInt()).append("\">")
                        .append(esc(b.get("title").getAsString())).append("</a></li>");
            }
            c.html(page(sb.append("</ul>").toString()));
            return;
        }
        JsonObject book = p.length >= 4 && p[2].equals("book") ? item("novels", p[3]) : null;
        if (book == null) {
            c.text(404, "text/plain", "no book");
            return;
        }
        List<JsonElement> chapters = new ArrayList<>();
        book.getAsJsonArray("chapters").forEach(chapters::add);
        if (p.length == 4) {
            StringBuilder sb = new StringBuilder();
            sb.append("<h1 id=\"name\">").append(esc(book.get("title").getAsString())).append("</h1>")
                    .append("<span id=\"author\">").append(esc(book.get("author").getAsString())).append("</span>")
                    .append("<img id=\"cover\" src=\"/img/cover/n").append(p[3]).append(".png\">")
                    .append("<p id=\"intro\">").append(esc(book.get("intro").getAsString())).append("</p><ul id=\"chapters\">");
            for (int i = 0; i < chapters.size(); i++) {
                sb.append("<li><a href=\"/novel/book/").append(p[3]).append('/').append(i + 1).append("\">")
                        .append(esc(chapters.get(i).getAsJsonObject().get("title").getAsString())).append("</a></li>");
            }
            c.html(page(sb.append("</ul>").toString()));
            return;
        }
        int n = parseInt(p.length == 5 ? p[4] : "");
        if (n < 1 || n > chapters.size() || lost(book, n)) {
            c.text(404, "text/plain", "no chapter");
            return;
        }
        JsonObject chapter = chapters.get(n - 1).getAsJsonObject();
        StringBuilder sb = new StringBuilder("<h2>").append(esc(chapter.get("title").getAsString())).append("</h2><div id=\"content\">");
        for (JsonElement para : chapter.getAsJsonArray("paragraphs")) sb.append("<p>").append(esc(para.getAsString())).append("</p>");
        c.html(page(sb.append("</div>").toString()));
    }

    /** Whether the site lost chapter [n]'s page (the book's "lost" numbers): its list still links it, the page is gone. */
    private static boolean lost(JsonObject book, int n) {
        if (!book.has("lost")) return false;
        for (JsonElement e : book.getAsJsonArray("lost")) if (e.getAsInt() == n) return true;
        return false;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * A second novel site with the books marked "mirror", reached under another host name (localhost; novel_rule.json's
     * second rule) in its own markup: /mirror/find?name= (whole titles only), /mirror/<id>/, /mirror/<id>/<n>.html.
     * It has every chapter page, those the first site lost too, and answers a search a second later than the first site.
     */
    void mirror(Call c) throws Exception {
        String[] p = c.path.split("/");
        if (c.path.equals("/mirror/find")) {
            Thread.sleep(1000); // a slower site: its results come after the first site's
            StringBuilder sb = new StringBuilder("<table class=\"grid\">");
            for (JsonElement e : server.sites.getAsJsonArray("novels")) {
                JsonObject b = e.getAsJsonObject();
                if (!b.has("mirror") || !b.get("title").getAsString().equalsIgnoreCase(c.param("name").trim())) continue;
                sb.append("<tr><td class=\"odd\"><a href=\"/mirror/").append(b.get("id").getAsInt()).append("/\">")
                        .append(esc(b.get("title").getAsString())).append("</a></td><td class=\"even\">")
                        .append(esc(b.get("author").getAsString())).append("</td></tr>");
            }
            c.html(page(sb.append("</table>").toString()));
            return;
        }
        JsonObject book = p.length >= 3 ? item("novels", p[2]) : null;
        if (book == null || !book.has("mirror")) {
            c.text(404, "text/plain", "no book");
            return;
        }
        List<JsonElement> chapters = new ArrayList<>();
        book.getAsJsonArray("chapters").forEach(chapters::add);
        if (p.length == 3) {
            StringBuilder sb = new StringBuilder("<div id=\"info\"><h1>").append(esc(book.get("title").getAsString()))
                    .append("</h1><p>作者：").append(esc(book.get("author").getAsString())).append("</p></div>")
                    .append("<div id=\"fmimg\"><img src=\"/img/cover/n").append(p[2]).append(".png\"></div>")
                    .append("<div id=\"intro\">").append(esc(book.get("intro").getAsString())).append("</div><div id=\"list\"><dl>");
            for (int i = 0; i < chapters.size(); i++) {
                sb.append("<dd><a href=\"/mirror/").append(p[2]).append('/').append(i + 1).append(".html\">")
                        .append(esc(chapters.get(i).getAsJsonObject().get("title").getAsString())).append("</a></dd>");
            }
            c.html(page(sb.append("</dl></div>").toString()));
            return;
        }
        int n = parseInt(p.length == 4 && p[3].endsWith(".html") ? p[3].substring(0, p[3].length() - 5) : "");
        if (n < 1 || n > chapters.size()) {
            c.text(404, "text/plain", "no chapter");
            return;
        }
        JsonObject chapter = chapters.get(n - 1).getAsJsonObject();
        StringBuilder sb = new StringBuilder("<div class=\"bookname\"><h1>").append(esc(chapter.get("title").getAsString()))
                .append("</h1></div><div id=\"content\">");
        for (JsonElement para : chapter.getAsJsonArray("paragraphs")) sb.append("<p>").append(esc(para.getAsString())).append("</p>");
        c.html(page(sb.append("</div>").toString()));
    }

    /** /comic/search?q=, /comic/<id>, /comic/<id>/<chapter> (comic.json's selectors and regexes). */
    void comic(Call c) throws Exception {
        String[] p = c.path.split("/");
        if (c.path.equals("/comic/search")) {
            StringBuilder sb = new StringBuilder("<ul id=\"result\">");
            for (JsonObject b : items("comics", c.param("q"))) {
                int id = b.get("id").getAsInt();
                sb.append("<li><span class=\"link\">/comic/").append(id).append("</span><h3>").append(esc(b.get("title").getAsString()))
                        .append("</h3><a href=\"").append(c.origin()).append("/comic/").append(id).append("\"><img src=\"/img/cover/c")
                        .append(id).append(".png\"></a><span class=\"author\">")
                        .append(esc(b.get("author").getAsString())).append("</span></li>");
            }
            c.html(page(sb.append("</ul>").toString()));
            return;
        }
        JsonObject comic = p.length >= 3 ? item("comics", p[2]) : null;
        if (comic == null) {
            c.text(404, "text/plain", "no comic");
            return;
        }
        List<JsonElement> chapters = new ArrayList<>();
        comic.getAsJsonArray("chapters").forEach(chapters::add);
        if (p.length == 3) {
            StringBuilder sb = new StringBuilder("<h3>").append(esc(comic.get("title").getAsString())).append("</h3><p class=\"intro\">")
                    .append(esc(comic.get("intro").getAsString())).append("</p><ul id=\"chapters\">");
            for (int i = 0; i < chapters.size(); i++) {
                sb.append("<li><a href=\"/comic/").append(p[2]).append('/').append(i + 1).append("\">")
                        .append(esc(chapters.get(i).getAsJsonObject().get("title").getAsString())).append("</a></li>");
            }
            c.html(page(sb.append("</ul>").toString()));
            return;
        }
        int n = parseInt(p.length == 4 ? p[3] : "");
        if (n < 1 || n > chapters.size()) {
            c.text(404, "text/plain", "no chapter");
            return;
        }
        StringBuilder images = new StringBuilder();
        for (int i = 1; i <= chapters.get(n - 1).getAsJsonObject().get("pages").getAsInt(); i++) {
            images.append("<img src=\"/img/page/").append(p[2]).append('-').append(n).append('-').append(i).append(".png\">");
        }
        String encoded = Base64.getEncoder().encodeToString(images.toString().getBytes(StandardCharsets.UTF_8));
        c.html(page("<script>var images = \"" + encoded + "\";</script>"));
    }

    /** /game/list?q=&tag=&page= (six a page, tags and a next link), /game/play/<id> (game_rule.json's XPath). */
    void game(Call c) throws Exception {
        if (c.path.startsWith("/game/play/")) {
            JsonObject g = item("games", c.path.substring("/game/play/".length()));
            if (g == null) {
                c.text(404, "text/plain", "no game");
                return;
            }
            c.html(page("<h3>" + esc(g.get("title").getAsString()) + "</h3><button id=\"b\" onclick=\"this.innerText="
                    + "String(Number(this.innerText)+1)\">0</button>"));
            return;
        }
        if (!c.path.equals("/game/list")) {
            c.text(404, "text/plain", "no page");
            return;
        }
        String tag = c.param("tag");
        List<JsonObject> games = items("games", c.param("q"));
        games.removeIf(g -> !tag.isEmpty() && !g.get("tag").getAsString().equals(tag));
        Set<String> tags = new LinkedHashSet<>();
        for (JsonElement e : server.sites.getAsJsonArray("games")) tags.add(e.getAsJsonObject().get("tag").getAsString());
        StringBuilder sb = new StringBuilder("<ul id=\"tags\">");
        for (String t : tags) sb.append("<li><a href=\"/game/list?q=&amp;tag=").append(esc(t)).append("\">").append(esc(t)).append("</a></li>");
        sb.append("</ul>");
        int pageNo = Math.max(1, c.intParam(1, "page"));
        for (JsonObject g : Call.page(games, pageNo, 6)) {
            int id = g.get("id").getAsInt();
            sb.append("<div class=\"game\"><a href=\"/game/play/").append(id).append("\"><img src=\"").append(c.origin())
                    .append("/img/game/").append(id).append(".png\"></a><h3>").append(esc(g.get("title").getAsString()))
                    .append("</h3><p>").append(esc(g.get("desc").getAsString())).append("</p></div>");
        }
        String next = pageNo * 6 < games.size()
                ? "/game/list?q=" + esc(java.net.URLEncoder.encode(c.param("q"), StandardCharsets.UTF_8)) + "&amp;tag="
                + esc(java.net.URLEncoder.encode(tag, StandardCharsets.UTF_8)) + "&amp;page=" + (pageNo + 1) : "#";
        sb.append("<a id=\"next\" href=\"").append(next).append("\">&gt;</a>");
        c.html(page(sb.toString()));
    }
}
