/*
 * Requests three paths of a local HTTP server through Net's Get with FallbackJsonConverter and
 * checks each outcome. An envelope with code "0" yields its data as UpdateBean. Code "7" with a
 * message raises ResponseException carrying that message. A 404 raises RequestParamsException.
 */
package com.video.cotton.model

import com.core.engine.bean.UpdateBean
import com.drake.net.Get
import com.drake.net.NetConfig
import com.drake.net.exception.NetException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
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
class FallbackJsonConverterNetTest {
    private lateinit var server: HttpServer

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Each context answers every request with the given status and JSON body.
        fun answer(path: String, status: Int, json: String) = server.createContext(path) { exchange ->
            val body = json.toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        answer("/update", 200, """{"code":"0","message":"","data":{"version":"2","isForce":true}}""")
        answer("/refused", 200, """{"code":"7","message":"no"}""")
        answer("/missing", 404, """{}""")
        server.start()
        // The base URL uses the port the server bound when it was created.
        NetConfig.initialize("http://127.0.0.1:${server.address.port}", RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun beanComesBackThroughTheAppConverter() = runBlocking {
        // coroutineScope turns a failed request into an exception thrown here, instead of letting
        // it cancel runBlocking's scope.
        val bean = coroutineScope { Get<UpdateBean>("update") { converter = FallbackJsonConverter() }.await() }
        assertEquals("2", bean.version)
        assertTrue(bean.isForce)
    }

    @Test
    fun errorsRaiseTheExceptionsTheAppCatches() = runBlocking {
        try {
            coroutineScope { Get<UpdateBean>("refused") { converter = FallbackJsonConverter() }.await() }
            // fail throws an AssertionError, which the NetException catch does not take, so a
            // request that succeeds fails the test.
            fail()
        } catch (e: NetException) {
            assertTrue(e is ResponseException)
            assertEquals("no", e.message)
        }
        try {
            coroutineScope { Get<UpdateBean>("missing") { converter = FallbackJsonConverter() }.await() }
            fail()
        } catch (e: NetException) {
            assertTrue(e is RequestParamsException)
        }
    }
}
