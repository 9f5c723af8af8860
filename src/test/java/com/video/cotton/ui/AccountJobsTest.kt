package com.video.cotton.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.czwhhg.apv.R as AppR
import com.google.gson.JsonParser
import com.video.cotton.App
import com.video.cotton.MainActivity
import com.video.cotton.R
import com.video.cotton.bean.Userinfo
import com.video.cotton.model.AppConfig
import com.video.cotton.model.ObjectBoxRepository
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/**
 * The Mine tab's account jobs (tools/scripts/login.txt ...) through the app's own screens against the
 * backend stand-in, with the users of tools/scripts/accounts-state.json (alice/secret1, bob/secret2).
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private lateinit var stateFile: Path
    private lateinit var server: StandInServer

    @Before
    fun start() {
        // A new temporary copy per test, so changes one test makes on the server never reach the
        // next.
        stateFile = Files.createTempDirectory("standin").resolve("state.json")
        Files.copy(Paths.get("tools/scripts/accounts-state.json"), stateFile)
        // The port is fixed, and the working directory is passed as the project root the server
        // runs from.
        server = StandInServer.start(8765, Paths.get("").toAbsolutePath(), stateFile)
        AppConfig.userinfo = Userinfo() // the stored user outlives one test
        val main = MainViewModel(App.application)
        main.getBaseApi()
        // Each test starts only after the config request has answered.
        await { main.configData.value != null }
    }

    @After
    fun stop() = server.close()

    private fun await(done: () -> Boolean) {
        // Polls for up to 60 s, idling the main looper and sleeping 20 ms between checks so
        // background requests can finish. The closing assert fails the test on timeout.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun login(name: String, password: String) {
        // Logs in through LoginViewModel without the login screen, and requires a true result.
        val model = LoginViewModel()
        model.account.value = name
        model.password.value = password
        model.login()
        await { model.loginResult.value != null }
        assertEquals(true, model.loginResult.value)
    }

    /**
     * The keys of the server's tokens object, that is, the tokens it currently holds.
     */
    private fun serverTokens() = JsonParser.parseString(Files.readString(stateFile)).asJsonObject
        .getAsJsonObject("tokens").keySet()

    private fun edit(view: View): EditText? {
        if (view is EditText) return view
        // Searches children from last to first, so it returns the last EditText in layout order.
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) edit(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun button(view: View, text: String): Button? {
        if (view is Button && view.text.toString() == text) return view
        // Searches depth first in layout order and returns the first Button whose text matches
        // exactly.
        if (view is ViewGroup) for (i in 0 until view.childCount) button(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun exitInAboutLogsOutOnTheServerAndOpensLogin() {
        login("alice", "secret1")
        val token = AppConfig.userToken
        // The token the login stored must be one the server holds.
        assertTrue(token in serverTokens())

        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // tv_exit asks for confirmation. Idling shows the dialog, and its OK button is then looked
        // up in the screen's view tree and clicked.
        about.findViewById<View>(R.id.tv_exit)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        button(about.window.decorView, about.getString(android.R.string.ok))!!.performClick()
        await { AppConfig.userToken.isEmpty() }

        // After logout the server no longer holds the token, and the next activity about starts is
        // the login screen.
        assertFalse(token in serverTokens())
        assertEquals(LoginActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
    }

    private fun serverIds(kind: String) = JsonParser.parseString(Files.readString(stateFile)).asJsonObject
        .getAsJsonObject(kind).getAsJsonArray("1").map { it.asJsonObject.get("vod_id").asString }.toSet()

    @Test
    fun loginBringsTheServersRecordsAndCollectsIn() {
        // Emptying the local records and collects first means anything found after login came from
        // the server.
        ObjectBoxRepository.listRecordedVideos().forEach(ObjectBoxRepository::removeVideo)
        ObjectBoxRepository.listCollects().forEach(ObjectBoxRepository::removeCollect)
        login("alice", "secret1")
        assertEquals(serverIds("records"), ObjectBoxRepository.listRecordedVideos().map { it.videoId }.toSet())
        assertEquals(serverIds("collects"), ObjectBoxRepository.listCollects().map { it.videoId }.toSet())
    }

    @Test
    fun nicknameChangedInPersonIsStoredOnTheServer() {
        login("alice", "secret1")
        // ll_name opens a text prompt; edit fills its field, and OK saves the name.
        val person = Robolectric.buildActivity(PersonActivity::class.java).setup().get()
        person.findViewById<View>(R.id.ll_name)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        edit(person.window.decorView)!!.setText("Alicia")
        button(person.window.decorView, person.getString(android.R.string.ok))!!.performClick()
        await { AppConfig.userinfo.nickname == "Alicia" }
        // users[0] is the first account, the one logged in.
        val alice = JsonParser.parseString(Files.readString(stateFile)).asJsonObject.getAsJsonArray("users")[0].asJsonObject
        assertEquals("Alicia", alice.get("nickname").asString)
    }

    private fun hinted(view: View, hint: String): EditText? {
        if (view is EditText && view.hint?.toString() == hint) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) hinted(view.getChildAt(i), hint)?.let { return it }
        return null
    }

    private fun texted(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) texted(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun user(name: String) = JsonParser.parseString(Files.readString(stateFile)).asJsonObject
        .getAsJsonArray("users").map { it.asJsonObject }.first { it.get("username").asString == name }

    /** A click after the app's click throttle (500 ms) has passed. */
    private fun click(view: View) {
        // Both clocks move past the throttle: sleep advances real time and idleFor advances the
        // looper's clock, so a throttle on either sees a gap of more than 500 ms.
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next started activity that [matches], when the app starts it (others, like the hot-start splash, pass by). */
    private fun started(matches: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        await {
            // Drains started intents until one matches, consuming and dropping those before it.
            // The sequence ends at null when none is left, and await then polls again.
            generateSequence { shadowOf(App.application).nextStartedActivity }.firstOrNull(matches)?.let { found = it }
            found != null
        }
        return found!!
    }

    private fun <T : View> popupView(activity: android.app.Activity, id: Int): T =
        activity.window.decorView.findViewById<T>(id)!!

    @Test
    fun registerFormRefusesAWrongCaptchaThenRegistersByNameAndByEmail() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val model = register.binding.viewModel!!
        // The captcha id must be set before submitting, since the correct code is read from the
        // server by that id below.
        await { model.captchaId.value != null }
        val root = register.window.decorView
        hinted(root, register.getString(AppR.string.input_username))!!.setText("gina")
        hinted(root, register.getString(AppR.string.input_password))!!.setText("gina2024")
        hinted(root, register.getString(AppR.string.confirm_password))!!.setText("gina2024")
        // "x" is a wrong captcha, so the first submit sets registerResult to false.
        hinted(root, register.getString(AppR.string.input_captcha))!!.setText("x")
        click(register.binding.btnRegister)
        await { model.registerResult.value == false }
        // server.captchaCode gives the right answer for the current captcha id. With it the
        // registration finishes the screen and makes the new user AppConfig's user.
        hinted(root, register.getString(AppR.string.input_captcha))!!.setText(server.captchaCode(model.captchaId.value))
        click(register.binding.btnRegister)
        await { register.isFinishing }
        assertEquals("gina", AppConfig.userinfo.username)

        // Cleared so the second registration starts logged out.
        AppConfig.userinfo = Userinfo()
        val byEmail = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val emailRoot = byEmail.window.decorView
        click(byEmail.binding.tvEmailTab)
        // An incomplete email is rejected before any request, so sendingCode stays null.
        hinted(emailRoot, byEmail.getString(AppR.string.input_email))!!.setText("hank@")
        click(byEmail.binding.btnGetCode)
        assertEquals(null, byEmail.binding.viewModel!!.sendingCode.value) // a bad email sends nothing
        hinted(emailRoot, byEmail.getString(AppR.string.input_email))!!.setText("hank@example.com")
        click(byEmail.binding.btnGetCode)
        // The code the server generated for that email is read back from the server and typed in,
        // together with the password.
        await { server.emailCode("hank@example.com") != null }
        hinted(emailRoot, byEmail.getString(AppR.string.input_verify_code))!!.setText(server.emailCode("hank@example.com"))
        hinted(emailRoot, byEmail.getString(AppR.string.set_password))!!.setText("hank2024")
        click(byEmail.binding.btnRegister)
        await { byEmail.isFinishing }
        // The new account's username is its email, and the server stored the email on it.
        assertEquals("hank@example.com", user("hank@example.com").get("email").asString)
    }

    @Test
    fun collectsOpenFromTheMineGridPlayAndDeleteAll() {
        ObjectBoxRepository.listCollects().forEach(ObjectBoxRepository::removeCollect)
        login("alice", "secret1")
        val collect = Robolectric.buildActivity(CollectActivity::class.java).setup().get()
        val list = collect.findViewById<RecyclerView>(R.id.record_recycler)!!
        // Waits for the two collects that the login brought from the server.
        await { list.childCount == 2 }
        click(list.getChildAt(0))
        // Clicking a row starts PlayActivity with the row's videoId; the first row is the first
        // local collect.
        val play = shadowOf(collect).nextStartedActivity
        assertEquals(PlayActivity::class.java.name, play.component!!.className)
        assertEquals(ObjectBoxRepository.listCollects()[0].videoId, play.getStringExtra("videoId"))
        // The title bar's edit action turns on selection, and select-all then delete empty the
        // local collects.
        click(texted(collect.binding.titleBar, collect.getString(R.string.video_edit))!!)
        click(collect.binding.collectSelectText)
        click(collect.binding.deleteText)
        await { ObjectBoxRepository.listCollects().isEmpty() }
    }

    @Test
    fun emailIsBoundInPersonWithTheServersCode() {
        login("alice", "secret1")
        val person = Robolectric.buildActivity(PersonActivity::class.java).setup().get()
        click(person.findViewById(R.id.ll_email)!!)
        // The binding popup takes the email, a code requested from the server and the confirm tap;
        // the email then appears on AppConfig's user and on the server.
        popupView<EditText>(person, R.id.et_email).setText("alice@example.com")
        click(popupView(person, R.id.btn_get_verify_code))
        await { server.emailCode("alice@example.com") != null }
        popupView<EditText>(person, R.id.et_verify_code).setText(server.emailCode("alice@example.com"))
        click(popupView(person, R.id.btn_confirm_binding))
        await { AppConfig.userinfo.email == "alice@example.com" }
        assertEquals("alice@example.com", user("alice").get("email").asString)
    }

    @Test
    fun changedPasswordIsTheOneThatLogsInNext() {
        login("alice", "secret1")
        val person = Robolectric.buildActivity(PersonActivity::class.java).setup().get()
        click(person.findViewById(R.id.ll_change_password)!!)
        popupView<EditText>(person, R.id.et_old_password).setText("secret1")
        popupView<EditText>(person, R.id.et_new_password).setText("secret1")
        click(popupView(person, R.id.btn_confirm_change)) // the same password: refused before sending
        // A refused change leaves PersonActivity open, while the successful one below finishes it.
        assertFalse(person.isFinishing)
        popupView<EditText>(person, R.id.et_new_password).setText("alice2024")
        click(popupView(person, R.id.btn_confirm_change))
        await { person.isFinishing }
        // The change logs the user out locally, and only the new password logs in again.
        assertEquals("", AppConfig.userToken)
        login("alice", "alice2024")
    }

    @Test
    fun forgottenPasswordIsResetThroughTheBoundEmail() {
        login("bob", "secret2")
        val person = Robolectric.buildActivity(PersonActivity::class.java).setup().get()
        // PersonActivity loads the second account's bound email; the forgot-password popup sends
        // its code there without asking for an email.
        await { AppConfig.userinfo.email == "bob@example.com" }
        click(person.findViewById(R.id.ll_forgot_password)!!)
        click(popupView(person, R.id.btn_get_verify_code))
        await { server.emailCode("bob@example.com") != null }
        popupView<EditText>(person, R.id.et_verify_code).setText(server.emailCode("bob@example.com"))
        popupView<EditText>(person, R.id.et_new_password).setText("bob2024")
        // Confirming with the server's code and a new password finishes the screen, and the next
        // login must succeed with the new password.
        click(popupView(person, R.id.btn_confirm_forgot))
        await { person.isFinishing }
        login("bob", "bob2024")
    }

    @Test
    fun avatarChosenFromTheServersListIsStored() {
        login("alice", "secret1")
        val person = Robolectric.buildActivity(PersonActivity::class.java).setup().get()
        click(person.findViewById(R.id.ll_header)!!)
        val avatars = popupView<RecyclerView>(person, R.id.recycler_header)
        // Waits for at least two avatars and picks the second, whose stored path must end in
        // avatar 2.png both locally and on the server.
        await { avatars.childCount > 1 }
        click(avatars.getChildAt(1).findViewById(R.id.iv_header)!!)
        await { AppConfig.userinfo.headimg.endsWith("/img/avatar/2.png") }
        assertEquals(AppConfig.userinfo.headimg, user("alice").get("headimg").asString)
    }

    /** The server stand-in again, on a copy of its data whose config.json [edit] changed. */
    private fun restartServer(edit: (com.google.gson.JsonObject) -> Unit) {
        // Closes the running server before its fixed port is reused.
        server.close()
        val project = Files.createTempDirectory("standin-project")
        val data = project.resolve("stubs/server/data")
        // The copied project holds the server's data and the res values, laid out as under the
        // project root that start was given.
        Paths.get("stubs/server/data").toFile().copyRecursively(data.toFile())
        Paths.get("src/main/res/values").toFile().copyRecursively(project.resolve("src/main/res/values").toFile())
        val config = JsonParser.parseString(Files.readString(data.resolve("config.json"))).asJsonObject
        edit(config)
        Files.writeString(data.resolve("config.json"), config.toString())
        // Same port and state file, so accounts and logins carry over and only the config changes.
        server = StandInServer.start(8765, project, stateFile)
    }

    @Test
    fun aboutShowsTheVersionAndOpensContactWhenTheAdFails() {
        restartServer { it.addProperty("all_ad_switch", 1) } // ads on: the reward ad is asked for, and fails
        // A new MainViewModel reloads the config so the app sees the edited ad switch.
        val main = MainViewModel(App.application)
        main.getBaseApi()
        await { main.configData.value != null }
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("2.1.0", about.findViewById<TextView>(R.id.tv_version)!!.text.toString())
        click(about.findViewById(R.id.ll_contact)!!)
        // tv_agree accepts the prompt; with the ad failing, the contact screen must still start.
        click(popupView(about, R.id.tv_agree))
        started { it.component?.className == ContactActivity::class.java.name }
    }

    @Test
    fun updateDownloadsTheServersApkAndStartsTheInstaller() {
        restartServer {
            // These config values make ll_update show the update dialog that the test waits for.
            it.getAsJsonObject("version").addProperty("version_num", "211")
            it.getAsJsonObject("version").addProperty("now_uopdate", 2)
        }
        // Registers an installer activity with a VIEW filter for content URIs of the APK type, so
        // the install intent can resolve in the test's package manager.
        val installer = ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart")
        shadowOf(App.application.packageManager).addActivityIfNotPresent(installer)
        shadowOf(App.application.packageManager).addIntentFilterForActivity(installer, IntentFilter(Intent.ACTION_VIEW).apply {
            addDataScheme("content")
            addDataType("application/vnd.android.package-archive")
        })

        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        click(about.findViewById(R.id.ll_update)!!)
        // The update dialog appears once the server answers; tv_update starts the download, and
        // the install intent follows.
        await { about.window.decorView.findViewById<View>(R.id.tv_update) != null }
        click(popupView(about, R.id.tv_update))
        val install = started { it.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun mineLoginAreaOpensLoginWhenLoggedOut() {
        // start cleared the stored user, so the Mine tab shows the login area.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main.findViewById(R.id.menu_mine)!!)
        click(main.findViewById(R.id.ll_login)!!)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun changePasswordRefusesAConfirmationThatDiffers() {
        login("alice", "secret1")
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        change.binding.etCurrentPassword.setText("secret1")
        change.binding.etNewPassword.setText("alice2024")
        change.binding.etConfirmPassword.setText("alice2025")
        click(change.binding.btnConfirm)
        // Waits for a toast, which must be the mismatch message, with the screen left open.
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast())
        assertFalse(change.isFinishing)
        // The old password still logs in, so nothing was changed on the server.
        login("alice", "secret1")
    }
}
