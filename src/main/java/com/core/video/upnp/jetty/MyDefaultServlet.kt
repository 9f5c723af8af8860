/*
 * Extends Jetty's DefaultServlet for subclasses that serve files themselves. init copies the
 * servlet context, context handler, MIME types and init-parameter flags into protected fields.
 * Subclasses then use the range check and welcome-file lookup below. The lateinit fields are unset
 * until init has run, so subclasses must not read them earlier.
 */
package com.core.video.upnp.jetty

import javax.servlet.ServletContext
import javax.servlet.UnavailableException
import org.eclipse.jetty.http.MimeTypes
import org.eclipse.jetty.server.ResourceCache
import org.eclipse.jetty.server.handler.ContextHandler
import org.eclipse.jetty.servlet.DefaultServlet
import org.eclipse.jetty.util.URIUtil
import org.eclipse.jetty.util.log.Log
import org.eclipse.jetty.util.log.Logger

/**
 * Jetty's DefaultServlet with the settings its subclasses need to serve local files themselves.
 */
open class MyDefaultServlet : DefaultServlet() {

    protected lateinit var _servletContext: ServletContext
    protected lateinit var _contextHandler: ContextHandler
    protected lateinit var _mimeTypes: MimeTypes
    protected var _redirectWelcome = false
    protected var _gzip = true
    protected var _pathInfoOnly = false
    protected var _etags = false

    // Local files (downloaded segments) change while served: no content cache
    protected var _cache: ResourceCache? = null

    private var _welcomes: Array<String> = arrayOf("index.html", "index.jsp")

    @Throws(UnavailableException::class)
    override fun init() {
        super.init()
        _servletContext = servletContext
        _contextHandler = initContextHandler(_servletContext)
        _mimeTypes = _contextHandler.mimeTypes
        // Each flag keeps its default above unless its init parameter is set; getInitBoolean
        // decides how the text reads.
        _redirectWelcome = getInitBoolean("redirectWelcome", _redirectWelcome)
        _gzip = getInitBoolean("gzip", _gzip)
        _pathInfoOnly = getInitBoolean("pathInfoOnly", _pathInfoOnly)
        _etags = getInitBoolean("etags", _etags)
        // The context's welcome files replace index.html and index.jsp only when the context
        // defines any.
        _contextHandler.welcomeFiles?.let { _welcomes = it }
    }

    private fun getInitBoolean(name: String, def: Boolean): Boolean {
        val value = getInitParameter(name)
        if (value.isNullOrEmpty()) return def
        // Any value starting with t, T, y, Y or 1 is true, and any other non-empty value is false.
        // Examples: "yes" gives true, "0" gives false, and a missing parameter keeps the default.
        return value.startsWith("t") || value.startsWith("T") || value.startsWith("y") ||
            value.startsWith("Y") || value.startsWith("1")
    }

    protected fun hasDefinedRange(reqRanges: java.util.Enumeration<String>?): Boolean {
        // True when the request carried at least one Range header value; a null enumeration counts
        // as none.
        return reqRanges != null && reqRanges.hasMoreElements()
    }

    /** The path in context of the first welcome file that exists under [pathInContext], or null. */
    protected fun getWelcomeFile(pathInContext: String): String? {
        // Names are tried in order, and the first existing resource wins. Example: "/dir/" gives
        // "/dir/index.html" when that file exists.
        for (welcome in _welcomes) {
            val welcomeInContext = URIUtil.addPaths(pathInContext, welcome)
            val resource = getResource(welcomeInContext)
            if (resource != null && resource.exists()) return welcomeInContext
        }
        return null
    }

    companion object {
        @JvmStatic
        protected val LOG: Logger = Log.getLogger(MyDefaultServlet::class.java)
    }
}
