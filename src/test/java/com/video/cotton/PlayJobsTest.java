package com.video.cotton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.video.cotton.bean.DBCollectData;
import com.video.cotton.model.ObjectBoxRepository;
import com.video.cotton.ui.DetailsViewModel;
import com.video.cotton.ui.PlayActivity;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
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
import standin.server.StandInServer;
import start.Driver;
import start.StartScript;

/** Jobs of issue 16 from the start (tools/scripts/details.txt ...): a video from the home list in PlayActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartScript.SCREEN)
public class PlayJobsTest {
    private static final String TITLE = "Last Orchard";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private StandInServer server;
    private Driver driver;
    private final ByteArrayOutputStream report = new ByteArrayOutputStream();

    @Before
    public void start() throws Exception {
        Path project = Paths.get("").toAbsolutePath();
        for (int attempt = 0; server == null && attempt < 60; attempt++) {
            try {
                server = StandInServer.start(8765, project, temp.getRoot().toPath().resolve("state.json"));
            } catch (IOException busy) {
                Thread.sleep(1000);
            }
        }
        driver = new Driver(new PrintStream(report, true, StandardCharsets.UTF_8));
    }

    @After
    public void stop() {
        if (server != null) server.close();
    }

    /** From the launcher to the video's PlayActivity (the privacy popup shows only while not yet agreed in this JVM). */
    private DetailsViewModel open() throws Exception {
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
        assertTrue(driver.current() + " " + driver.screen(), driver.screen().contains("tv_title\t" + TITLE));
        driver.step("tap " + TITLE);
        driver.step("wait 6000");
        assertEquals(report.toString(StandardCharsets.UTF_8), PlayActivity.class, driver.current().getClass());
        return new ViewModelProvider((AppCompatActivity) driver.current()).get(DetailsViewModel.class);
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
        assertTrue(driver.screen().toString(), driver.screen().contains("-\t" + TITLE));
        driver.step("swipe");
        driver.step("wait 1000");
        List<String> screen = driver.screen();
        for (int e = 1; e <= Math.min(3, video.get("episodes").getAsInt()); e++) {
            assertTrue(screen.toString(), screen.contains("-\t" + e));
        }
        driver.step("tap 2");
        driver.step("wait 3000");
        assertEquals(1, model.getVideoData().getSeriesIndex());
        String url = model.getPlayUrl().getValue().getUrl();
        assertTrue(url, url.endsWith("/media/sample.mp4?v=" + video.get("id").getAsInt() + "&e=2"));
    }

    @Test
    public void collectSavesTheVideoLocallyAndUncollectRemovesIt() throws Exception {
        String id = video(TITLE).get("id").getAsString();
        open();
        driver.step("tap ll_collect");
        driver.step("wait 1000");
        DBCollectData saved = ObjectBoxRepository.INSTANCE.findCollectByVideoId(id);
        assertNotNull(report.toString(StandardCharsets.UTF_8), saved);
        assertEquals(TITLE, saved.getTitle());
        driver.step("tap ll_collect");
        driver.step("wait 1000");
        assertNull(ObjectBoxRepository.INSTANCE.findCollectByVideoId(id));
    }

    @Test
    public void changingToTheSecondSourcePlaysItThroughTheServersM3u8Api() throws Exception {
        DetailsViewModel model = open();
        driver.step("tap ll_change");
        driver.step("wait 1000");
        driver.step("tap Line B");
        driver.step("wait 5000");
        assertTrue(driver.screen().toString(), driver.screen().contains("tv_source_name\tLine B"));
        String url = model.getPlayUrl().getValue().getUrl();
        assertTrue(url, url.contains("/api/m3u8?data="));
    }
}
