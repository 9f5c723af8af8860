/*
 * Checks that InviteListFragment fetches one page from a local HTTP server and shows its rows.
 * start points NetConfig at a server on a free port that answers the team list path with three
 * empty rows. The test hosts the fragment, waits for the adapter, lays the list out and counts its
 * row views.
 */
package com.video.cotton.fragment

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drake.net.NetConfig
import com.sun.net.httpserver.HttpServer
import com.video.cotton.model.AppConfig
import java.net.InetSocketAddress
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

// After the merge: InviteListFragment requests its page through FallbackJsonConverter and shows the
// rows in its BRV list (PageRefreshLayout + BindingAdapter with data-binding rows).
@RunWith(RobolectricTestRunner::class)
class InviteListFragmentTest {
    private lateinit var server: HttpServer

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, which is read back through server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        NetConfig.initialize("http://127.0.0.1:${server.address.port}", RuntimeEnvironment.getApplication())
        // Uses the URL's path, or, when that path is empty, the whole value behind a single slash.
        val path = URI(AppConfig.recommendTeamUrl).path.ifEmpty { "/" + AppConfig.recommendTeamUrl.trimStart('/') }
        server.createContext(path) { exchange ->
            val body = """{"code":"0","message":"","data":{"page_count":1,"list":[{},{},{}]}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun rowsOfTheFetchedPageAreShown() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = InviteListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(com.video.cotton.R.id.rv_invite)!!
        val deadline = System.currentTimeMillis() + 5000
        // Idles the main looper and sleeps so the response can be delivered, for at most five
        // seconds.
        while ((list.adapter?.itemCount ?: 0) < 3 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        // A RecyclerView creates no row views until it is measured and laid out, so without this
        // childCount would stay 0.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        assertEquals(3, list.childCount)
    }
}
