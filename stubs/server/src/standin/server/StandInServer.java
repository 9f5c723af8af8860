// Stand-in for the app's backend (which can't be had here): a small HTTP server on the JDK's HttpServer
// and Gson. It answers every URL the app requests (the names in com.video.cotton.model.AppConfig), in
// the envelope that request's converter reads (see Call), computed from stubs/server/data and from what
// the app posts (State); it also serves the media, the crawler sites the app's rule assets name, and
// the pictures those answers point at.
//
// Start: tools/server (port from the app's default_host setting), or StandInServer.start(port) in-process.
// The data key is the app's own setting (src/main/res/values/keys.xml, data_key).
//
// The base file announces the API under the name "localhost" while the crawler rules (assets) name
// 127.0.0.1: the app's RetryHostInterceptor refuses HTML answers from API hosts, and the crawler pages
// are HTML; both names reach this one server.
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer implements AutoCloseable {

    interface Handler {
        void handle(Call call) throws Exception;
    }

    final Path dataDir;
    final String dataKey;
    final JsonObject config;
    final JsonObject catalogue;
    final JsonObject sites;
    final State state;
    final Accounts accounts;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();

    private StandInServer(int port, Path project, Path stateFile) throws IOException {
        dataDir = project.resolve("stubs/server/data");
        dataKey = resString(project.resolve("src/main/res/values/keys.xml"), "data_key");
        config = read("config.json");
        catalogue = read("catalogue.json");
        sites = read("sites.json");
        state = new State(stateFile);
        accounts = new Accounts(this);
        Catalogue videos = new Catalogue(this);
        Welfare welfare = new Welfare(this);
        Pages pages = new Pages(this);

        routes.put("/baitiane.json", videos::domain);
        routes.put("/api/config", videos::config);
        routes.put("/api/version", videos::version);
        routes.put("/api/bulletin", videos::bulletin);
        routes.put("/api/article", videos::article);
        routes.put("/api/index", videos::home);
        routes.put("/api/index/more", videos::more);
        routes.put("/api/vod/detail", videos::details);
        routes.put("/api/film/library", videos::library);
        routes.put("/api/search/title", videos::searchTips);
        routes.put("/api/search/video", videos::search);
        routes.put("/api/ranking/classify", videos::rankClasses);
        routes.put("/api/ranking/index", videos::rank);
        routes.put("/api/topic/index", videos::topics);
        routes.put("/api/topic/detail", videos::topic);
        routes.put("/api/live/list", videos::live);
        routes.put("/api/novel", videos::novels);
        routes.put("/api/cartoon", videos::comics);
        routes.put("/api/danmu/list", videos::danmaku);
        routes.put("/api/danmu/add", videos::addDanmu);
        routes.put("/api/comment/publish", videos::comment);

        routes.put("/api/captcha", accounts::captcha);
        routes.put("/api/member/login", accounts::usernameLogin);
        routes.put("/api/member/email/code", accounts::emailCode);
        routes.put("/api/member/email", accounts::emailRegister);
        routes.put("/api/member/email/bind", accounts::bindEmail);
        routes.put("/api/member/password/reset", accounts::resetPassword);
        routes.put("/api/member/info", accounts::info);
        routes.put("/api/member/logout", accounts::logout);
        routes.put("/api/member/password", accounts::password);
        routes.put("/api/member/nickname", accounts::nickname);
        routes.put("/api/member/avatars", accounts::avatars);
        routes.put("/api/member/headimg", accounts::headimg);
        routes.put("/api/member/invite/bind", accounts::bindInvite);
        routes.put("/api/play/log", accounts::records);
        routes.put("/api/play/add", accounts::addRecord);
        routes.put("/api/play/batch", accounts::addRecords);
        routes.put("/api/collect/log", accounts::collects);
        routes.put("/api/collect/add", accounts::addCollect);
        routes.put("/api/collect/batch", accounts::addCollects);
        routes.put("/api/collect/del", accounts::deleteCollect);
        routes.put("/api/feedback/add", accounts::feedback);
        routes.put("/api/feedback/reply", accounts::reply);
        routes.put("/api/feedback/mine", accounts::messages);
        routes.put("/api/message/unread", accounts::unread);

        routes.put("/api/welfare", welfare::rulesKeyed);
        routes.put("/api/welfare/init", welfare::rulesPlain);
        routes.put("/api/welfare/signin", welfare::signin);
        routes.put("/api/welfare/participation", welfare::participation);
        routes.put("/api/member/account", welfare::ledger);
        routes.put("/api/withdraw/apply", welfare::withdraw);
        routes.put("/api/withdraw/page", welfare::withdraws);
        routes.put("/api/withdraw/detail", welfare::withdrawDetail);
        routes.put("/api/recommend/team", welfare::team);
        routes.put("/api/share/video", welfare::shareVideo);
        routes.put("/api/share/poster", welfare::poster);
        routes.put("/api/share/qrcode", welfare::qrcode);

        routes.put("/api/parse", pages::parse);
        routes.put("/api/m3u8", pages::m3u8api);
        routes.put("/share", pages::sharePage);
        prefixes.put("/media/", pages::media);
        prefixes.put("/live/", pages::livePlaylist);
        prefixes.put("/play/", pages::episodePage);
        prefixes.put("/download/", pages::download);
        prefixes.put("/img/", Pictures::serve);
        prefixes.put("/novel/", pages::novel);
        prefixes.put("/comic/", pages::comic);
        prefixes.put("/game/", pages::game);
        prefixes.put("/mirror/", pages::mirror);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> {
            try {
                Call call = new Call(exchange, dataKey);
                dispatch(call);
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
                exchange.close();
            }
        });
        http.setExecutor(executor);
        http.start();
    }

    /** Starts the server on 127.0.0.1:[port], with the project in the working directory. */
    public static StandInServer start(int port) throws IOException {
        Path project = Paths.get("").toAbsolutePath();
        return start(port, project, project.resolve("target/standin-server/state.json"));
    }

    /** Starts the server on 127.0.0.1:[port] with the project at [project] and its state in [stateFile]. */
    public static StandInServer start(int port, Path project, Path stateFile) throws IOException {
        return new StandInServer(port, project, stateFile);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The code of captcha [captchaId] while it is valid, else null (the server also logs it). */
    public String captchaCode(String captchaId) {
        return accounts.captchaCode(captchaId);
    }

    /** The code last sent to [email] while it is valid, else null (the server also logs it). */
    public String emailCode(String email) {
        return accounts.emailCodeOf(email);
    }

    @Override
    public void close() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void dispatch(Call call) throws IOException {
        Handler handler = routes.get(call.path);
        if (handler == null) {
            for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
                if (call.path.startsWith(e.getKey())) handler = e.getValue();
            }
        }
        if (handler == null) {
            call.text(404, "text/plain", "not found");
            return;
        }
        try {
            handler.handle(call);
        } catch (Call.Fail f) {
            call.fail(f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            if (!call.answered) call.text(500, "text/plain", String.valueOf(e));
        }
        if (!call.answered) call.text(500, "text/plain", "no answer");
    }

    private JsonObject read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(name), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The value of string resource [name] in an Android values file. */
    static String resString(Path file, String name) throws IOException {
        Matcher m = Pattern.compile("<string name=\"" + name + "\"[^>]*>([^<]*)</string>")
                .matcher(Files.readString(file, StandardCharsets.UTF_8));
        if (!m.find()) throw new IOException(name + " not in " + file);
        return m.group(1).trim();
    }

    static void log(String line) {
        System.out.println("[stand-in] " + line);
    }

    /** Usage: StandInServer [port]; without a port, the one of the app's default_host setting. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : java.net.URI.create(resString(Paths.get("src/main/res/values/config.xml"), "default_host")).getPort();
        StandInServer server = start(port);
        log("listening on http://127.0.0.1:" + server.port());
    }
}
