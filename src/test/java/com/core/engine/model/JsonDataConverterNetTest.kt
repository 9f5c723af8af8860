/*
 * Runs getRankClassify against a local HTTP server through JsonDataConverter. @Before binds the
 * server to a free port, answers two paths with fixed JSON and points NetConfig at it, so relative
 * paths such as "rank" resolve there. One test checks that a body with code "200" is converted
 * into the bean. The other checks that code "401" surfaces as a ResponseException carrying the
 * message and the code as its tag. @After stops the server.
 */
package com.core.engine.model

import com.drake.net.NetConfig
import com.drake.net.exception.NetException
import com.drake.net.exception.ResponseException
import com.sun.net.httpserver.HttpServer
import com.video.cotton.ui.getRankClassify
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class JsonDataConverterNetTest {
    private lateinit var server: HttpServer

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, which is read back from server.address below.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Registers a handler that replies with a fixed status and JSON. Both paths answer HTTP
        // 200, so only the body's code tells success from refusal.
        fun answer(path: String, status: Int, json: String) = server.createContext(path) { exchange ->
            val body = json.toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        answer("/rank", 200, """{"code":"200","message":"","data":{"result":[{"type":"1","type_name":"t"}]}}""")
        answer("/refused", 200, """{"code":"401","message":"no"}""")
        server.start()
        NetConfig.initialize("http://127.0.0.1:${server.address.port}", RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun relativePathIsFetchedAndConverted() = runBlocking {
        // The single entry in result must carry type "1" from the JSON above.
        val bean = withContext(Dispatchers.IO) { getRankClassify(this, "rank", block = { converter = JsonDataConverter() }) }
        assertEquals("1", bean.result.single().type)
    }

    @Test
    fun otherCodeRaisesResponseException() = runBlocking {
        try {
            // Reaching fail() means the refused body was converted instead of throwing.
            withContext(Dispatchers.IO) { getRankClassify(this, "refused", block = { converter = JsonDataConverter() }) }
            fail()
        } catch (e: NetException) {
            assertTrue(e is ResponseException)
            assertEquals("no", e.message)
            // The body's code string, "401", is carried as the exception's tag.
            assertEquals("401", (e as ResponseException).tag)
        }
    }
}
