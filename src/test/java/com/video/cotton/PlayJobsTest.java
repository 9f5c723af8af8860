package com.video.cotton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.core.video.help.VideoPrefs;
import com.core.video.videoplayer.player.BaseVideoView;
import com.core.video.videoplayer.player.VideoView;
import com.video.cotton.bean.DBVideoData;
import com.video.cotton.bean.Userinfo;
import com.video.cotton.bean.WatchVideoData;
import com.video.cotton.model.AppConfig;
import com.video.cotton.bean.DBCollectData;
import com.video.cotton.model.ObjectBoxRepository;
import com.video.cotton.ui.DetailsViewModel;
import com.video.cotton.ui.LoginViewModel;
import com.video.cotton.ui.PlayActivity;
import com.video.cotton.ui.SplashHotActivity;
import com.core.video.help.DanmuFiles;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.xmlpull.v1.XmlPullParser;
import standin.renderer.Renderer;
import standin.server.StandInServer;
import start.Driver;
import start.StartScript;

/** Jobs from the start (tools/scripts/details.txt ...): a video from the home list in PlayActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartScript.SCREEN)
public class PlayJobsTest {
    /**
     * Expected on the home list and in catalogue.json. video() reads its id and episode count from
     * there, so the tests follow the data.
     */
    private static final String TITLE = "Last Orchard";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private StandInServer server;
    private Driver driver;
    private final ByteArrayOutputStream report = new ByteArrayOutputStream();

    /**
     * open() is not called here, so a test can change preferences before the app starts.
     */
    @Before
    public void start() throws Exception {
        Path project = Paths.get("").toAbsolutePath();
        // the users alice/secret1 and bob/secret2 (tools/scripts/run.sh seeds the same state)
        Files.copy(Paths.get("tools/scripts/accounts-state.json"), state(), StandardCopyOption.REPLACE_EXISTING);
        AppConfig.INSTANCE.setUserinfo(new Userinfo()); // the stored user outlives one test
        // so do the stored play records of earlier tests in this JVM: a fresh device has none
        for (DBVideoData old : ObjectBoxRepository.INSTANCE.listRecordedVideos()) ObjectBoxRepository.INSTANCE.removeVideo(old);
        // The accounts file was copied onto the server's state path first, replacing any earlier
        // copy, so each test begins from the seeded users.
        server = JobRuns.startServer(project, state());
        // With autoflush on, failure messages taken mid-test hold every step printed so far.
        driver = new Driver(new PrintStream(report, true, StandardCharsets.UTF_8));
    }

    @After
    public void stop() throws IOException {
        // Screens close before the server stops; server stays null when the start failed.
        JobRuns.close(driver);
        if (server != null) server.close();
    }

    /** From the launcher to the video's PlayActivity (the privacy popup shows only while not yet agreed in this JVM). */
    private DetailsViewModel open() throws Exception {
        JobRuns.launch(driver);
        until(() -> driver.screen().contains("tv_title\t" + TITLE)); // the home list comes from the server
        assertTrue(driver.current() + " " + driver.screen(), driver.screen().contains("tv_title\t" + TITLE));
        driver.step("tap " + TITLE);
        driver.step("wait 6000");
        // Six seconds after the tap the play screen must be current; otherwise the report shows
        // where the run went.
        assertEquals(report.toString(StandardCharsets.UTF_8), PlayActivity.class, driver.current().getClass());
        // The provider scoped to the activity returns that activity's own DetailsViewModel, so the
        // test sees the same play URL and episode the screen uses.
        return new ViewModelProvider((AppCompatActivity) driver.current()).get(DetailsViewModel.class);
    }

    private Path state() {
        return temp.getRoot().toPath().resolve("state.json");
    }

    private void until(JobRuns.Check check) throws IOException {
        JobRuns.until(driver, check);
    }

    /** The URL the play screen's model plays, or "" while it has none. */
    private static String playing(DetailsViewModel model) {
        // Returning "" instead of null lets waits such as playing(model).endsWith("&e=2") poll
        // before any URL has been posted.
        return model.getPlayUrl().getValue() == null ? "" : model.getPlayUrl().getValue().getUrl();
    }

    private JsonObject serverState() throws IOException {
        // Parsed afresh on each call, so polls see the server's latest write. Callers check that
        // the file exists first where it may not yet.
        return JsonParser.parseString(Files.readString(state())).getAsJsonObject();
    }

    /** Logs alice in through the login form's ViewModel (the comment and 催更 jobs run logged in). */
    private void loginAlice() throws Exception {
        // The ViewModel runs without its screen: the account and password go in as LiveData
        // values, then login() posts the result.
        LoginViewModel login = new LoginViewModel();
        login.getAccount().setValue("alice");
        login.getPassword().setValue("secret1");
        login.login();
        // Up to ten half-second steps, 5 s of app time. A result still null by then fails the
        // assert as null, not true.
        for (int waited = 0; waited < 10 && login.getLoginResult().getValue() == null; waited++) driver.step("wait 500");
        assertEquals(true, login.getLoginResult().getValue());
    }

    private void steps(String... steps) throws IOException {
        for (String step : steps) driver.step(step);
    }

    private void fullScreen() throws Exception {
        // The first tap brings up the player's controls, so the fullscreen button is on screen.
        driver.step("tap video_view");
        driver.step("wait 300");
        driver.step("tap fullscreen");
        driver.step("wait 1000");
    }

    private static JsonObject video(String title) throws IOException {
        JsonObject catalogue = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data/catalogue.json")))
                .getAsJsonObject();
        for (JsonElement v : catalogue.getAsJsonArray("videos")) {
            if (v.getAsJsonObject().get("title").getAsString().equals(title)) return v.getAsJsonObject();
        }
        throw new AssertionError(title);
    }

    @Test
    public void detailsShowTheTitleAndEpisodesAndTheSecondEpisodePlays() throws Exception {
        JsonObject video = video(TITLE);
        DetailsViewModel model = open();
        until(() -> driver.screen().contains("-\t" + TITLE));
        assertTrue(driver.screen().toString(), driver.screen().contains("-\t" + TITLE));
        driver.step("swipe");
        driver.step("wait 1000");
        until(() -> driver.screen().contains("-\t1"));
        List<String> screen = driver.screen();
        // Checks episodes up to three, or fewer when the video has fewer: with 2 episodes, only 1
        // and 2 are looked for.
        for (int e = 1; e <= Math.min(3, video.get("episodes").getAsInt()); e++) {
            assertTrue(screen.toString(), screen.contains("-\t" + e));
        }
        driver.step("tap 2");
        driver.step("wait 3000");
        until(() -> playing(model).endsWith("&e=2"));
        // Series indices are zero-based, so the episode labelled 2 is index 1.
        assertEquals(1, model.getVideoData().getSeriesIndex());
        String url = model.getPlayUrl().getValue().getUrl();
        // The expected URL joins the catalogue id and the episode: for id 7 it ends
        // /media/sample.mp4?v=7&e=2.
        assertTrue(url, url.endsWith("/media/sample.mp4?v=" + video.get("id").getAsInt() + "&e=2"));
    }

    @Test
    public void backAfterTwelveSecondsAwayTheHotSplashShowsThenClosesOnThePlayScreen() throws Exception {
        open();
        // The play screen's instance is kept to compare identity after the splash closes.
        android.app.Activity play = driver.current();
        driver.step("background 12000"); // App: more than 10 s with no activity started
        assertEquals(report.toString(StandardCharsets.UTF_8), SplashHotActivity.class, driver.current().getClass());
        driver.step("wait 1000");
        // The same activity object, not a new play screen, is current again once the splash is
        // gone.
        assertEquals(play, driver.current());
    }

    @Test
    public void withTheSkipSwitchOnAnEpisodeStartsAtTheIntrosLength() throws Exception {
        // The intro length is in milliseconds, as the position checks below read it: 10_000 is 10
        // s.
        VideoPrefs.PlayerConfig.setSkipPt(true); // SkipPtPopup's switch and intro
        VideoPrefs.PlayerConfig.setSeekPTou(10_000);
        try {
            open(); // 6 s after the tap
            until(() -> ((VideoView) driver.current().findViewById(R.id.video_view)).getCurrentPosition() >= 10_000);
            long at = ((VideoView) driver.current().findViewById(R.id.video_view)).getCurrentPosition();
            // The lower bound shows the skip took effect; the upper bound limits how far playback
            // may have run past it.
            assertTrue(String.valueOf(at), at >= 10_000 && at < 20_000);
        } finally { // the stored settings outlive the test
            VideoPrefs.PlayerConfig.setSkipPt(false);
            VideoPrefs.PlayerConfig.setSeekPTou(0);
        }
    }

    @Test
    public void collectSavesTheVideoLocallyAndUncollectRemovesIt() throws Exception {
        String id = video(TITLE).get("id").getAsString();
        open();
        // With no user logged in, the collect is kept in the local store, found by the video's
        // catalogue id.
        driver.step("tap ll_collect");
        driver.step("wait 1000");
        DBCollectData saved = ObjectBoxRepository.INSTANCE.findCollectByVideoId(id);
        assertNotNull(report.toString(StandardCharsets.UTF_8), saved);
        assertEquals(TITLE, saved.getTitle());
        // A second tap on the same button undoes the collect.
        driver.step("tap ll_collect");
        driver.step("wait 1000");
        assertNull(ObjectBoxRepository.INSTANCE.findCollectByVideoId(id));
    }

    @Test
    public void changingToTheSecondSourcePlaysItThroughTheServersM3u8Api() throws Exception {
        DetailsViewModel model = open();
        // ll_change opens the source list; picking Line B switches the playing source.
        driver.step("tap ll_change");
        driver.step("wait 1000");
        driver.step("tap Line B");
        driver.step("wait 5000");
        until(() -> driver.screen().contains("tv_source_name\tLine B") && playing(model).contains("/api/m3u8?data="));
        assertTrue(driver.screen().toString(), driver.screen().contains("tv_source_name\tLine B"));
        String url = model.getPlayUrl().getValue().getUrl();
        assertTrue(url, url.contains("/api/m3u8?data="));
    }

    @Test
    public void aCommentLoggedInIsStoredByTheServerAndTheListShowsItsNotice() throws Exception {
        open();
        // alice logs in after the play screen has opened, so the comment is sent as her.
        loginAlice();
        driver.step("tap ll_comment");
        driver.step("wait 1000");
        driver.step("type edit_comment Lovely orchard");
        driver.step("tap tv_send");
        driver.step("wait 3000");
        // The state file may not exist before the server's first write, hence the exists check
        // ahead of parsing.
        until(() -> Files.exists(state()) && serverState().getAsJsonArray("comments").size() > 0);
        JsonObject comment = serverState().getAsJsonArray("comments").get(0).getAsJsonObject();
        assertEquals("Lovely orchard", comment.get("content").getAsString());
        assertEquals(video(TITLE).get("id").getAsString(), comment.get("video").getAsString());
        driver.step("swipe");
        driver.step("wait 1000");
        String notice = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data/config.json")))
                .getAsJsonObject().get("vod_detail_notice").getAsString();
        until(() -> driver.screen().contains("-\t" + notice));
        assertTrue(driver.screen().toString(), driver.screen().contains("-\t" + notice));
    }

    @Test
    public void thePlayRecordIsSavedLocallyAndPostedWhenLoggedIn() throws Exception {
        String id = video(TITLE).get("id").getAsString();
        open();
        loginAlice();
        // Three seconds of playback before back, so the record holds a play time above zero.
        driver.step("wait 3000");
        driver.step("back");
        driver.step("wait 2000");
        // Integer.valueOf(1).equals stays false instead of throwing while the record's type is
        // still null.
        until(() -> ObjectBoxRepository.INSTANCE.findRecordedVideo(id) != null
                && Integer.valueOf(1).equals(ObjectBoxRepository.INSTANCE.findRecordedVideo(id).getType()) && recordPosted(id));
        DBVideoData record = ObjectBoxRepository.INSTANCE.findRecordedVideo(id);
        assertNotNull(record);
        assertTrue(record.toString(), record.getPlayTime() > 0);
        assertEquals(Integer.valueOf(1), record.getType()); // 1: uploaded
        assertTrue(recordPosted(id));
    }

    /** Whether the server holds a play record of the video for alice (user 1). */
    private boolean recordPosted(String id) throws IOException {
        boolean posted = false;
        // A missing state file, or no array under user key "1", counts as no records, so the poll
        // returns false.
        JsonArray records = Files.exists(state()) ? serverState().getAsJsonObject("records").getAsJsonArray("1") : null;
        for (JsonElement r : records == null ? new JsonArray() : records) {
            // |= keeps scanning after a match; any record carrying the video's id makes the result
            // true.
            posted |= r.getAsJsonObject().get("vod_id").getAsString().equals(id);
        }
        return posted;
    }

    @Test
    public void theDanmakuSettingsInFullScreenAreStored() throws Exception {
        open();
        // The scrolling-danmaku setting is read first, so the tap is checked as a toggle whichever
        // way earlier tests left it.
        boolean scrolling = VideoPrefs.DanmuConfig.INSTANCE.getRightDanmu();
        fullScreen();
        driver.step("tap tv_close"); // the change-source panel lies over the bar
        driver.step("wait 1000");
        driver.step("tap iv_dm_setting");
        driver.step("wait 500");
        driver.step("tap mobile_danmu_iv");
        driver.step("tap number_no_limit_tv");
        assertEquals(!scrolling, VideoPrefs.DanmuConfig.INSTANCE.getRightDanmu());
        // number_no_limit_tv stores 0 as the maximum count.
        assertEquals(0, VideoPrefs.DanmuConfig.INSTANCE.getMaxNum());
    }

    @Test
    public void fullScreenAndTheSpeedPopupSetThePlayer() throws Exception {
        VideoPrefs.PlayerConfig.setChangeSourceTip(true); // as on a fresh install
        DetailsViewModel model = open();
        fullScreen();
        assertTrue(driver.screen().toString(), driver.screen().contains("tv_no_tip\t不再提示")); // the change-source bar came in
        VideoView player = driver.current().findViewById(R.id.video_view);
        assertTrue(player.isFullScreen());
        driver.step("tap sel_speed");
        driver.step("wait 500");
        driver.step("tap 1.5");
        // The chosen speed reaches the player and is also stored as a preference.
        assertEquals(1.5f, player.getSpeed(), 0.001f);
        assertEquals(1.5f, VideoPrefs.PlayerConfig.getPlayerSpeed(), 0.001f);
        // 选集: the episodes drawer, whose 3 plays episode 3
        steps("tap select_works", "wait 1000", "tap 3");
        until(() -> playing(model).endsWith("&e=3"));
        assertTrue(playing(model), playing(model).endsWith("&e=3"));
        // the bar's 换源 (shown with the controls): the lines; 不再提示 hides the bar
        for (int tries = 0; tries < 3 && !JobRuns.showsId(driver, "tv_change"); tries++) steps("tap video_view", "wait 1000");
        steps("tap tv_change", "wait 1000");
        assertTrue(driver.screen().toString(), driver.screen().contains("-\tLine B"));
        // back closes the lines list; tv_no_tip then turns the tip off, checked through the stored
        // preference below.
        steps("back", "wait 500", "tap tv_no_tip", "wait 1000");
        for (int tries = 0; tries < 3 && !JobRuns.showsId(driver, "select_works"); tries++) steps("tap video_view", "wait 1000");
        assertTrue(driver.screen().contains("select_works\t选集") && !driver.screen().contains("tv_no_tip\t不再提示"));
        assertTrue(!VideoPrefs.PlayerConfig.getChangeSourceTip());
        driver.step("back");
        // Back first leaves full screen and stays on the play screen.
        assertTrue(!player.isFullScreen() && driver.current() instanceof PlayActivity);
        // another video's full screen brings no bar; About's switch turns the tip on again, and full screen brings it
        steps("back", "wait 1000", "swipe", "wait 1000", "tap Distant Orchard", "wait 6000");
        fullScreen();
        assertTrue(driver.screen().contains("select_works\t选集") && !driver.screen().contains("tv_no_tip\t不再提示"));
        steps("back", "wait 1000", "back", "wait 1000", "tap menu_mine", "wait 1000", "tap iv_setting", "wait 3000");
        steps("tap switch_change_source", "back", "wait 1000", "tap menu_home", "wait 1000", "tap Distant Orchard", "wait 6000");
        fullScreen();
        assertTrue(driver.screen().toString(), driver.screen().contains("tv_no_tip\t不再提示"));
    }

    @Test
    public void theSmallWindowPutsThePlayScreenInPictureInPicture() throws Exception {
        open();
        fullScreen();
        driver.step("tap small_video");
        // small_video puts the play activity itself into picture-in-picture; no other screen
        // opens.
        assertTrue(driver.current() instanceof PlayActivity && driver.current().isInPictureInPictureMode());
    }

    @Test
    public void secondsPlayedLoggedInEarnTheWatchRewardAtTheNextStartLoggedOutNoneCount() throws Exception {
        // A fresh WatchVideoData sets the counted seconds back to zero.
        AppConfig.INSTANCE.setWatchVideoData(new WatchVideoData());
        open();
        driver.step("wait 5000");
        // Five seconds played while logged out leave the count at zero.
        assertEquals(0L, AppConfig.INSTANCE.getWatchVideoData().getTime());
        loginAlice();
        driver.step("wait 33000");
        // Seconds count only while logged in: 33 s of play must take the count past 30.
        assertTrue(AppConfig.INSTANCE.getWatchVideoData().getTime() > 30);
        // the title bar: config.json's watch reward and the progress toward its watch time
        View points = driver.current().findViewById(com.core.video.R.id.ll_points_container);
        TextView reward = points.findViewById(com.core.video.R.id.tv_points);
        assertTrue(points.getVisibility() == View.VISIBLE && reward.getText().toString().equals("10"));
        JobRuns.close(driver); // the app launched again: MainActivity uploads the watch time
        JobRuns.launch(driver);
        // The upload on relaunch must add exactly one ledger entry for this video.
        until(() -> watchRewards() == 1);
        assertEquals(1, watchRewards());
    }

    /** The server's watch rewards for this video (alice's ledger holds some of other videos). */
    private int watchRewards() throws IOException {
        // Counts the entries from watchvideo whose remark is this video's id; rewards for other
        // videos in the seeded ledger are ignored.
        int n = 0;
        for (JsonElement l : serverState().getAsJsonArray("ledger")) {
            JsonObject entry = l.getAsJsonObject();
            if (entry.get("from").getAsString().equals("watchvideo") && entry.get("remark").getAsString().equals(video(TITLE).get("id").getAsString())) n++;
        }
        return n;
    }

    @Test
    public void castingTheCastViewsNextCastsTheNextEpisodeAndCloseStopsTheTvAndThePhonePlays() throws Exception {
        Renderer tv = Renderer.start(0, "Test TV");
        System.setProperty("cling.devices", tv.getLocation());
        try {
            DetailsViewModel model = open();
            // The controls' small_tp opens the device list; tapping Test TV casts the current
            // episode.
            steps("tap video_view", "wait 500", "tap small_tp", "wait 3000", "tap Test TV");
            until(() -> "PLAYING".equals(tv.getTransportState()));
            driver.step("tap cast_full_next");
            // Next on the cast view moves both the TV and the phone's model to episode 2.
            until(() -> tv.getUri().endsWith("&e=2") && "PLAYING".equals(tv.getTransportState()));
            assertTrue(tv.state(), tv.getUri().endsWith("&e=2") && playing(model).endsWith("&e=2"));
            driver.step("tap cast_close");
            VideoView player = driver.current().findViewById(R.id.video_view);
            until(() -> "STOPPED".equals(tv.getTransportState()) && player.isPlaying());
            // Closing the cast stops the TV, resumes the phone's player and clears
            // BaseVideoView.isCasting, a static flag shared in the JVM.
            assertTrue(tv.state(), "STOPPED".equals(tv.getTransportState()) && player.isPlaying() && !BaseVideoView.isCasting);
        } finally {
            tv.close();
            System.clearProperty("cling.devices");
        }
    }

    /** The video's line C (its episodes go through the config's parsers), then its episode 2, which Parser 1 fails. */
    private DetailsViewModel episodeTwoOfLineC() throws Exception {
        DetailsViewModel model = open();
        // The steps run in order with their waits: the source list, Line C, a swipe to the
        // episodes, then episode 2.
        for (String step : new String[] {"tap ll_change", "wait 1000", "tap Line C", "wait 3000", "swipe", "wait 500", "tap 2", "wait 4000"}) {
            driver.step(step);
        }
        return model;
    }

    @Test
    public void anEpisodeTheFirstParserCannotParsePlaysThroughTheNext() throws Exception {
        VideoPrefs.PlayerConfig.setChangeSourceTip(false); // About's switch: change parser without asking
        DetailsViewModel model = episodeTwoOfLineC();
        until(() -> playing(model).contains("/media/hls/"));
        // parseIndex is zero-based, so 1 is the second parser.
        assertEquals(1, model.getDetail().getParseIndex()); // Parser 2 (config.json: Parser 1 fails there)
        String url = model.getPlayUrl().getValue().getUrl();
        // The second parser hands back an HLS playlist for the same video and episode.
        assertTrue(url, url.endsWith("/media/hls/index.m3u8?v=" + video(TITLE).get("id").getAsInt() + "&e=2"));
    }

    @Test
    public void shareOpensThePopupWithTheVideosText() throws Exception {
        open();
        // the share button sits between a swipe's stops: the list is moved a little, then a finger taps it
        ((androidx.recyclerview.widget.RecyclerView) driver.current().findViewById(R.id.player_recycler)).scrollBy(0, 300);
        // the popup's text (what its tiles hand to the share intent): title, app name and share URL
        String text = shared();
        // The share text names the video between 《》 title marks.
        assertTrue(text, text.contains("《" + TITLE + "》"));
    }

    /** Taps the share button; what the share popup's tiles hand on (its content). */
    private String shared() throws Exception {
        driver.step("tap ll_share");
        driver.step("wait 2000");
        // The popup sits in the activity's window and is found by its wx tile.
        until(() -> driver.current().getWindow().getDecorView().findViewById(com.core.engine.R.id.ll_wx) != null);
        View wx = driver.current().getWindow().getDecorView().findViewById(com.core.engine.R.id.ll_wx);
        assertNotNull(report.toString(StandardCharsets.UTF_8), wx);
        View popup = wx;
        while (!(popup instanceof com.core.engine.weight.SharePopup)) popup = (View) popup.getParent();
        // From the tile, the loop climbs to the enclosing SharePopup; its private content field,
        // the text the tiles pass on, is then read by reflection.
        java.lang.reflect.Field content = com.core.engine.weight.SharePopup.class.getDeclaredField("content");
        content.setAccessible(true);
        return (String) content.get(popup);
    }

    @Test
    public void sharedAsPosterLoggedInThePopupHoldsTheServersPictureOfTheVideo() throws Exception {
        open();
        loginAlice();
        com.video.cotton.bean.WatchVideoData config = AppConfig.INSTANCE.getWatchVideoData();
        String type = config.getShareType();
        config.setShareType("poster"); // the config's share type (run-ads.sh SHARE_TYPE=poster)
        AppConfig.INSTANCE.setWatchVideoData(config);
        try {
            ((androidx.recyclerview.widget.RecyclerView) driver.current().findViewById(R.id.player_recycler)).scrollBy(0, 300);
            String poster = shared();
            // A poster is a server image URL, /img/share/<id>-<word characters>.png:
            // /img/share/7-ab12.png for id 7.
            assertTrue(poster, poster.matches("http.*/img/share/" + video(TITLE).get("id").getAsString() + "-\\w+\\.png"));
        } finally { // the stored config outlives the test
            config.setShareType(type);
            AppConfig.INSTANCE.setWatchVideoData(config);
        }
    }

    @Test
    public void cuiLoggedInIsStoredByTheServerAsFeedback() throws Exception {
        open();
        loginAlice();
        driver.step("tap tv_cui");
        driver.step("wait 3000");
        // Polls the whole state's text for the _催更新 suffix, since the message can arrive after the
        // tap's wait.
        until(() -> Files.exists(state()) && serverState().toString().contains("_催更新"));
        JsonArray messages = serverState().getAsJsonArray("messages"); // the seeded ones first
        // The last message is the newest one, after the seeded messages.
        String stored = messages.get(messages.size() - 1).getAsJsonObject().get("content").getAsString();
        // Stored as the title, a dash, then text ending in _催更新.
        assertTrue(stored, stored.startsWith(TITLE + "-") && stored.endsWith("_催更新"));
    }

    @Test
    public void aCuiTheServerRefusesLeavesNoDialogOnThePlayScreen() throws Exception {
        open(); // logged out: the server refuses it and the login screen opens
        steps("tap tv_cui", "wait 3000", "back", "wait 1000");
        assertEquals(report.toString(StandardCharsets.UTF_8), PlayActivity.class, driver.current().getClass());
        // The latest dialog Robolectric recorded must exist but no longer be showing once back
        // returned to the play screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertFalse(dialog.isShowing());
    }

    private boolean collectedOnTheServer(String id) throws IOException {
        boolean found = false;
        // The same scan as in recordPosted, over alice's collects; a missing file or key counts as
        // not collected.
        JsonArray collects = Files.exists(state()) ? serverState().getAsJsonObject("collects").getAsJsonArray("1") : null;
        for (JsonElement c : collects == null ? new JsonArray() : collects) {
            found |= c.getAsJsonObject().get("vod_id").getAsString().equals(id);
        }
        return found;
    }

    @Test
    public void collectLoggedInIsStoredOnTheServerAndUncollectDeletesIt() throws Exception {
        String id = video(TITLE).get("id").getAsString();
        open();
        loginAlice();
        driver.step("tap ll_collect");
        driver.step("wait 2000");
        until(() -> collectedOnTheServer(id));
        assertTrue(collectedOnTheServer(id));
        driver.step("tap ll_collect");
        driver.step("wait 2000");
        // Uncollecting deletes the server copy; the poll waits for it to disappear.
        until(() -> !collectedOnTheServer(id));
        assertTrue(!collectedOnTheServer(id));
    }

    /** The screen's lines as one text (the danmaku view's line: what it draws, "a | b"). */
    private String screen() {
        return String.join("\n", driver.screen());
    }

    @Test
    public void theServersDanmakuShowAtTheirTimesOnTwoVideos() throws Exception {
        // The show switch and scrolling danmaku are both turned on, so the scheduled lines appear
        // on the danmaku view's screen line.
        VideoPrefs.PlayerConfig.setShowDm(true);
        VideoPrefs.DanmuConfig.INSTANCE.setRightDanmu(true);
        open(); // stubs/server/data/catalogue.json "danmaku": at 2 s, 5 s, 9 s ... of the first episode
        until(() -> screen().contains("First! | The orchard at dawn"));
        // Lovely music, further along the timeline, is absent at the first check and shows after
        // four more seconds.
        assertTrue(screen(), screen().contains("First! | The orchard at dawn") && !screen().contains("Lovely music"));
        driver.step("wait 4000");
        assertTrue(screen(), screen().contains("Lovely music"));
        driver.step("back");
        driver.step("wait 2000");
        // Back, a swipe, and the second video, which loads its own danmaku.
        driver.step("swipe");
        driver.step("wait 1000");
        driver.step("tap Distant Orchard");
        driver.step("wait 6000");
        until(() -> screen().contains("The station again"));
        assertTrue(screen(), screen().contains("The station again"));
    }

    @Test
    public void aSentDanmakuShowsAndIsStoredByTheServerAnEmptyOneIsRefused() throws Exception {
        VideoPrefs.PlayerConfig.setShowDm(true);
        open();
        driver.step("tap tv_dm");
        driver.step("wait 500");
        driver.step("tap OK"); // nothing typed: the server refuses it
        driver.step("wait 1000");
        // Either no danmaku object or an empty one means nothing was stored.
        assertTrue(!serverState().has("danmaku") || serverState().getAsJsonObject("danmaku").size() == 0);
        ((androidx.recyclerview.widget.RecyclerView) driver.current().findViewById(R.id.player_recycler)).scrollToPosition(0);
        driver.step("wait 300"); // the popup's field gave its focus back to a row below: back to the top
        driver.step("tap tv_dm");
        driver.step("wait 500");
        driver.step("type edit Crisp");
        driver.step("tap OK");
        driver.step("wait 1000");
        // The sent text shows on the danmaku view right away.
        assertTrue(screen(), screen().contains("Crisp"));
        // kept under the episode's player id, which the list is asked for
        JsonArray kept = serverState().getAsJsonObject("danmaku")
                .getAsJsonArray(com.core.engine.support.CryptoUtils.md5Short(video(TITLE).get("id").getAsString() + "1"));
        // The first danmaku under that key is the one just sent.
        assertEquals("Crisp", kept.get(0).getAsJsonObject().get("text").getAsString());
    }

    @Test
    public void aSentDanmakuWithMarkupKeepsTheLocalDanmakuFileWellFormed() throws Exception {
        VideoPrefs.PlayerConfig.setShowDm(true);
        open();
        driver.step("tap tv_dm");
        driver.step("wait 500");
        // Text with < and & checks how the text is written into the XML file.
        driver.step("type edit a<b&c");
        driver.step("tap OK");
        driver.step("wait 1000");
        // appended to the episode's "<player id>.xml", the file the danmaku view loads
        File file = DanmuFiles.INSTANCE.getDanmuFile(
                com.core.engine.support.CryptoUtils.md5Short(video(TITLE).get("id").getAsString() + "1") + ".xml");
        // Waits until the text is in the file, raw or as &lt;. The (?s) flag lets . cross line
        // breaks.
        until(() -> Files.readString(file.toPath()).matches("(?s).*>a(<|&lt;)b.*"));
        List<String> texts = danmuTexts(file);
        // The parser resolves entities, so a well-formed file gives back the original a<b&c.
        assertTrue(texts.toString(), texts.contains("a<b&c"));
    }

    /** The texts of a danmaku file's d elements, the file parsed to its end (a malformed one throws). */
    private static List<String> danmuTexts(File file) throws Exception {
        XmlPullParser parser = android.util.Xml.newPullParser();
        parser.setInput(new StringReader(Files.readString(file.toPath())));
        List<String> texts = new ArrayList<>();
        // Reads every event up to the end of the document, so a malformed file throws. nextText
        // takes each d element's text.
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && parser.getName().equals("d")) texts.add(parser.nextText());
        }
        return texts;
    }

    @Test
    public void chargingAgainAtAHigherLevelSweepsTheBatteryFromThatLevel() throws Exception {
        open(); // the player's title bar registers its battery receiver while attached
        // A template intent with scale 100; its copies add the levels, 40 and then 80.
        Intent level = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_SCALE, 100);
        driver.current().sendBroadcast(new Intent(level).putExtra(BatteryManager.EXTRA_LEVEL, 40));
        driver.current().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED)); // the charging fill sweeps 40..100
        // A charging status at 80 restarts the sweep from the new level.
        driver.current().sendBroadcast(new Intent(level).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)); // now 80..100
        driver.step("wait 500");
        Object title = ((com.core.video.videocontroller.StandardVideoController) ((VideoView) driver.current()
                .findViewById(R.id.video_view)).getVideoController()).getTitleView();
        // The receiver and its animator are private fields, read by reflection through field().
        ValueAnimator sweep = (ValueAnimator) field(field(title, "batteryReceiver"), "animator");
        // Fraction 0 gives the sweep's start value: 80 after the second broadcast, not 40.
        sweep.setCurrentFraction(0f);
        assertEquals(80f, (Float) sweep.getAnimatedValue(), 0.01f);
    }

    private static Object field(Object of, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's own class, so the field must be declared
        // there, not in a superclass.
        java.lang.reflect.Field f = of.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(of);
    }

    @Test
    public void theShowSwitchOffAndTheScrollTypeOffKeepDanmakuOffScreen() throws Exception {
        VideoPrefs.PlayerConfig.setShowDm(true);
        VideoPrefs.DanmuConfig.INSTANCE.setRightDanmu(true);
        open();
        driver.step("tap cb_dm"); // the details header's switch: off
        driver.step("wait 500");
        // With the switch off, no danmaku text shows and the send button reads 禁止发弹幕.
        assertTrue(screen(), !screen().contains("First!") && screen().contains("tv_dm\t禁止发弹幕"));
        assertTrue(!VideoPrefs.PlayerConfig.isShowDm());
        driver.step("tap cb_dm"); // on again
        fullScreen();
        driver.step("tap tv_close"); // the change-source panel lies over the bar
        driver.step("wait 1000");
        driver.step("tap iv_dm_setting");
        driver.step("wait 500");
        driver.step("tap mobile_danmu_iv"); // the scrolling ones off
        driver.step("wait 6000"); // 14 s scrolling, 15 s top
        assertTrue(screen(), screen().contains("Apples everywhere") && !screen().contains("Who planted"));
    }

    @Test
    public void withTheChangeSourceTipOnTheTipPopupAsksAndItsConfirmPlaysThroughTheNextParser() throws Exception {
        VideoPrefs.PlayerConfig.setChangeSourceTip(true);
        DetailsViewModel model = episodeTwoOfLineC();
        driver.step("tap btn_confirm"); // SourceTipPopup, shown on parseError
        driver.step("wait 4000");
        until(() -> playing(model).contains("/media/hls/"));
        // The confirm moves playback to the second parser, index 1.
        assertEquals(report.toString(StandardCharsets.UTF_8), 1, model.getDetail().getParseIndex());
        String url = model.getPlayUrl().getValue().getUrl();
        assertTrue(url, url.endsWith("/media/hls/index.m3u8?v=" + video(TITLE).get("id").getAsInt() + "&e=2"));
    }
}
