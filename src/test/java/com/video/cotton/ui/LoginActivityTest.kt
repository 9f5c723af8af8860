/*
 * Checks the login screen against a JDK HttpServer that serves only the username-login URL. The
 * handler answers u1/p1 with code 1 and data encrypted by CryptoUtil under AppConfig.jKey2, so the
 * user reaches AppConfig only if KeyedJsonConverter decrypts it; any other pair gets code 0.
 * start() points AppHolder at this server before the activity is built.
 */
package com.video.cotton.ui

import android.os.Looper
import com.alley.openssl.util.CryptoUtil
import com.core.engine.AppHolder
import com.sun.net.httpserver.HttpServer
import com.video.cotton.bean.Userinfo
import com.video.cotton.model.AppConfig
import com.video.cotton.model.KeyedJsonConverter
import java.net.InetSocketAddress
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * LoginActivity logs in through the app's own request code (LoginViewModel, the network set up as
 * MainViewModel.getConfig sets it up, KeyedJsonConverter) against a local server, and the user
 * with its token ends up stored in AppConfig.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private lateinit var server: HttpServer

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Port 0 lets the system choose a free port, which is read back when the host URL is
        // built.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext(AppConfig.usernameCheckUrl) { exchange ->
            val form = JSONObject(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val reply = if (form.optString("username") == "u1" && form.optString("password") == "p1") {
                val data = JSONObject().put("token", "t1")
                    .put("user_info", JSONObject().put("username", "u1").put("nickname", "n1"))
                JSONObject().put("code", 1).put("msg", "")
                    .put("data", CryptoUtil.encrypt(app, data.toString(), AppConfig.jKey2))
            } else {
                JSONObject().put("code", 0).put("msg", "no")
            }
            val body = reply.toString().toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val host = "http://127.0.0.1:${server.address.port}"
        AppHolder.initialize(app, host, listOf(host), listOf(), KeyedJsonConverter()) { }
        // Reset so the asserted token and name can only come from this login.
        AppConfig.userinfo = Userinfo()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun loginStoresTheUser() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.accountInput.setText("u1")
        activity.binding.passwordInput.setText("p1")
        activity.binding.loginButton.performClick()
        // Up to 200 rounds of 25 ms, about 5 s; the activity finishing is taken as the login being
        // done, and the asserts run either way, so a timeout fails on the token check.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) break
            Thread.sleep(25)
        }
        assertEquals("t1", AppConfig.userinfo.token)
        assertEquals("u1", AppConfig.userinfo.username)
        assertTrue(activity.isFinishing)
    }
}
