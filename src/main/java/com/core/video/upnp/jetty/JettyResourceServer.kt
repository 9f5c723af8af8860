package com.core.video.upnp.jetty

import java.util.logging.Logger
import org.eclipse.jetty.server.Server
import org.eclipse.jetty.servlet.c

class JettyResourceServer {

    private val mServer: Server by lazy {
        Server(57008)
    }

    init {
        mServer.a(1000)
    }

    @Synchronized
    fun startIfNotRunning() {
        if (!mServer.isStarted && !mServer.isStarting) {
            log.info("Starting JettyResourceServer")

            // Create the handler
            val servCtxtHandler = c()
            servCtxtHandler.e("/")
            servCtxtHandler.a("org.eclipse.jetty.servlet.Default.gzip", "false")
            mServer.a(servCtxtHandler)

            // Add the servlet
            servCtxtHandler.a(VideoResourceServlet::class.java, "/*")

            try {
                mServer.start()
            } catch (e: Exception) {
                log.severe("Couldn't start Jetty server: $e")
                throw RuntimeException(e)
            }
        }
    }

    @Synchronized
    fun stopIfRunning() {
        if (!mServer.isStopped && !mServer.isStopping) {
            log.info("Stopping JettyResourceServer")

            try {
                mServer.stop()
            } catch (e: Exception) {
                log.severe("Couldn't stop Jetty server: $e")
                throw RuntimeException(e)
            }
        }
    }

    val serverState: String
        get() = mServer.state

    companion object {
        private val log = Logger.getLogger(JettyResourceServer::class.java.name)
    }
}
