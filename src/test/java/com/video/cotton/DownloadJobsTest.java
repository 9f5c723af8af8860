package com.video.cotton;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import com.core.video.cache.HlsProxyServer;
import com.core.video.help.VideoPrefs;
import com.core.video.videoplayer.player.BaseVideoView;
import com.video.cotton.bean.DBDownVideo;
import com.video.cotton.model.ObjectBoxRepository;
import com.video.cotton.model.VideoDownloader;
import com.video.cotton.ui.DetailsViewModel;
import com.video.cotton.ui.DownActivity;
import com.video.cotton.ui.FullScreenActivity;
import com.video.cotton.ui.PlayActivity;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import standin.server.StandInServer;
import start.Driver;
import start.StartScript;

/**
 * Download jobs from the start (tools/scripts/download*.txt, run by MEDIA_RATE=6000 tools/scripts/run-ads.sh): the
 * server stand-in with the ads switched on (the ad never fills, so the reward gate before a download ends in
 * the code's failure branch, which opens the download popup) and media at 6000 bytes a second.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartScript.SCREEN)
public class DownloadJobsTest {
    private static final String TITLE = "Last Orchard";
    /**
     * Prefix of every task id ("129-0" for the first episode) and the video key passed to
     * findDownVideo.
     */
    private static final String ID = "129";
    /**
     * Relative to the working directory; the downloaded files are compared byte for byte with
     * these sources.
     */
    private static final Path MEDIA = Paths.get("stubs/server/data/media");

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private StandInServer server;
    private Driver driver;
    /**
     * Collects the driver's step log; log() passes it as the message of failed assertions.
     */
    private final ByteArrayOutputStream report = new ByteArrayOutputStream();

    @Before
    public void start() throws Exception {
        Path project = JobRuns.projectWith(temp.getRoot().toPath().resolve("project"), "\"all_ad_switch\": 1, \"media_rate\": 6000");
        // Retries port 8765 once a second, up to 60 times, before the IOException propagates.
        server = JobRuns.startServer(project, temp.getRoot().toPath().resolve("state.json"));
        // Cleared before the driver exists, so the launch sees no stored downloads.
        clearDownloads();
        driver = new Driver(new PrintStream(report, true, StandardCharsets.UTF_8));
    }

    @After
    public void stop() throws IOException {
        // Up to 30 one-second steps, so that clearDownloads below does not run while a task is
        // still writing files or store entries.
        for (int waited = 0; waited < 30 && VideoDownloader.INSTANCE.hasActiveTasks(); waited++) driver.step("wait 1000");
        JobRuns.close(driver);
        // Null when startServer threw in start().
        if (server != null) server.close();
        clearDownloads();
    }

    /**
     * A fresh device: no downloads stored, in memory or on disk (the app's objects, its store and its player
     * settings with their download directory, outlive a test in this JVM; later tests play from the server).
     */
    private static void clearDownloads() throws IOException {
        for (DBDownVideo old : ObjectBoxRepository.INSTANCE.listDownVideos()) ObjectBoxRepository.INSTANCE.removeDownVideo(old);
        VideoDownloader.INSTANCE.getAllTasks().clear();
        Path downloads = Paths.get(VideoPrefs.PlayerConfig.getDownPath());
        if (Files.exists(downloads)) {
            try (Stream<Path> files = Files.walk(downloads)) {
                // Reverse order visits a directory's files before the directory itself, so each
                // directory is empty when its turn comes; the boolean from delete is ignored.
                files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
            }
        }
    }

    /** Steps the driver may skip: the privacy popup and the ad tip show only the first time in this JVM. */
    private void tapIfShown(String id) throws IOException {
        // Screen lines read "id<TAB>text", and the tab stops an id from matching a longer id that
        // shares its prefix.
        if (driver.screen().stream().anyMatch(line -> line.startsWith(id + "\t"))) driver.step("tap " + id);
    }

    /** From the launcher to the video's PlayActivity, its Download, the ad tip's agree: the download popup. */
    private void openDownloadPopup() throws Exception {
        JobRuns.launch(driver);
        waitUntil(() -> driver.screen().contains("tv_title\t" + TITLE), 60);
        driver.step("tap " + TITLE);
        driver.step("wait 6000");
        assertEquals(log(), PlayActivity.class, driver.current().getClass());
        driver.step("swipe 15");
        driver.step("tap ll_download");
        driver.step("wait 500");
        // Either the ad tip's agree or the popup itself may come first, because the tip shows only
        // once per JVM.
        waitUntil(() -> driver.screen().stream().anyMatch(line -> line.startsWith("tv_agree\t") || line.startsWith("tv_look_down\t")), 60);
        tapIfShown("tv_agree");
        driver.step("wait 2000");
        // The popup is counted as open once this label appears.
        waitUntil(() -> driver.screen().contains("tv_look_down\t查看下载"), 60);
        assertTrue(log(), driver.screen().contains("tv_look_down\t查看下载"));
    }

    /**
     * Checks the condition once before each one-second step, for at most seconds steps; with
     * seconds = 20 that is up to 20 s of app time. It then asserts the condition once more, with
     * the driver log as the message.
     */
    private void waitUntil(BooleanSupplier done, int seconds) throws IOException {
        for (int waited = 0; waited < seconds && !done.getAsBoolean(); waited++) driver.step("wait 1000");
        assertTrue(log(), done.getAsBoolean());
    }

    /**
     * Returns the task with the matching id, or null when none exists yet. If the worker thread
     * changes the list mid-scan, the ConcurrentModificationException restarts the scan instead of
     * failing.
     */
    private static DBDownVideo task(int episode) {
        while (true) {
            try { // the downloader adds its tasks on a worker thread
                for (DBDownVideo t : VideoDownloader.INSTANCE.getAllTasks()) if (t.getTaskId().equals(ID + "-" + episode)) return t;
                return null;
            } catch (ConcurrentModificationException busy) {
                Thread.onSpinWait();
            }
        }
    }

    private static boolean done(int episode) {
        DBDownVideo task = task(episode);
        // Both checks are needed: state 7 is set before the local URL, so state 7 with an empty
        // URL is not yet done.
        return task != null && task.getDownState() == 7 && !task.getLocalUrl().isEmpty(); // the state is set first
    }

    private String log() {
        return report.toString(StandardCharsets.UTF_8);
    }

    @Test
    public void thePopupDownloadsOneEpisodeThenAllEpisodes() throws Exception {
        // One episode is downloaded from the popup, a second tap on it is ignored, then tv_down
        // queues the remaining episodes.
        openDownloadPopup();
        driver.step("tap Line B");
        driver.step("tap 2");
        waitUntil(() -> done(1), 20);
        // Task index 1 is the on-screen episode 2, hence the name.
        DBDownVideo second = task(1);
        assertEquals(1, second.dbSourceList.size());
        // Line B's episode comes through the m3u8 api, so its single source must carry that api.
        assertNotNull(second.dbSourceList.get(0).getM3u8api());
        driver.step("tap 2"); // downloaded already: refused
        driver.step("wait 500");
        assertSame(second, task(1));
        assertEquals(7, second.getDownState());
        driver.step("tap tv_down");
        waitUntil(() -> done(0) && done(2) && done(3) && done(4), 60);
        // Five store entries: the first episode plus the four added by tv_down.
        assertEquals(5, ObjectBoxRepository.INSTANCE.listDownVideos().size());
    }

    @Test
    public void theServiceNotifiesWhileTheHlsAndMp4DownloadsWriteTheirFiles() throws Exception {
        openDownloadPopup();
        driver.step("tap Line B");
        driver.step("tap 1");
        driver.step("wait 1500");
        // The foreground notification names the title and episode, "Last Orchard-1", for task(0).
        assertTrue(driver.notifications().toString(), driver.notifications().stream().anyMatch(n -> n.contains(TITLE + "-1")));
        // done once every segment is claimed; the last ones land before the task's work ends
        waitUntil(() -> done(0) && !VideoDownloader.INSTANCE.hasActiveTasks(), 20);
        Path playlist = Paths.get(task(0).getLocalUrl());
        assertEquals("0.m3u8", playlist.getFileName().toString());
        List<String> segments = Files.readAllLines(playlist).stream().filter(l -> !l.isBlank() && !l.startsWith("#")).collect(Collectors.toList());
        assertEquals(3, segments.size());
        for (int i = 0; i < 3; i++) {
            // Segment i must equal the served seg<i>.ts byte for byte.
            assertArrayEquals(Files.readAllBytes(MEDIA.resolve("hls/seg" + i + ".ts")), Files.readAllBytes(Paths.get(segments.get(i))));
        }
        driver.step("tap Line A");
        driver.step("tap 3");
        waitUntil(() -> done(2), 20);
        // Line A's episode 3 is an MP4; the whole file must arrive unchanged.
        assertArrayEquals(Files.readAllBytes(MEDIA.resolve("sample.mp4")), Files.readAllBytes(Paths.get(task(2).getLocalUrl())));
        driver.step("wait 1000");
        assertTrue(driver.notifications().toString(), driver.notifications().isEmpty()); // nothing left: the service stopped
    }

    @Test
    public void theDownloadsListsPauseResumeAndDelete() throws Exception {
        openDownloadPopup();
        driver.step("tap Line B");
        driver.step("tap tv_down");
        driver.step("wait 1000");
        driver.step("back");
        driver.step("tap menu_mine");
        driver.step("wait 1000");
        driver.step("tap 我的下载");
        driver.step("wait 1000");
        // tv_down queued all five episodes, and the title's row in the downloads list must show
        // that count.
        assertTrue(log(), driver.screen().contains("-\t5个视频"));
        driver.step("tap " + TITLE);
        driver.step("wait 1000");
        assertEquals(log(), DownActivity.class, driver.current().getClass());
        DBDownVideo third = task(2);
        driver.step("tap 第3集");
        driver.step("wait 1000");
        // A tap on a running episode pauses it (state 4), and the row shows its paused label.
        assertEquals(4, third.getDownState());
        assertTrue(driver.screen().contains("-\t已暂停"));
        driver.step("tap 第3集");
        driver.step("wait 1000");
        // A second tap resumes it, so the state leaves 4.
        assertNotEquals(4, third.getDownState());
        driver.step("tap 编辑");
        driver.step("wait 1000");
        driver.step("tap collect_del"); // nothing selected: refused
        driver.step("wait 1000");
        assertSame(third, task(2));
        driver.step("tap 第3集");
        driver.step("wait 1000");
        driver.step("tap collect_del");
        driver.step("wait 1000");
        // Deleting a selected episode removes both its downloader task and its store row.
        assertNull(task(2));
        assertNull(ObjectBoxRepository.INSTANCE.findDownVideo(ID, 2));
        // The other four downloads are unaffected and still finish.
        waitUntil(() -> done(0) && done(1) && done(3) && done(4), 60);
    }

    /** Line B's episode 2 (its HLS, through the m3u8 api) downloaded from the popup, then back on the home screen. */
    private void downloadLineBsSecondEpisodeThenGoHome() throws Exception {
        openDownloadPopup();
        driver.step("tap Line B");
        driver.step("tap 2");
        waitUntil(() -> done(1), 20);
        driver.step("back");
        driver.step("back");
    }

    @Test
    public void aFinishedHlsDownloadPlaysInFullScreenFromItsLocalPlaylist() throws Exception {
        downloadLineBsSecondEpisodeThenGoHome();
        driver.step("tap menu_mine");
        driver.step("wait 1000");
        driver.step("tap 我的下载");
        driver.step("wait 1000");
        driver.step("tap " + TITLE);
        driver.step("wait 1000");
        driver.step("tap 第2集");
        driver.step("wait 3000");
        assertEquals(log(), FullScreenActivity.class, driver.current().getClass());
        BaseVideoView<?> player = driver.current().findViewById(com.czwhhg.apv.R.id.full_view);
        // The local HLS file must reach the playing state, not just open the screen.
        assertEquals(BaseVideoView.STATE_PLAYING, player.getCurrentPlayState());
        String local = task(1).getLocalUrl();
        // The player fetches the local file through the local HLS proxy, using the file's path as
        // the URL path.
        try (InputStream served = new URL("http://127.0.0.1:" + HlsProxyServer.Companion.getPort() + local).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get(local)), served.readAllBytes()); // the proxy serves the local playlist
        }
    }

    @Test
    public void aDownloadedEpisodeOfTheM3u8ApiSourcePlaysItsLocalFile() throws Exception {
        downloadLineBsSecondEpisodeThenGoHome();
        driver.step("tap " + TITLE);
        driver.step("wait 6000");
        driver.step("tap ll_change");
        driver.step("wait 1000");
        driver.step("tap Line B");
        driver.step("wait 3000");
        driver.step("tap 2");
        // ViewModelProvider returns the activity's existing DetailsViewModel, so this reads the
        // same play URL the screen uses.
        DetailsViewModel model = new ViewModelProvider((AppCompatActivity) driver.current()).get(DetailsViewModel.class);
        // Choosing the downloaded episode must point playback at its local file rather than at the
        // server.
        waitUntil(() -> model.getPlayUrl().getValue() != null && model.getPlayUrl().getValue().getUrl().contains(task(1).getLocalUrl()), 10);
    }

    @Test
    public void pausingARunningMp4DownloadLeavesItPaused() throws Exception {
        openDownloadPopup();
        driver.step("tap Line A");
        driver.step("tap 3");
        // The test treats state 1 as running.
        waitUntil(() -> task(2) != null && task(2).getDownState() == 1, 20);
        driver.step("wait 500"); // the MP4 answer takes about 3.7 s at this media rate
        // Pauses through the downloader directly while the MP4 response is still arriving, not
        // through the downloads screen.
        VideoDownloader.INSTANCE.pauseTask(task(2));
        driver.step("wait 3000");
        assertEquals(4, task(2).getDownState()); // not broken (5) and started again
        assertFalse(done(2));
    }
}
