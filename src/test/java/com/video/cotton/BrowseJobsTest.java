package com.video.cotton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.core.video.help.VideoPrefs;
import com.video.cotton.ui.LiveActivity;
import com.video.cotton.ui.NoticeActivity;
import com.video.cotton.ui.PlayActivity;
import com.video.cotton.ui.PrivacyActivity;
import com.video.cotton.ui.SearchActivity;
import java.io.IOException;
import java.io.PrintStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import standin.server.StandInServer;
import start.Driver;
import start.StartScript;

/** The browse jobs of tools/scripts (search, classify and its pages, the home notice, home, live, the notice and privacy pages), from the launcher on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartScript.SCREEN)
public class BrowseJobsTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private StandInServer server;
    private final ByteArrayOutputStream report = new ByteArrayOutputStream();
    private Driver driver;

    @Before
    public void start() throws Exception {
        server = JobRuns.startServer(Paths.get("").toAbsolutePath(), temp.getRoot().toPath().resolve("state.json"));
        driver = new Driver(new PrintStream(report, true, StandardCharsets.UTF_8));
        JobRuns.launch(driver);
        assertEquals(report.toString(StandardCharsets.UTF_8), MainActivity.class, driver.current().getClass());
    }

    @After
    public void stop() throws IOException {
        JobRuns.close(driver);
        if (server != null) server.close();
    }

    private static JsonObject catalogue() throws IOException {
        return JsonParser.parseString(Files.readString(Paths.get("stubs/server/data/catalogue.json"))).getAsJsonObject();
    }

    /** The catalogue's videos whose title holds the keyword, the most watched first (the server's order). */
    private static List<JsonObject> titled(String keyword) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalogue().getAsJsonArray("videos")) {
            if (e.getAsJsonObject().get("title").getAsString().toLowerCase(Locale.ROOT).contains(keyword)) out.add(e.getAsJsonObject());
        }
        out.sort(Comparator.comparingInt((JsonObject v) -> -v.get("hits").getAsInt()));
        return out;
    }

    private void steps(String... steps) throws IOException {
        for (String step : steps) driver.step(step);
    }

    private boolean shows(String line) {
        return driver.screen().contains(line);
    }

    private void until(JobRuns.Check check) throws IOException {
        JobRuns.until(driver, check);
    }

    @Test
    public void searchShowsTipsResultsAndHistoryAndOpensAResult() throws Exception {
        steps("tap ll_search", "wait 3000", "type edit_query Quiet", "wait 3000");
        assertEquals(SearchActivity.class, driver.current().getClass());
        until(() -> titled("quiet").stream().allMatch(v -> shows("-\t" + v.get("title").getAsString())));
        for (JsonObject v : titled("quiet")) assertTrue(driver.screen().toString(), shows("-\t" + v.get("title").getAsString()));

        steps("tap tv_search", "wait 4000");
        JsonObject first = titled("quiet").get(0);
        until(() -> shows("-\t" + first.get("area").getAsString() + "：" + first.get("year").getAsString()) && shows("tv_key\tQuiet"));
        assertTrue(driver.screen().toString(), shows("-\t" + first.get("area").getAsString() + "：" + first.get("year").getAsString()));
        assertTrue(shows("tv_key\tQuiet"));

        steps("back", "wait 2000", "back", "wait 1000", "tap iv_clear", "wait 1000", "tap OK", "wait 2000");
        until(() -> driver.screen().stream().noneMatch(line -> line.startsWith("tv_key\t")));
        assertFalse(driver.screen().toString(), driver.screen().stream().anyMatch(line -> line.startsWith("tv_key\t")));

        steps("type edit_query Quiet", "wait 1000", "tap tv_search", "wait 4000",
                "tap " + first.get("area").getAsString() + "：" + first.get("year").getAsString(), "wait 3000");
        assertEquals(report.toString(StandardCharsets.UTF_8), PlayActivity.class, driver.current().getClass());
    }

    @Test
    public void searchResultsLoadTheirNextPageOnSwiping() throws Exception {
        steps("tap ll_search", "wait 3000", "type edit_query an", "wait 1000", "tap tv_search", "wait 4000");
        // the server's matches (title, actors or director), the most watched first: page 2 holds the 21st on
        List<String> found = new ArrayList<>();
        for (JsonElement e : catalogue().getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (!v.has("channels") && (v.get("title").getAsString() + v.get("actors") + v.get("director")).toLowerCase(Locale.ROOT).contains("an")) found.add(v.get("title").getAsString());
        }
        found.sort(Comparator.comparingInt(ordered("hits")::indexOf));
        JobRuns.swipeUntil(driver, 15, "swipe", () -> found.subList(20, found.size()).stream().anyMatch(t -> shows("-\t" + t)));
        assertTrue(driver.screen().toString(), found.subList(20, found.size()).stream().anyMatch(t -> shows("-\t" + t)));
    }
    /** The catalogue titles shown in tv_title rows. */
    private List<String> shownTitles() throws IOException {
        List<String> all = new ArrayList<>();
        for (JsonElement e : catalogue().getAsJsonArray("videos")) all.add(e.getAsJsonObject().get("title").getAsString());
        List<String> shown = new ArrayList<>();
        for (String line : driver.screen()) {
            if (line.startsWith("tv_title\t") && all.contains(line.substring(9))) shown.add(line.substring(9));
        }
        return shown;
    }

    /** Titles of the catalogue's videos of the type named [typeName], of [year] when not null. */
    private static List<String> titlesOf(String typeName, String year) throws IOException {
        JsonObject catalogue = catalogue();
        int type = 0;
        for (JsonElement t : catalogue.getAsJsonArray("types")) {
            if (t.getAsJsonObject().get("name").getAsString().equals(typeName)) type = t.getAsJsonObject().get("id").getAsInt();
        }
        List<String> out = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("type").getAsInt() == type && (year == null || v.get("year").getAsString().equals(year))) out.add(v.get("title").getAsString());
        }
        return out;
    }

    @Test
    public void classifyFiltersByTypeAndYearAndOpensAVideo() throws Exception {
        steps("tap 剧集", "wait 3000", "tap ll_classify", "wait 4000", "tap 综艺", "wait 3000");
        until(() -> !shownTitles().isEmpty() && titlesOf("综艺", null).containsAll(shownTitles()));
        List<String> shown = shownTitles();
        assertFalse(driver.screen().toString(), shown.isEmpty());
        assertTrue(shown.toString(), titlesOf("综艺", null).containsAll(shown));

        steps("tap 2018", "wait 3000");
        until(() -> shownTitles().size() == titlesOf("综艺", "2018").size() && titlesOf("综艺", "2018").containsAll(shownTitles()));
        shown = shownTitles();
        assertEquals(driver.screen().toString(), titlesOf("综艺", "2018").size(), shown.size());
        assertTrue(shown.toString(), titlesOf("综艺", "2018").containsAll(shown));

        steps("tap ll_item", "wait 3000");
        assertEquals(report.toString(StandardCharsets.UTF_8), PlayActivity.class, driver.current().getClass());
    }

    @Test
    public void homeNoticeShowsTheServersBulletin() throws Exception {
        JsonObject config = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data/config.json"))).getAsJsonObject();
        until(() -> shows("tv_notice\t" + config.getAsJsonObject("bulletin").get("content").getAsString()));
        assertTrue(driver.screen().toString(), shows("tv_notice\t" + config.getAsJsonObject("bulletin").get("content").getAsString()));
    }

    /** The catalogue's videos other than live ones, in the server's order [by] (score, hits, or time: the newest year first). */
    private static List<String> ordered(String by) throws IOException {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : catalogue().getAsJsonArray("videos")) if (!e.getAsJsonObject().has("channels")) all.add(e.getAsJsonObject());
        all.sort(by.equals("score") ? Comparator.comparingDouble((JsonObject v) -> -v.get("score").getAsDouble())
                : by.equals("hits") ? Comparator.comparingInt((JsonObject v) -> -v.get("hits").getAsInt())
                : Comparator.comparingInt((JsonObject v) -> -v.get("year").getAsInt()).thenComparingInt(v -> -v.get("id").getAsInt()));
        List<String> titles = new ArrayList<>();
        for (JsonObject v : all) titles.add(v.get("title").getAsString());
        return titles;
    }

    /** Whether 推荐's next pages by type show: all videos by hits from the 7th, six a page, three a row. */
    private boolean nextHomePagesShown() throws IOException {
        List<String> byHits = ordered("hits"), shown = new ArrayList<>();
        for (String line : driver.screen()) if (line.startsWith("-\t") && byHits.contains(line.substring(2))) shown.add(line.substring(2));
        boolean more = false;
        for (int i = 0, at; i + 3 <= shown.size(); i++) {
            more |= (at = byHits.indexOf(shown.get(i))) >= 6 && shown.subList(i, i + 3).equals(byHits.subList(at, Math.min(at + 3, byHits.size())));
        }
        return more;
    }

    @Test
    public void homeTabsSectionsAndTheLastWatchedBar() throws Exception {
        for (JsonElement tab : catalogue().getAsJsonArray("home")) {
            if (tab.getAsJsonObject().has("is_show")) continue; // 0: not a home tab
            assertTrue(driver.screen().toString(), shows("-\t" + tab.getAsJsonObject().get("name").getAsString()));
        }
        // the server's last 推荐 section: its six best scored videos
        String best = ordered("score").get(0);
        JobRuns.swipeUntil(driver, 20, "swipe 30", () -> shows("-\t猜你喜欢") && shows("-\t" + best));
        assertTrue(driver.screen().toString(), shows("-\t猜你喜欢") && shows("-\t" + ordered("score").get(0)));
        // swiped on: 推荐's next pages by type
        JobRuns.swipeUntil(driver, 10, "swipe", this::nextHomePagesShown);
        assertTrue(driver.screen().toString(), nextHomePagesShown());

        steps("tap 电影", "wait 3000");
        JobRuns.swipeUntil(driver, 10, "swipe 30", () -> shows("-\tHidden Meadow"));
        steps("tap Hidden Meadow", "wait 3000");
        assertEquals(report.toString(StandardCharsets.UTF_8), PlayActivity.class, driver.current().getClass());
        steps("back", "wait 2000", "back", "wait 1000", "tap 退出", "wait 1000", "launch", "wait 5000");
        until(() -> driver.screen().stream().anyMatch(l -> l.startsWith("tv_record\t") && l.contains("Hidden Meadow")));
        assertTrue(driver.screen().toString(), driver.screen().stream().anyMatch(l -> l.startsWith("tv_record\t") && l.contains("Hidden Meadow")));
        steps("tap ll_real", "wait 3000");
        assertEquals("Hidden Meadow", driver.current().getIntent().getStringExtra("title"));
    }

    @Test
    public void liveChannelsByTabOpenTheirChannel() throws Exception {
        steps("tap ll_live", "wait 4000");
        assertEquals(LiveActivity.class, driver.current().getClass());
        until(() -> shows("tv_title\tChannel 5"));
        for (JsonElement e : catalogue().getAsJsonArray("videos")) {
            if (e.getAsJsonObject().has("channels")) assertTrue(driver.screen().toString(), shows("-\t" + e.getAsJsonObject().get("title").getAsString()));
        }
        assertTrue(driver.screen().toString(), shows("tv_title\tChannel 5"));
        steps("tap Live Sports", "wait 2000");
        until(() -> shows("tv_title\tSports 1") && !shows("tv_title\tChannel 1"));
        assertTrue(driver.screen().toString(), shows("tv_title\tSports 1") && !shows("tv_title\tChannel 1"));
        steps("tap Sports 2", "wait 3000");
        assertEquals(report.toString(StandardCharsets.UTF_8), PlayActivity.class, driver.current().getClass());
        assertEquals("901", driver.current().getIntent().getStringExtra("videoId"));
        assertEquals(1, driver.current().getIntent().getIntExtra("seriesPos", -1));
        // one line: the full-screen bar's 换源 (the bar comes in while its tip is on) says there is no other
        VideoPrefs.PlayerConfig.setChangeSourceTip(true);
        steps("wait 2000", "tap video_view", "wait 300", "tap fullscreen", "wait 1000");
        for (int tries = 0; tries < 3 && !JobRuns.showsId(driver, "tv_change"); tries++) steps("tap video_view", "wait 1000");
        steps("tap tv_change", "wait 300");
        assertEquals("暂无其他播放源", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void classifyLoadsItsNextPagesOnSwiping() throws Exception {
        steps("tap 剧集", "wait 3000", "tap ll_classify", "wait 4000");
        String newest = ordered("time").get(0);
        until(() -> shows("tv_title\t" + newest));
        assertTrue(driver.screen().toString(), shows("tv_title\t" + newest));
        // pages 2 and 3 (twelve a page): the last of each
        JobRuns.swipeUntil(driver, 20, "swipe 30", () -> shows("tv_title\t" + ordered("time").get(23)) && shows("tv_title\t" + ordered("time").get(35)));
        assertTrue(driver.screen().toString(), shows("tv_title\t" + ordered("time").get(23)) && shows("tv_title\t" + ordered("time").get(35)));
    }

    @Test
    public void noticePageAndDisclaimerFromMine() throws Exception {
        JsonObject config = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data/config.json"))).getAsJsonObject();
        steps("tap menu_mine", "wait 2000");
        // the grid's second row is below the screen's edge (lower still with a play record from another test)
        for (int i = 0; i < 3 && !shows("-\t消息公告"); i++) steps("swipe", "wait 1000");
        assertTrue(driver.screen().toString(), shows("-\t消息公告"));
        steps("tap 消息公告", "wait 2000");
        assertEquals(NoticeActivity.class, driver.current().getClass());
        until(() -> shows("tv_content\t" + config.getAsJsonObject("notice").get("content").getAsString()));
        assertTrue(driver.screen().toString(), shows("tv_content\t" + config.getAsJsonObject("notice").get("content").getAsString()));
        steps("back", "wait 1000", "tap iv_setting", "wait 3000", "tap ll_disclaimer", "wait 2000");
        assertEquals(PrivacyActivity.class, driver.current().getClass());
        assertEquals("PRIVACY", driver.current().getIntent().getStringExtra("type"));
    }
}
