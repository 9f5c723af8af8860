package com.video.cotton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.BindingAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.video.cotton.bean.UserGirdBean;
import com.video.cotton.bean.Userinfo;
import com.video.cotton.model.AppConfig;
import com.video.cotton.ui.FeedBackActivity;
import com.video.cotton.ui.LoginActivity;
import com.video.cotton.ui.LiuYanDetailsActivity;
import com.video.cotton.ui.WelfareActivity;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import standin.server.StandInServer;
import start.Driver;
import start.StartScript;

/**
 * The welfare, withdraw, invite and message jobs of tools/scripts (welfare, withdraw, invite, messages), from
 * the launcher, with the users of tools/scripts/accounts-state.json and the ads switched on as
 * tools/scripts/run-ads.sh does (the ad never fills, so each reward-ad gate ends in the app's failure branch).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartScript.SCREEN)
public class WelfareJobsTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private StandInServer server;
    /**
     * The server's state file; tests read it back to check what each action stored.
     */
    private Path state;
    private final ByteArrayOutputStream report = new ByteArrayOutputStream();
    private Driver driver;

    @Before
    public void start() throws Exception {
        Path project = JobRuns.projectWith(temp.getRoot().toPath(), "\"all_ad_switch\": 1");
        state = project.resolve("state.json");
        // The copy must exist before startServer, which loads it; the seed file itself is never
        // written.
        Files.copy(Paths.get("tools/scripts/accounts-state.json"), state);
        server = JobRuns.startServer(project, state);
        // Reset before the launch so no earlier test's login carries over into this one.
        AppConfig.INSTANCE.setUserinfo(new Userinfo()); // the stored user outlives one test
        driver = new Driver(new PrintStream(report, true, StandardCharsets.UTF_8));
        JobRuns.launch(driver);
        // Stops here if the launch did not end on MainActivity, since every flow starts from its
        // tabs.
        assertEquals(report.toString(StandardCharsets.UTF_8), MainActivity.class, driver.current().getClass());
    }

    @After
    public void stop() throws IOException {
        JobRuns.close(driver);
        if (server != null) server.close();
    }

    private void steps(String... steps) throws IOException {
        for (String step : steps) driver.step(step);
    }

    private void login(String user, String password) throws IOException {
        // Opens the login screen from the Mine tab's person area, fills the account and password
        // fields by their hints and submits.
        steps("tap menu_mine", "wait 1000", "tap tv_person", "wait 1000", "type 请输入账号 " + user,
                "type 请输入密码 " + password, "tap btn_login", "wait 3000");
        JobRuns.until(driver, () -> !(driver.current() instanceof LoginActivity)); // it closes when the server answers
        // A short wait lets the Mine screen settle before the prompt check below reads it.
        steps("wait 500");
        // the email binding prompt shows for a user with no bound email
        if (driver.screen().stream().anyMatch(line -> line.endsWith("\t暂不绑定"))) steps("tap 暂不绑定", "wait 500");
    }

    private void assertShows(String line) throws IOException {
        // Polls until the line appears, then asserts, so a timeout fails with the current screen
        // in the message.
        JobRuns.until(driver, () -> driver.screen().contains(line));
        assertTrue(line + " in " + driver.screen(), driver.screen().contains(line));
    }

    private JsonObject db() throws IOException {
        // Parses the file afresh on each call, so it reflects whatever the server has written up
        // to now.
        return JsonParser.parseString(Files.readString(state)).getAsJsonObject();
    }

    /** The server's entries of [kind] (ledger, withdraws, messages) of user [id], in order. */
    private List<JsonObject> of(String kind, int id) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        // Keeps the entries whose user field equals id, in file order; the tests rely on index
        // positions in this list.
        for (JsonElement e : db().getAsJsonArray(kind)) if (e.getAsJsonObject().get("user").getAsInt() == id) out.add(e.getAsJsonObject());
        return out;
    }

    @Test
    public void welfareShowsTheServersPointsAndCountsSignInAndTwoWatchRewards() throws Exception {
        // The first account's seeded points and balance are 5000 and 4.00, and its stored streak
        // has lapsed.
        login("alice", "secret1");
        steps("tap tv_points", "wait 3000");
        assertShows("-\t5000");
        assertShows("-\t4.00");
        assertShows("-\t暂未签到，今日签到得10金豆"); // the stored streak ended days ago

        // The second sign-in tap must not pay again: 5000 plus the day's 10 gives 5010 after both
        // taps, and the streak line moves on to its one-day text.
        steps("tap btn_sign", "wait 3000", "tap btn_sign", "wait 3000");
        assertShows("-\t5010");
        assertShows("-\t1天，再签一天得20金豆");

        // Two watch taps pay 20 and then 30 even though the ad never fills: 5010 + 20 + 30 = 5060.
        steps("tap 看激励", "wait 3000", "tap 看激励", "wait 3000");
        assertShows("-\t5060");
        List<Integer> earned = new ArrayList<>();
        // The assertion expects the ledger entries with id 100 or more to be exactly the sign-in
        // 10 and the two watch rewards 20 and 30, in that order.
        for (JsonObject l : of("ledger", 1)) if (l.get("id").getAsInt() >= 100) earned.add(l.get("amount").getAsInt());
        assertEquals(List.of(10, 20, 30), earned);
    }

    @Test
    public void aWatchRewardWhileTheWelfareListIsNotLoadedKeepsTheScreen() throws Exception {
        login("alice", "secret1");
        // Closing the server before the welfare screen opens leaves its list unloaded when the
        // watch control is clicked.
        server.close(); // the welfare request gets no answer
        // Cleared so stop does not close the server a second time.
        server = null;
        steps("tap tv_points", "wait 2000");
        ((WelfareActivity) driver.current()).getBinding().textWatchState.performClick();
        steps("wait 3000");
        // The click must leave WelfareActivity as the current screen.
        assertEquals(report.toString(StandardCharsets.UTF_8), WelfareActivity.class, driver.current().getClass());
    }

    @Test
    public void withdrawAboveTheBalanceIsRefusedAndARecordedOneIsListedWithItsDetail() throws Exception {
        login("alice", "secret1");
        // ll_point opens the points ledger, whose first page shows a team entry with a +3000
        // amount.
        steps("tap tv_points", "wait 3000", "tap ll_point", "wait 3000");
        assertShows("-\tL1 Carol");
        assertShows("-\t+3000");
        // Swipes until the oldest entry's line appears; the assertion below fails with the screen
        // shown if it never does.
        JobRuns.swipeUntil(driver, 10, "swipe", () -> driver.screen().contains("-\t单号：1"));
        assertShows("-\t单号：1"); // the oldest entry, on the ledger's second page (ten a page)

        // 50 is above the 4.00 balance, so the request is refused and the server still holds the
        // account's 11 earlier withdraws.
        steps("back", "wait 1000", "tap 点击提现", "wait 2000", "type et_account alice@pay", "type et_real_name Alice A",
                "type et_withdraw_amount 50", "tap btn_withdraw", "wait 2000");
        assertEquals(11, of("withdraws", 1).size());
        // 2 fits the balance: the server records a twelfth withdraw and the shown balance drops
        // from 4.00 to 2.00.
        steps("type et_withdraw_amount 2", "tap btn_withdraw", "wait 3000");
        JobRuns.until(driver, () -> of("withdraws", 1).size() == 12);
        assertEquals(12, of("withdraws", 1).size());
        assertShows("-\t2.00");

        // The withdraw list shows the new 2.00 request among the older ones. withdraw_item opens a
        // request's detail, which shows the account it pays to.
        steps("tap ll_money", "wait 3000");
        assertShows("-\t¥2.00");
        assertShows("-\t¥1.00");
        steps("tap withdraw_item", "wait 3000");
        assertShows("-\talice@pay");
        steps("back", "wait 1000");
        JobRuns.swipeUntil(driver, 10, "swipe", () -> driver.screen().contains("-\t¥3.00"));
        assertShows("-\t¥3.00"); // the oldest request, on the list's second page (ten a page)
    }

    @Test
    public void inviteCodeBindsBobToAlicesTeamAndAWrongCodeIsRefused() throws Exception {
        login("bob", "secret2");
        // Binding with the first account's code sets the logged-in second account's parent to user
        // 1 and marks the bind row as bound.
        steps("tap tv_bind", "wait 1000", "type edit_code AAA111", "tap bt_invitation", "wait 3000");
        assertShows("tv_bind\t已绑定");
        // users[1] is the second account in the state file, the one logged in here.
        JsonArray users = db().getAsJsonArray("users");
        assertEquals(1, users.get(1).getAsJsonObject().get("parent").getAsInt());
        // The ledger size before the second attempt, used to show that a refused code writes no
        // entry.
        int ledger = db().getAsJsonArray("ledger").size();

        // The unknown code ZZZ999 must change nothing: the parent stays 1 and no ledger entry is
        // added.
        steps("tap tv_bind", "wait 1000", "type edit_code ZZZ999", "tap bt_invitation", "wait 3000");
        assertEquals(1, db().getAsJsonArray("users").get(1).getAsJsonObject().get("parent").getAsInt());
        assertEquals(ledger, db().getAsJsonArray("ledger").size());
    }

    @Test
    public void messagesShowTheServersRepliesAndFeedbackIsStored() throws Exception {
        login("alice", "secret1");
        // recycler_common is the Mine tab's grid, and its models are UserGirdBean items.
        RecyclerView grid = driver.current().findViewById(R.id.recycler_common);
        // Waits until the messages item's read flag is true, which the assertion below reports as
        // the red dot.
        JobRuns.until(driver, () -> ((BindingAdapter) grid.getAdapter()).getModels().stream()
                .anyMatch(m -> ((UserGirdBean) m).getTitle().equals("我的留言") && ((UserGirdBean) m).getRead()));
        for (Object m : ((BindingAdapter) grid.getAdapter()).getModels()) {
            if (((UserGirdBean) m).getTitle().equals("我的留言")) assertTrue("red dot", ((UserGirdBean) m).getRead());
        }

        // A swipe scrolls the grid to the item. The message list shows each message's title, and
        // tapping one opens its detail with the reply.
        steps("swipe", "wait 500", "tap 我的留言", "wait 3000");
        assertShows("tv_title\tBright Harbor stutters at 10 minutes");
        steps("tap Please add Quiet Island season 2", "wait 3000");
        assertEquals(LiuYanDetailsActivity.class, driver.current().getClass());
        assertShows("tv_title\tSeason 2 is coming next week");
        steps("tap tv_huif", "wait 1000", "type edit_comment Thanks, waiting", "tap tv_send", "wait 3000");
        // The user's three earlier messages fill indexes 0 to 2, so the reply is index 3, and the
        // test expects its gid to be 30.
        JobRuns.until(driver, () -> of("messages", 1).size() > 3);
        JsonObject reply = of("messages", 1).get(3);
        assertEquals("Thanks, waiting", reply.get("content").getAsString());
        assertEquals(30, reply.get("gid").getAsInt());

        steps("back", "wait 500", "back", "wait 1000", "swipe", "wait 500", "tap 消息公告", "wait 2000");
        assertShows("tv_content\tStand-in server notice.");
        // The feedback item passes a consent prompt and the ad's failure branch before reaching
        // FeedBackActivity. Submitting before typing a question stores nothing, so the count stays
        // 4.
        steps("back", "wait 1000", "swipe", "wait 500", "tap 留言求片", "wait 1000", "tap tv_agree",
                "wait 3000", "tap tv_submit", "wait 1000");
        assertEquals(FeedBackActivity.class, driver.current().getClass());
        assertEquals(4, of("messages", 1).size());
        steps("type edit_question Please add Bright Harbor 2", "tap tv_submit", "wait 3000");
        // The feedback becomes index 4 and is stored with type "1".
        JobRuns.until(driver, () -> of("messages", 1).size() > 4);
        JsonObject feedback = of("messages", 1).get(4);
        assertEquals("Please add Bright Harbor 2", feedback.get("content").getAsString());
        assertEquals("1", feedback.get("type").getAsString());
    }
}
