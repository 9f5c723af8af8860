package com.video.cotton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.video.cotton.bean.DBRule;
import com.video.cotton.fragment.TopicFragment;
import com.video.cotton.model.ObjectBoxRepository;
import com.video.cotton.ui.RankActivity;
import com.video.cotton.ui.TopicDetailsActivity;
import com.video.cotton.ui.game.GameActivity;
import com.video.cotton.ui.game.GameWebActivity;
import com.video.cotton.ui.novel.NovelActivity;
import com.video.cotton.ui.novel.local.LocalActivity;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import standin.server.StandInServer;
import start.Driver;
import start.StartScript;

/**
 * The screens no first-commit code opens, started as the host would by an explicit intent with the
 * extras they read, after the launch (which seeds the game rules), on the server stand-in with the ads switched
 * on as tools/scripts/run-ads.sh does (the reward ad never fills: the game's gate ends in its failure branch).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartScript.SCREEN)
public class UnopenedScreensTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private StandInServer server;
    /**
     * Collects everything the driver prints, and is appended to assertion messages so a failure
     * shows the run's log.
     */
    private final ByteArrayOutputStream report = new ByteArrayOutputStream();
    private Driver driver;

    @Before
    public void start() throws Exception {
        server = JobRuns.startServer(JobRuns.projectWith(temp.getRoot().toPath(), "\"all_ad_switch\": 1"),
                temp.getRoot().toPath().resolve("state.json"));
        driver = new Driver(new PrintStream(report, true, StandardCharsets.UTF_8));
        // The launch must finish before any screen is opened, since it seeds the game rules that
        // GameActivity lists.
        JobRuns.launch(driver);
    }

    @After
    public void stop() throws IOException {
        JobRuns.close(driver);
        // server stays null if startServer threw, and close is skipped then.
        if (server != null) server.close();
    }

    private void open(Class<? extends Activity> screen) throws IOException {
        // The application context is not an Activity, so Android requires FLAG_ACTIVITY_NEW_TASK
        // for this start. The fixed 5000 ms wait then lets the screen load its data before the
        // next step.
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), screen)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        driver.step("wait 5000");
    }

    private void steps(String... steps) throws IOException {
        for (String step : steps) driver.step(step);
    }

    private void assertShows(String... lines) throws IOException {
        // Polls until every line is on screen, then checks each one on its own, so a timeout names
        // the first missing line along with the log and the current screen.
        JobRuns.until(driver, () -> driver.screen().containsAll(List.of(lines)));
        for (String line : lines) assertTrue(line + " in " + report + driver.screen(), driver.screen().contains(line));
    }

    @Test
    public void rankShowsTheClassesAndTheFirstOnesRows() throws Exception {
        open(RankActivity.class);
        assertShows("-\t热播", "-\t高分", "-\t综艺", "-\tBlue Forest", "-\tLast Orchard");
    }

    @Test
    public void gameListsTheRulesGamesAndOpensOne() throws Exception {
        open(GameActivity.class);
        assertShows("-\tLittle Forest", "-\tLast Station");
        // Opening a game goes through a consent prompt that tv_agree accepts. Since the reward ad
        // never fills, the gate's failure branch must still lead to the game page.
        steps("tap Last Station", "wait 1000", "tap tv_agree", "wait 3000");
        assertEquals(report.toString(), GameWebActivity.class, driver.current().getClass());
        ViewGroup web = driver.current().findViewById(R.id.web_content);
        assertEquals("http://127.0.0.1:8765/game/play/2", ((WebView) web.getChildAt(0)).getUrl());
    }

    /** The game rules of the app's asset, the first one untitled (the default search rule) when [untitled]. */
    private static List<DBRule> gameRules(boolean untitled) throws IOException {
        // Reads the asset from the source tree, so the test must run with the module directory as
        // its working directory.
        JsonArray rules = JsonParser.parseString(Files.readString(Paths.get("src/main/assets/game_rule.json")))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("rules");
        if (untitled) rules.get(0).getAsJsonObject().addProperty("title", "");
        List<DBRule> out = new ArrayList<>();
        // Each JSON element is converted on its own into DBRule after the optional blanking, so
        // the list keeps the asset's order.
        for (JsonElement rule : rules) out.add(new Gson().fromJson(rule, DBRule.class));
        return out;
    }

    @Test
    public void gameWithOnlyTheDefaultRuleOpens() throws Exception {
        // Passes when GameActivity is still the current screen after the wait, meaning the screen
        // neither closed nor moved on because of the untitled rule.
        ObjectBoxRepository.INSTANCE.saveRules(gameRules(true));
        try {
            open(GameActivity.class);
            assertEquals(report.toString(), GameActivity.class, driver.current().getClass());
        } finally {
            ObjectBoxRepository.INSTANCE.saveRules(gameRules(false)); // the store outlives one test
        }
    }

    @Test
    public void localFindsATxtFileAndPutsItOnTheShelf() throws Exception {
        // The book is written straight into Robolectric's external storage directory, which is
        // where the test expects the local screen's system tab to list it.
        Files.writeString(Environment.getExternalStorageDirectory().toPath().resolve("Harbor Tales.txt"), "Chapter 1\nThe harbor.\n");
        open(LocalActivity.class);
        // Taps the system tab, then the file, then the import button, whose label counts the one
        // selected file. NovelActivity then shows the book under its name without the .txt suffix.
        steps("tap 系统", "wait 2000", "tap Harbor Tales.txt", "wait 500", "tap 导入书架 (1)", "wait 1000");
        open(NovelActivity.class);
        assertShows("-\tHarbor Tales");
    }

    @Test
    public void topicsShowTheServersAndOpenOne() throws Exception {
        // A bare AppCompatActivity hosts TopicFragment. commitNow attaches the fragment
        // synchronously, so the following wait covers its data load.
        open(AppCompatActivity.class);
        ((AppCompatActivity) driver.current()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new TopicFragment()).commitNow();
        steps("wait 3000");
        assertShows("-\tWinter Orchard", "-\tSecond Station");
        // Tapping a topic must open TopicDetailsActivity, whose screen repeats the topic's title.
        steps("tap Second Station", "wait 3000");
        assertEquals(report.toString(), TopicDetailsActivity.class, driver.current().getClass());
        assertShows("-\tSecond Station");
    }
}
