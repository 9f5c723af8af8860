package com.video.cotton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.lanrorex.novel.manager.ReadSettingManager;
import com.lanrorex.novel.page.PageMode;
import com.lanrorex.novel.page.PageView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.video.cotton.bean.DBRule;
import com.video.cotton.bean.SearchRuleData;
import com.video.cotton.bean.novel.DBBook;
import com.video.cotton.model.ObjectBoxRepository;
import com.video.cotton.ui.comic.ComicDetailsActivity;
import com.video.cotton.ui.comic.ComicReadActivity;
import com.video.cotton.ui.game.SearchRuleViewModel;
import com.video.cotton.ui.novel.NovelActivity;
import com.video.cotton.ui.novel.detail.NovelDetailActivity;
import com.video.cotton.ui.novel.read.NovelReadActivity;
import com.video.cotton.ui.novel.search.SearchBookActivity;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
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
 * Jobs from the start (tools/scripts/novel.txt, novel-read.txt, comic.txt): the novel and comic
 * tabs on the server stand-in's sections, the crawler rules of the app's assets on its pages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartScript.SCREEN)
public class NovelJobsTest {
    /**
     * A fresh folder per test holds the server's state.json, so one test's server writes do not
     * reach the next test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private StandInServer server;
    /**
     * Collects everything the Driver prints. Assertions pass log() as their message, so a failing
     * check shows the run up to that point.
     */
    private final ByteArrayOutputStream report = new ByteArrayOutputStream();
    private Driver driver;

    @Before
    public void start() throws Exception {
        server = JobRuns.startServer(Paths.get("").toAbsolutePath(), temp.getRoot().toPath().resolve("state.json"));
        // With autoflush on, a log() taken mid-test includes every step printed so far.
        driver = new Driver(new PrintStream(report, true, StandardCharsets.UTF_8));
        JobRuns.launch(driver);
        // Every test starts from MainActivity; if the launch stopped anywhere else, the report
        // shows where.
        assertEquals(report.toString(StandardCharsets.UTF_8), MainActivity.class, driver.current().getClass());
    }

    @After
    public void stop() throws IOException {
        // Screens close before the server stops. server stays null when the start threw before it
        // was assigned.
        JobRuns.close(driver);
        if (server != null) server.close();
    }

    private void steps(String... steps) throws IOException {
        for (String step : steps) driver.step(step);
    }

    /**
     * Backs out of [screens] screens and popups: a novel screen left open hears the next test's book (the bus is
     * sticky and its observers always active) and reads it as its own.
     */
    private void leave(int screens) throws IOException {
        // Each back is followed by 1.5 s of app time, so the screen that is closing is gone before
        // the next back is sent.
        for (int i = 0; i < screens; i++) steps("back", "wait 1500");
    }

    private boolean shows(String line) {
        // Matches a whole screen line, id and text together, not a substring: "-<tab>Chapter 5"
        // does not match a line reading "-<tab>Chapter 50".
        return driver.screen().contains(line);
    }

    private void until(JobRuns.Check check) throws IOException {
        JobRuns.until(driver, check);
    }

    private String log() {
        return report.toString(StandardCharsets.UTF_8);
    }

    /** The words the reader's page draws (each line drawn by its page view, joined): what the user reads there. */
    private String pageWords() {
        // Holds only while the reader is the current screen; on any other activity the cast
        // throws.
        PageView page = ((NovelReadActivity) driver.current()).getBinding().readPageView;
        StringBuilder words = new StringBuilder();
        // The page view draws into an off-screen bitmap of its own size. The overridden Canvas
        // records the text instead of painting it, so the result is the words in draw order with
        // no separators between them.
        page.draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)) {
            // Only the String overload of drawText is captured; text drawn through other overloads
            // does not reach the result.
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                words.append(text);
            }
        });
        return words.toString();
    }

    /** The shelf's book of that title (the store lives on across this class's tests), or null. */
    private static DBBook shelved(String title) {
        // Scans the whole shelf; the first book with an equal title wins, so with duplicate titles
        // the one listed earlier is returned.
        for (DBBook book : ObjectBoxRepository.INSTANCE.listBooks()) if (book.getTitle().equals(title)) return book;
        return null;
    }

    /**
     * Home list, a search with no match, two searches in turn, adding a book to the shelf and
     * reading it, then deleting it from the shelf page, so the book this test adds is gone again
     * at its end.
     */
    @Test
    public void novelHomeSearchDetailsAndShelf() throws Exception {
        steps("tap 小说", "wait 5000");
        // The home sections load from the server in the background, so the test waits for both the
        // section title and an author line.
        until(() -> shows("tv_title\tLittle Island") && shows("-\tZhou Ming"));
        assertTrue(log(), shows("tv_title\tLittle Island") && shows("-\tZhou Ming"));

        steps("tap ll_search", "wait 2000", "type edit_query Nowhere", "tap tv_search", "wait 6000");
        assertEquals(SearchBookActivity.class, driver.current().getClass());
        assertFalse(log(), shows("item\t"));

        steps("type edit_query Signal", "tap tv_search", "wait 8000");
        until(() -> shows("-\tPaper Signal") && shows("-\tCrimson Signal"));
        assertTrue(log(), shows("-\tPaper Signal") && shows("-\tCrimson Signal"));
        // a second search lists its own books only
        steps("type edit_query Lantern", "tap tv_search", "wait 8000");
        until(() -> shows("-\tSecond Lantern"));
        assertTrue(log(), shows("-\tSecond Lantern") && !shows("-\tPaper Signal"));
        // Searching Signal again brings Paper Signal back for the tap that follows.
        steps("type edit_query Signal", "tap tv_search", "wait 8000");
        until(() -> shows("-\tPaper Signal"));

        steps("tap Paper Signal", "wait 6000", "tap add_shelf", "wait 2000");
        // Chapter 5 shows once the detail page's catalogue has loaded; the shelf button's text
        // changes to 在书架 after the add.
        until(() -> shows("-\tChapter 5") && shows("tv_add_shelf\t在书架"));
        assertEquals(log(), NovelDetailActivity.class, driver.current().getClass());
        assertTrue(log(), shows("-\tChapter 5") && shows("tv_add_shelf\t在书架"));
        DBBook shelved = shelved("Paper Signal");
        // The store keeps the book's whole catalogue: five chapters, up to the last one the detail
        // page lists.
        assertEquals(5, shelved.chapters.size());
        // A tap in the reader's middle opens its menu, whose lines include the current chapter's
        // URL: book 2, chapter 1 here.
        steps("tap 开始阅读", "wait 6000", "tap readPage", "wait 1000");
        assertEquals(log(), NovelReadActivity.class, driver.current().getClass());
        until(() -> shows("-\thttp://127.0.0.1:8765/novel/book/2/1"));
        assertTrue(log(), shows("-\thttp://127.0.0.1:8765/novel/book/2/1"));

        // The backs unwind to the home page, whose iv_history opens the shelf, asserted as
        // NovelActivity.
        steps("back", "wait 2000", "back", "wait 1000", "back", "wait 1000", "back", "wait 2000", "tap iv_history", "wait 3000");
        assertEquals(log(), NovelActivity.class, driver.current().getClass());
        assertTrue(log(), shows("-\tPaper Signal"));
        // In edit mode the tap on the title selects the book, and the delete button removes it
        // from the store, checked by title below.
        steps("tap tv_edit", "wait 500", "tap Paper Signal", "wait 500", "tap 删除(1)", "wait 2000");
        until(() -> shelved("Paper Signal") == null);
        assertEquals(null, shelved("Paper Signal"));
        // the list shows the shelf anew when it is opened again
        steps("back", "wait 1000", "tap iv_history", "wait 3000");
        assertFalse(log(), shows("-\tPaper Signal"));
    }

    /**
     * Reads Little Island from the home list through its details. It checks chapter moves, the
     * reversed catalogue drawer, and that the stored position brings the reader back to the
     * chapter that was left.
     */
    @Test
    public void readingTurnsChaptersJumpsAndResumesWhereLeft() throws Exception {
        steps("tap 小说", "wait 5000", "tap Little Island", "wait 8000", "tap item", "wait 6000", "tap 开始阅读", "wait 6000");
        assertEquals(log(), NovelReadActivity.class, driver.current().getClass());
        // The reader draws the chapter text only after it has loaded, so the wait polls the drawn
        // words.
        until(() -> pageWords().contains("Harbor lantern lantern over bridge old lantern a wind small. Stone walked"));
        // the page shows the chapter's words with no menu over them; a tap in its middle shows the menu
        assertTrue(pageWords(), pageWords().contains("Harbor lantern lantern over bridge old lantern a wind small. Stone walked"));
        // No line with the reader's back-bar id yet: the menu stays hidden until readPage is
        // tapped.
        assertFalse(log(), shows("readBarBack\t"));
        steps("tap readPage", "wait 1000");
        assertTrue(log(), shows("-\thttp://127.0.0.1:8765/novel/book/1/1"));

        // Previous on the first chapter leaves the reader on chapter 1, so the next tap lands on
        // chapter 2: /1/1 then /1/2.
        steps("tap read_tv_pre_chapter", "wait 1000", "tap read_tv_next_chapter", "wait 4000");
        until(() -> shows("-\thttp://127.0.0.1:8765/novel/book/1/2"));
        assertTrue(log(), shows("-\thttp://127.0.0.1:8765/novel/book/1/2"));

        steps("tap read_tv_category", "wait 1000", "shot target/start/drawer.png", "wait 500", "tap ivEnd", "wait 500");
        // 倒序: the last chapter heads the list
        List<String> lines = driver.screen();
        // Each loop keeps the last matching index. With the drawer reversed, Chapter 5's row comes
        // before Chapter 1's (last 2 and first 6, say). A chapter that is not found leaves -1, and
        // the assertion fails.
        int last = -1, first = -1;
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).endsWith("\tChapter 5")) last = i;
            if (lines.get(i).endsWith("\tChapter 1")) first = i;
        }
        assertTrue(log() + lines, last >= 0 && first > last);
        // Tapping Chapter 4 in the drawer jumps the reader there; the closing readPage tap opens
        // the menu, which shows /1/4.
        steps("tap Chapter 4", "wait 4000",
                "shot target/start/chapter-4.png", "wait 500", "tap readPage", "wait 1000"); // the drawer shuts as a frame is drawn
        until(() -> shows("-\thttp://127.0.0.1:8765/novel/book/1/4"));
        assertTrue(log(), shows("-\thttp://127.0.0.1:8765/novel/book/1/4"));

        steps("back", "wait 2000");
        // Positions are zero-based, so chapter 4 is stored as 3 once the reader is left.
        assertEquals(3, shelved("Little Island").getChapterPos());
        // Opened again from home through the shelf, the book resumes at its stored position, so
        // the menu shows chapter 4 again.
        steps("back", "wait 1000", "back", "wait 1000", "back", "wait 2000", "tap iv_history", "wait 3000",
                "tap Little Island", "wait 5000", "tap readPage", "wait 1000");
        assertEquals(log(), NovelReadActivity.class, driver.current().getClass());
        until(() -> shows("-\thttp://127.0.0.1:8765/novel/book/1/4"));
        assertTrue(log(), shows("-\thttp://127.0.0.1:8765/novel/book/1/4"));
        // the details of a book read before: 继续阅读 opens it where it was left
        steps("back", "wait 2000", "back", "wait 2000", "tap Little Island", "wait 8000", "tap item", "wait 6000",
                "tap 继续阅读", "wait 6000", "tap readPage", "wait 1000");
        until(() -> shows("-\thttp://127.0.0.1:8765/novel/book/1/4"));
        assertTrue(log(), shows("-\thttp://127.0.0.1:8765/novel/book/1/4"));
        // Four backs close the screens this test left open.
        leave(4);
    }

    /**
     * The comic tab: its home section, the details, adding to the shelf, opening episode 3 from
     * the chapter popup, and the stored reading position.
     */
    @Test
    public void comicSearchDetailsShelfAndReading() throws Exception {
        steps("tap 漫画", "wait 5000");
        until(() -> shows("tv_title\tGolden Lantern") && shows("-\tChen Yu"));
        assertTrue(log(), shows("tv_title\tGolden Lantern") && shows("-\tChen Yu"));

        steps("tap Golden Lantern", "wait 8000", "tap comic_item", "wait 6000");
        assertEquals(log(), ComicDetailsActivity.class, driver.current().getClass());
        until(() -> shows("-\t作者：Zhou Ming") && shows("-\tEpisode 1"));
        assertTrue(log(), shows("-\t作者：Zhou Ming") && shows("-\tEpisode 1"));

        steps("tap tv_add_shelf", "wait 1000", "tap ll_chapter", "wait 1000", "tap Episode 3", "wait 6000");
        assertEquals(log(), ComicReadActivity.class, driver.current().getClass());
        // tv_comic_pro counts pages as current/total; 1/3 means the episode opened at the first of
        // its three pages.
        until(() -> shows("tv_comic_pro\t1/3"));
        assertTrue(log() + driver.screen(), shows("tv_comic_pro\t1/3"));
        steps("back", "wait 2000");
        // The shelf entry is looked up by the comic's detail URL. Its chapter position 2 is
        // episode 3, counted from zero.
        SearchRuleData stored = ObjectBoxRepository.INSTANCE.findSearchRuleByUrl("http://127.0.0.1:8765/comic/1");
        assertEquals("Golden Lantern", stored.getTitle());
        assertEquals(2, stored.getChapterPos());
    }

    @Test
    public void failedChapterRetriedThenReadFromTheOtherSource() throws Exception {
        // Two next-chapter taps move the reader from chapter 1 to chapter 3.
        steps("tap 小说", "wait 5000", "tap ll_search", "wait 2000", "type edit_query Lantern", "tap tv_search", "wait 8000",
                "tap Second Lantern", "wait 6000", "tap 开始阅读", "wait 6000", "tap readPage", "wait 1000",
                "tap read_tv_next_chapter", "wait 3000", "tap read_tv_next_chapter", "wait 4000");
        until(() -> shows("-\thttp://127.0.0.1:8765/novel/book/3/3") && shows("tv_retry\t重试"));
        // the first site lost chapter 3's page: the reader's retry popup
        assertTrue(log(), shows("-\thttp://127.0.0.1:8765/novel/book/3/3") && shows("tv_retry\t重试"));
        steps("tap tv_retry", "wait 4000");
        // A retry that fails again opens a second popup over the first, so two tv_retry lines
        // show.
        until(() -> driver.screen().stream().filter(line -> line.startsWith("tv_retry\t")).count() == 2);
        assertEquals(log(), 2, driver.screen().stream().filter(line -> line.startsWith("tv_retry\t")).count());

        // tv_change opens the source list; iv_refresh searches the sites for this book.
        steps("tap tv_change", "wait 2000", "tap iv_refresh", "wait 8000");
        // the two sites' books arrive through one LiveData's postValue: close together, only the later shows; search again
        for (int again = 0; again < 3 && !shows("-\tMirror Books"); again++) steps("tap iv_refresh", "wait 6000");
        assertTrue(log() + driver.screen(), shows("-\tMirror Books") && shows("-\tLocal Books"));
        // 更换本章 takes only the current chapter from the chosen site, so chapter 3 then loads from
        // the mirror URL on localhost.
        steps("tap 更换本章", "wait 1000", "tap Mirror Books", "wait 5000");
        until(() -> shows("-\thttp://localhost:8765/mirror/3/3.html"));
        assertTrue(log(), shows("-\thttp://localhost:8765/mirror/3/3.html"));
        leave(5); // the two retry popups, the reader, details and search
    }

    /**
     * Changes the whole book's source from the reader's menu; once Mirror Books is picked, chapter
     * 1 loads from the mirror.
     */
    @Test
    public void wholeBookChangedToTheOtherSource() throws Exception {
        steps("tap 小说", "wait 5000", "tap ll_search", "wait 2000", "type edit_query Crimson", "tap tv_search", "wait 8000",
                "tap Crimson Signal", "wait 6000", "tap 开始阅读", "wait 6000",
                "tap readPage", "wait 1000");
        until(() -> shows("-\thttp://127.0.0.1:8765/novel/book/4/1"));
        assertTrue(log(), shows("-\thttp://127.0.0.1:8765/novel/book/4/1"));
        steps("tap read_tv_change", "wait 2000", "tap iv_refresh", "wait 8000");
        // Repeats the search, up to three more times, until the mirror's result shows, as in the
        // failed-chapter test.
        for (int again = 0; again < 3 && !shows("-\tMirror Books"); again++) steps("tap iv_refresh", "wait 6000");
        steps("tap Mirror Books", "wait 5000");
        until(() -> shows("-\thttp://localhost:8765/mirror/4/1.html"));
        assertTrue(log(), shows("-\thttp://localhost:8765/mirror/4/1.html"));
        leave(3);
    }

    /**
     * Changes made in the reader's settings panel are checked in ReadSettingManager, relative to
     * the values there before, so the test holds whatever earlier tests stored.
     */
    @Test
    public void readingSettingsStoredFontSizePageModeBrightness() throws Exception {
        steps("tap 小说", "wait 5000", "tap Little Island", "wait 8000", "tap item", "wait 6000", "tap Chapter 1", "wait 6000",
                "tap readPage", "wait 1000", "tap read_tv_setting", "wait 2000");
        ReadSettingManager settings = ReadSettingManager.getInstance();
        // Read before any tap, these are the baselines each +1 is checked against: a font size of
        // 20 must read 21 afterwards.
        int size = settings.getFontSize(), brightness = settings.getBrightness();
        assertTrue(log(), shows("mTvFont\t" + size));
        steps("tap mTvFontPlus", "wait 500", "tap mRbScroll", "wait 500", "tap mIvBrightnessPlus", "wait 500");
        assertTrue(log(), shows("mTvFont\t" + (size + 1)));
        assertEquals(size + 1, settings.getFontSize());
        // mRbScroll selects the scrolling page mode.
        assertEquals(PageMode.SCROLL, settings.getPageMode());
        assertEquals(brightness + 1, settings.getBrightness());
        leave(4);
    }

    /**
     * Opens the chapter popup, reverses it with tv_sort, and checks by the reader's title bar, not
     * by position, that the tapped Episode 4 opened.
     */
    @Test
    public void comicChapterPopupReversedOpensTheTappedChapter() throws Exception {
        steps("tap 漫画", "wait 5000");
        until(() -> shows("tv_title\tGolden Lantern"));
        steps("tap Golden Lantern", "wait 8000", "tap comic_item", "wait 6000");
        until(() -> shows("-\tEpisode 4"));
        steps("tap ll_chapter", "wait 1000", "tap tv_sort", "wait 1000", "tap Episode 4", "wait 6000"); // 倒序: Episode 4 first
        assertEquals(log(), ComicReadActivity.class, driver.current().getClass());
        until(() -> shows("tv_comic_pro\t1/3"));
        // The title bar names the tapped episode, so the reversed list maps a tap to the right
        // chapter.
        assertEquals(log(), "Episode 4", ((ComicReadActivity) driver.current()).getBinding().comicBar.getTitle().toString());
    }

    /**
     * Uses no screens: a rule is built from the app's comic asset, stored, read back by type, and
     * run through SearchRuleViewModel directly.
     */
    @Test
    public void aComicRuleWithAnAttributeLinkAndNoLinkPrefixFindsTheComicAndItsChapters() throws Exception {
        // the asset's comic rule reading the detail link from the cover's anchor, with no link prefix (type 9: stored apart)
        JsonObject json = JsonParser.parseString(Files.readString(Paths.get("src/main/assets/comic.json"))).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("rules").get(0).getAsJsonObject();
        // Type 9 keeps this rule apart from the asset's own rules, so the lookup by type 9 finds
        // it.
        json.addProperty("type", 9);
        // The detail link comes from the anchor's href. With the empty prefix, the asserted URL
        // below is the href used as found.
        json.addProperty("page_rule", "a@href");
        json.addProperty("linkPrefix", "");
        ObjectBoxRepository.INSTANCE.saveRules(List.of(new Gson().fromJson(json, DBRule.class)));
        // Reading the rule back through the store checks that it survives saving.
        DBRule rule = ObjectBoxRepository.INSTANCE.listRulesByType(9).get(0);
        SearchRuleViewModel model = new SearchRuleViewModel(RuntimeEnvironment.getApplication());
        // The callback's methods stay empty because the test waits on the LiveData instead.
        model.searchData(List.of(rule), "Golden", new SearchRuleViewModel.SearchCallback() {
            @Override public void onStart() {}
            @Override public void onProgress(int count) {}
            @Override public void onFailure(int count) {}
            @Override public void onComplete(int count) {}
        });
        // until passes app time, so the background search can post its results.
        until(() -> model.getSearchRuleData().getValue() != null);
        SearchRuleData comic = model.getSearchRuleData().getValue().get(0);
        assertEquals("http://127.0.0.1:8765/comic/1", comic.getDetailsUrl());
        model.getChapter(rule, comic);
        until(() -> model.getComicData().getValue() != null);
        assertEquals("http://127.0.0.1:8765/comic/1/1", model.getComicData().getValue().getChapters().get(0).getChapterUrl());
    }
}
