/*
 * Wraps one embedded Jetty server on port 57008 whose root context sends every path to
 * VideoResourceServlet. Start and stop are synchronized and check the server's lifecycle state
 * first, so repeated calls do nothing while it is already running or already stopped.
 */
package com.core.video.upnp.jetty

import java.util.logging.Logger
import org.eclipse.jetty.server.Server
import org.eclipse.jetty.servlet.ServletContextHandler

class JettyResourceServer {

    /**
     * Lazy, but init touches it at once, so it is built together with this object.
     */
    private val mServer: Server by lazy {
        Server(57008)
    }

    init {
        // Gives stop() a grace period of 1000 ms before it stops the server.
        mServer.gracefulShutdown = 1000
    }

    @Synchronized
    fun startIfNotRunning() {
        // Also skips while starting, so a second handler is never installed on a server that is
        // coming up.
        if (!mServer.isStarted && !mServer.isStarting) {
            log.info("Starting JettyResourceServer")

            // Create the handler
            val servCtxtHandler = ServletContextHandler()
            servCtxtHandler.setContextPath("/")
            servCtxtHandler.setInitParameter("org.eclipse.jetty.servlet.Default.gzip", "false")
            mServer.handler = servCtxtHandler

            // Add the servlet
            servCtxtHandler.addServlet(VideoResourceServlet::class.java, "/*")

            try {
                mServer.start()
            } catch (e: Exception) {
                log.severe("Couldn't start Jetty server: $e")
                // Failure is rethrown unchecked with the handler left installed; a later call
                // tries again if the server did not reach a started state.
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
