package com.video.cotton.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.google.gson.JsonParser
import com.video.cotton.App
import com.video.cotton.R
import com.video.cotton.bean.Userinfo
import com.video.cotton.model.AppConfig
import com.video.cotton.model.ObjectBoxRepository
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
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
        stateFile = Files.createTempDirectory("standin").resolve("state.json")
        Files.copy(Paths.get("tools/scripts/accounts-state.json"), stateFile)
        server = StandInServer.start(8765, Paths.get("").toAbsolutePath(), stateFile)
        AppConfig.userinfo = Userinfo() // the stored user outlives one test
        val main = MainViewModel(App.application)
        main.getBaseApi()
        await { main.configData.value != null }
    }

    @After
    fun stop() = server.close()

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun login(name: String, password: String) {
        val model = LoginViewModel()
        model.account.value = name
        model.password.value = password
        model.login()
        await { model.loginResult.value != null }
        assertEquals(true, model.loginResult.value)
    }

    private fun serverTokens() = JsonParser.parseString(Files.readString(stateFile)).asJsonObject
        .getAsJsonObject("tokens").keySet()

    private fun edit(view: View): EditText? {
        if (view is EditText) return view
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) edit(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun button(view: View, text: String): Button? {
        if (view is Button && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) button(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun exitInAboutLogsOutOnTheServerAndOpensLogin() {
        login("alice", "secret1")
        val token = AppConfig.userToken
        assertTrue(token in serverTokens())

        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        about.findViewById<View>(R.id.tv_exit)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        button(about.window.decorView, about.getString(android.R.string.ok))!!.performClick()
        await { AppConfig.userToken.isEmpty() }

        assertFalse(token in serverTokens())
        assertEquals(LoginActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
    }

    private fun serverIds(kind: String) = JsonParser.parseString(Files.readString(stateFile)).asJsonObject
        .getAsJsonObject(kind).getAsJsonArray("1").map { it.asJsonObject.get("vod_id").asString }.toSet()

    @Test
    fun loginBringsTheServersRecordsAndCollectsIn() {
        ObjectBoxRepository.listRecordedVideos().forEach(ObjectBoxRepository::removeVideo)
        ObjectBoxRepository.listCollects().forEach(ObjectBoxRepository::removeCollect)
        login("alice", "secret1")
        assertEquals(serverIds("records"), ObjectBoxRepository.listRecordedVideos().map { it.videoId }.toSet())
        assertEquals(serverIds("collects"), ObjectBoxRepository.listCollects().map { it.videoId }.toSet())
    }

    @Test
    fun nicknameChangedInPersonIsStoredOnTheServer() {
        login("alice", "secret1")
        val person = Robolectric.buildActivity(PersonActivity::class.java).setup().get()
        person.findViewById<View>(R.id.ll_name)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        edit(person.window.decorView)!!.setText("Alicia")
        button(person.window.decorView, person.getString(android.R.string.ok))!!.performClick()
        await { AppConfig.userinfo.nickname == "Alicia" }
        val alice = JsonParser.parseString(Files.readString(stateFile)).asJsonObject.getAsJsonArray("users")[0].asJsonObject
        assertEquals("Alicia", alice.get("nickname").asString)
    }
}
