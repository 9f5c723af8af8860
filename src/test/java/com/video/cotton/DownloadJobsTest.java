package com.video.cotton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.video.cotton.bean.DBDownVideo;
import com.video.cotton.model.ObjectBoxRepository;
import com.video.cotton.model.VideoDownloader;
import com.video.cotton.ui.PlayActivity;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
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
import org.robolectric.shadows.ShadowLog;
import standin.server.StandInServer;
import start.Driver;
import start.StartScript;

/**
 * Download jobs of issue 16 from the start (tools/scripts/download*.txt), on a server stand-in with the ads
 * switched on: the ad never fills, so the reward gate before a download ends in the code's failure branch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartScript.SCREEN)
public class DownloadJobsTest {
    private static final String TITLE = "Last Orchard";
    private static final String ID = "129";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private StandInServer server;
    private Driver driver;
    private final ByteArrayOutputStream report = new ByteArrayOutputStream();

    @Before
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Path project = temp.getRoot().toPath().resolve("project");
        copy(Paths.get("stubs/server/data"), project.resolve("stubs/server/data"));
        copy(Paths.get("src/main/res/values"), project.resolve("src/main/res/values"));
        Path config = project.resolve("stubs/server/data/config.json");
        Files.writeString(config, Files.readString(config).replaceFirst("\\{", "{\"all_ad_switch\": 1,"));
        for (int attempt = 0; server == null && attempt < 60; attempt++) {
            try {
                server = StandInServer.start(8765, project, temp.getRoot().toPath().resolve("state.json"));
            } catch (IOException busy) {
                Thread.sleep(1000);
            }
        }
        driver = new Driver(new PrintStream(report, true, StandardCharsets.UTF_8));
    }

    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(target);
                else Files.copy(f, target);
            }
        }
    }

    @After
    public void stop() {
        if (server != null) server.close();
    }

    /** From the launcher to the video's PlayActivity, then its download button and the ad tip's agree. */
    private void openDownloadPopup() throws Exception {
        driver.launch();
        driver.step("wait 3000");
        try {
            driver.step("tap tv_ok");
        } catch (IllegalArgumentException agreedBefore) {
            // agreed in an earlier test of this JVM
        }
        driver.step("wait 5000");
        for (int waited = 0; waited < 20 && !driver.screen().contains("tv_title\t" + TITLE); waited++) {
            driver.step("wait 1000"); // the home list comes from the server
        }
        driver.step("tap " + TITLE);
        driver.step("wait 6000");
        assertEquals(report.toString(StandardCharsets.UTF_8), PlayActivity.class, driver.current().getClass());
        driver.step("swipe 15");
        driver.step("tap ll_download");
        driver.step("wait 500");
        driver.step("tap tv_agree");
        driver.step("wait 2000");
    }

    private String log() {
        return report.toString(StandardCharsets.UTF_8);
    }

    @Test
    public void thePopupDownloadsOneEpisodeThenAllEpisodes() throws Exception {
        openDownloadPopup();
        assertTrue(log(), driver.screen().contains("tv_source_name\tLine B"));
        driver.step("tap Line B");
        driver.step("tap 2");
        driver.step("wait 3000");
        driver.step("dump");
        DBDownVideo second = ObjectBoxRepository.INSTANCE.findDownVideo(ID, 1);
        assertNotNull(log(), second);
        assertEquals(1, second.dbSourceList.size());
        driver.step("tap tv_down");
        driver.step("wait 20000");
        driver.step("dump");
        System.out.println(log());
        assertEquals(5, VideoDownloader.INSTANCE.getAllTasks().size());
    }
}
