package com.core.video.upnp.jetty

import com.core.engine.support.AndroidUtils
import com.core.video.cache.hls.HlsPlaylistLoader
import com.core.video.videoplayer.util.PlayerLog
import com.drake.net.Net
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Enumeration
import javax.servlet.ServletException
import javax.servlet.http.HttpServletRequest
import javax.servlet.http.HttpServletResponse
import org.eclipse.jetty.http.f
import org.eclipse.jetty.util.c.b
import org.eclipse.jetty.util.c.e
import org.eclipse.jetty.util.r

class VideoResourceServlet : MyDefaultServlet() {

    override fun getResource(pathInContext: String): e? {

        PlayerLog.log("投屏：$pathInContext")

        // Cut off the "&sign_hx" suffix
        var uri = pathInContext
        if (uri.contains("&sign_hx")) {
            uri = uri.substring(0, uri.indexOf("&sign_hx"))
        }

        var r: e? = null
        try {
            val file = File(uri)
            if (file.exists()) {
                r = b.a(file)
            }else {
                // Not a local file: download it from the url of the cached playlist entry
                val cachedBean =  HlsPlaylistLoader.getCachedBean(uri)
                if (cachedBean.url.length > 0 ){
                    val tsFile = Net.get(cachedBean.url) {
                        addHeader("Referer","https://doc.weixin.qq.com/")
                        setDownloadDir(uri)
                    }.execute<File>()
                    if (tsFile.exists()){
                        r = b.a(tsFile)
                    }
                }
            }
        } catch (e: Exception) {
            AndroidUtils.ignore(e)
        }
        return r
    }

    @Throws(ServletException::class, IOException::class)
    override fun doGet(request: HttpServletRequest, response: HttpServletResponse) {
        val cache = _cache

        // Find the resource and content
        var resource: e? = null
        var content: f? = null
        var reqRanges: Enumeration<String>? = null

        // Find the Resource from request
        var included = request.getAttribute("javax.servlet.include.request_uri") != null
        var servletPath: String
        var pathInfo: String?

        if (included) {
            servletPath = request.getAttribute("javax.servlet.include.servlet_path") as String?
                ?: request.servletPath
            pathInfo = request.getAttribute("javax.servlet.include.path_info") as String?
            if (pathInfo == null)
                pathInfo = request.pathInfo

        } else {
            servletPath = if (_pathInfoOnly) "/" else request.servletPath
            pathInfo = request.pathInfo

            // Is this a Range request?
            reqRanges = request.getHeaders("Range")
            if (!hasDefinedRange(reqRanges)) reqRanges = null
        }

        var pathInContext = r.a(servletPath, pathInfo)
        val endsWithSlash = (pathInfo ?: request.servletPath).endsWith("/")

        // Look for a gzip resource
        var gzippedResponse = false

        try {
            if (!included && _gzip && reqRanges == null && !endsWithSlash) {
                val gzipped = pathInContext + ".gz"
                if (cache == null) {
                    resource = getResource(gzipped)
                } else {
                    content = cache.a(gzipped)
                    resource = if (content == null) null else content.f()
                }

                // Does a gzip version exist?
                if (resource != null && resource.a() && !resource.c()) {
                    // Tell caches that response may vary by accept-encoding
                    response.a("Vary", "Accept-Encoding")
                    val accept = request.e("Accept-Encoding")
                    if (accept != null && accept.contains("gzip")) gzippedResponse = true
                }
            }

            // find resource
            if (!gzippedResponse) {
                if (cache == null) {
                    if (request.r() != null) {
                        resource = getResource(pathInContext + "?" + request.r())
                    } else
                        resource = getResource(pathInContext)
                } else {
                    content = cache.a(pathInContext)
                    resource = if (content == null) null else content.f()
                }
            }

            // Handle resource
            if (resource == null || !resource.a()) {
                if (included)
                    throw FileNotFoundException("!$pathInContext")
                response.b(HttpServletResponse.SC_NOT_FOUND)
            } else if (resource.c()) {
                if (endsWithSlash && (pathInContext.length != 1 || request.getAttribute("org.eclipse.jetty.server.nullPathInfo") == null)) {
                    var welcome = getWelcomeFile(pathInContext)
                    if (welcome != null) {
                        LOG.c("welcome={}", welcome)
                        if (_redirectWelcome) {
                            // Redirect to the index
                            response.a(0)
                            var q = request.r()
                            welcome = r.a(_servletContext.a(), welcome)
                            if (q != null && q.isNotEmpty())
                                response.d(response.c("$welcome?$q"))
                            else
                                response.d(response.c(welcome))
                        } else {
                            // Forward to the index
                            val dispatcher = request.getRequestDispatcher(welcome)
                            if (dispatcher != null) {
                                if (included)
                                    dispatcher.b(request, response)
                                else {
                                    request.setAttribute("org.eclipse.jetty.server.welcome", welcome)
                                    dispatcher.a(request, response)
                                }
                            }
                        }
                    } else {
                        content = f.a_2(resource, _mimeTypes.a(resource.toString()), _etags)
                        if (included || passConditionalHeaders(request, response, resource, content)) {
                            sendDirectory(request, response, resource, pathInContext)
                        }
                    }
                } else {
                    // Redirect to the path with a trailing slash
                    val buf = request.requestURL
                    synchronized(buf) {
                        var param = buf.lastIndexOf(";")
                        if (param < 0)
                            buf.append('/')
                        else
                            buf.insert(param, '/')
                        val q = request.r()
                        if (q != null && q.isNotEmpty()) {
                            buf.append('?')
                            buf.append(q)
                        }
                        response.a(0)
                        response.d(response.c(buf.toString()))
                    }
                }
            } else {
                // Redirect a path with a trailing slash to the path without it
                if (endsWithSlash && _contextHandler.p() && pathInContext.length > 1) {
                    var q = request.r()
                    var resUri = pathInContext.substring(0, pathInContext.length - 1)
                    resUri = if (q != null && q.isNotEmpty()) "$resUri?$q" else resUri
                    response.d(
                        response.c(r.a(_servletContext.a(), resUri))
                    )
                    return
                }

                // Create HttpContent if not already existing
                if (content == null)
                    content = f.a_2(
                        resource, _mimeTypes.a(resource.toString()),
                        response.e(), _etags
                    )

                // handle request conditions
                if (included || passConditionalHeaders(request, response, resource, content)) {
                    if (gzippedResponse) {
                        response.a("Content-Encoding", "gzip")
                        val mt = _servletContext.a(pathInContext)
                        if (mt != null) {
                            response.a(mt)
                        }
                    }
                    sendData(request, response, included, resource, content, reqRanges)
                }
            }
        } catch (e: IllegalArgumentException) {
            LOG.a("EXCEPTION ", e)
            if (!response.isCommitted)
                response.a(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.message)
        } finally {
            if (content != null)
                content.i()
            else if (resource != null)
                resource.ak_()
        }

    }
}
