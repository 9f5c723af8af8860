/*
 * Runs the app's account flows through its view models and local record store under Robolectric,
 * against StandInServer with a fresh temp state file for each test. Setup resets the user, clears
 * local records and waits for MainViewModel.getBaseApi, so the network is configured before any
 * account call. Each helper starts one view-model action and waits through await, which pumps the
 * main looper until the result LiveData is set. AppConfig carries the user and token from one step
 * to the next, so the order of register, login and save matters.
 */
package com.video.cotton.ui

import android.os.Looper
import com.google.gson.JsonParser
import com.video.cotton.App
import com.video.cotton.bean.Userinfo
import com.video.cotton.model.AppConfig
import com.video.cotton.model.ObjectBoxRepository
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * The account path through the app's own code against the backend stand-in on the app's default
 * host: the start's base and config requests (MainViewModel, which sets up the network as the app
 * does), RegisterViewModel, LoginViewModel, DetailsViewModel's record saving, the keyed converter
 * and its 40001 path.
 */
@RunWith(RobolectricTestRunner::class)
class AccountRecordsTest {
    private lateinit var stateFile: Path
    private lateinit var server: StandInServer
    private val app get() = App.application

    @Before
    fun start() {
        stateFile = Files.createTempDirectory("standin").resolve("state.json")
        server = StandInServer.start(8765, Paths.get("").toAbsolutePath(), stateFile)
        // A fresh install: no user and no local play records (the store outlives one test).
        AppConfig.userinfo = Userinfo()
        ObjectBoxRepository.listRecordedVideos().forEach(ObjectBoxRepository::removeVideo)
        val main = MainViewModel(app)
        main.getBaseApi()
        await { main.configData.value != null }
        assertEquals("", main.configData.value!!.errorMsg)
    }

    @After
    fun stop() = server.close()

    /**
     * Polls for up to 10 s, idling the main looper each round so posted LiveData values land, and
     * sleeping 20 ms for the server and background threads; the final assertTrue fails the test on
     * timeout instead of letting it go on with null results.
     */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun register(name: String, password: String) {
        val model = RegisterViewModel()
        model.getCaptchaImage()
        await { model.captchaId.value != null }
        model.username.value = name
        model.password.value = password
        model.confirmPassword.value = password
        // The picture can't be read here, so the code comes from the server by captcha id, which
        // is why the id is awaited first.
        model.captchaCode.value = server.captchaCode(model.captchaId.value)
        model.registerByUsername()
        await { model.registerResult.value != null }
        assertEquals(true, model.registerResult.value)
    }

    private fun login(name: String, password: String) {
        // Login syncs the local records both ways: each login here is on a fresh device
        ObjectBoxRepository.listRecordedVideos().forEach(ObjectBoxRepository::removeVideo)
        val model = LoginViewModel()
        model.account.value = name
        model.password.value = password
        model.login()
        await { model.loginResult.value != null }
        assertEquals(true, model.loginResult.value)
    }

    /** Saves a played record of [videoId] as the details screen does; the type it ends with. */
    private fun savePlayed(videoId: String): Int? {
        val model = DetailsViewModel(app)
        model.loadVideoData(videoId, -1)
        model.videoData.videoId = videoId
        model.videoData.title = "t$videoId"
        model.videoData.playTime = 5_000
        model.saveVideoData()
        // An id above 0 on the record is taken as the local save having finished.
        await { model.videoData.id > 0 }
        // In these tests, 1 follows a save while logged in and 0 follows a save whose token the
        // server refused.
        return model.videoData.type
    }

    private fun records() = runBlocking {
        withContext(Dispatchers.IO) { getRecordData(AppConfig.playLogUrl, null, null) }.map { it.vod_id }
    }

    @Test
    fun registerThenLogin() {
        register("alice", "secret123")
        val registered = AppConfig.userToken
        assertEquals("alice", AppConfig.userinfo.username)
        // Cleared so the username asserted after login can only come from the login itself.
        AppConfig.userinfo = Userinfo()
        login("alice", "secret123")
        assertEquals("alice", AppConfig.userinfo.username)
        assertTrue(AppConfig.userToken.isNotEmpty())
        assertNotEquals(registered, AppConfig.userToken)
    }

    @Test
    fun playRecordIsSavedAndReadBackForItsUserOnly() {
        register("alice", "secret123")
        register("bob", "secret456")
        login("alice", "secret123")
        assertEquals(1, savePlayed("101"))
        login("bob", "secret456")
        assertEquals(1, savePlayed("202"))
        // Bob's list holds only 202 and, after switching back, Alice's only 101; login() clears
        // the local store first, so login sync can't carry one user's record into the other's
        // list.
        assertEquals(listOf("202"), records())
        login("alice", "secret123")
        assertEquals(listOf("101"), records())
    }

    @Test
    fun expiredTokenTakesTheLoginPath() {
        register("alice", "secret123")
        // Closed before the edit so the running server can't overwrite the file; the restart loads
        // the changed state.
        server.close()
        val state = JsonParser.parseString(Files.readString(stateFile)).asJsonObject
        // The token issued at register gets expires 0, already past, so the server answers the
        // next call with business code 40001.
        state.getAsJsonObject("tokens").getAsJsonObject(AppConfig.userToken).addProperty("expires", 0)
        Files.writeString(stateFile, state.toString())
        server = StandInServer.start(8765, Paths.get("").toAbsolutePath(), stateFile)

        assertEquals(0, savePlayed("303"))
        assertEquals("", AppConfig.userToken)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
