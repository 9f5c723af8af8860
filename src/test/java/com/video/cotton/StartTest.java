package com.video.cotton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.function.Predicate;
import java.util.ArrayList;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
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

/** tools/start's path: the launcher, the privacy popup's agree, the config from the server, the home tab, then the bottom bar's tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartScript.SCREEN)
public class StartTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * The server stand-in on the default host's port (8765). While another run on this machine holds the port
     * (up to a minute), the test waits; then it uses the stand-in that answers there (null).
     */
    private StandInServer startServer() throws Exception {
        Path project = Paths.get("").toAbsolutePath();
        for (int attempt = 0; ; attempt++) {
            try {
                return StandInServer.start(8765, project, temp.getRoot().toPath().resolve("state.json"));
            } catch (IOException busy) {
                if (attempt == 60) return null;
                Thread.sleep(1000);
            }
        }
    }

    /** "tv_title<TAB>title" of the catalogue's short dramas (the type keyed "duanju"). */
    private static List<String> shortDramas() throws IOException {
        JsonObject catalogue = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data/catalogue.json")))
                .getAsJsonObject();
        int duanju = 0;
        for (JsonElement t : catalogue.getAsJsonArray("types")) {
            if (t.getAsJsonObject().get("key").getAsString().equals("duanju")) duanju = t.getAsJsonObject().get("id").getAsInt();
        }
        List<String> titles = new ArrayList<>();
        for (JsonElement v : catalogue.getAsJsonArray("videos")) {
            if (v.getAsJsonObject().get("type").getAsInt() == duanju) titles.add("tv_title\t" + v.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    /** A tap on the bottom bar's [tab]: the screen then shows a line that [page] accepts, and the tab's label chosen. */
    private static void changeTab(Driver driver, String tab, Predicate<String> page) throws IOException {
        driver.step("tap " + tab);
        driver.step("wait 3000");
        JobRuns.until(driver, () -> driver.screen().stream().anyMatch(page));
        List<String> screen = driver.screen();
        String label = screen.stream().filter(line -> line.startsWith(tab + "\t")).findFirst().orElse(tab + "\t").substring(tab.length());
        assertTrue(tab + ": " + screen, screen.stream().anyMatch(page) && screen.contains("navigation_bar_item_large_label_view" + label));
    }

    @Test
    public void agreeingLeadsToTheHomeTabWithTheServersSections() throws Exception {
        String firstSection = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data/catalogue.json")))
                .getAsJsonObject().getAsJsonArray("home").get(0).getAsJsonObject().get("name").getAsString();
        File shot = new File(temp.getRoot(), "home.png");
        ByteArrayOutputStream report = new ByteArrayOutputStream();
        StandInServer server = startServer();
        try {
            Driver driver = new Driver(new PrintStream(report, true, StandardCharsets.UTF_8));
            driver.launch();
            for (String step : new String[] {"wait 3000", "tap tv_ok", "wait 5000"}) driver.step(step);
            JobRuns.until(driver, () -> driver.current() instanceof MainActivity && driver.screen().contains("-\t" + firstSection));
            for (String step : new String[] {"dump", "shot " + shot}) driver.step(step);
            assertEquals(MainActivity.class, driver.current().getClass());
            assertTrue(report.toString(StandardCharsets.UTF_8), driver.screen().contains("-\t" + firstSection));
            assertTrue(shot.length() > 0);

            // The bottom bar, tab after tab. The short-drama SDK stand-in is not started, so the topic tab is the
            // app's own "duanju" list
            changeTab(driver, "menu_mine", "ll_login\t"::equals);
            changeTab(driver, "menu_home", ("-\t" + firstSection)::equals);
            changeTab(driver, "menu_find", "ll_tip\t"::equals);
            changeTab(driver, "menu_topic", shortDramas()::contains);
            changeTab(driver, "menu_mine", "ll_login\t"::equals);
        } finally {
            if (server != null) server.close();
        }
    }
}
