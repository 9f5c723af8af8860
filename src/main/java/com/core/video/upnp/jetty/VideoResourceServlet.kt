/*
 * Serves local video files over HTTP on top of a default static-file servlet. doGet resolves the
 * request path, follows the base servlet's flow (included requests, an optional gzip variant,
 * Range headers, directory welcome and redirect rules, conditional headers) and hands the resource
 * to sendData. getResource treats the request path as an absolute filesystem path and confines it
 * to the app's external Video directory. When the file is missing there, it downloads it from the
 * URL stored for that path in the HLS playlist cache.
 */
package com.core.video.upnp.jetty

import com.core.engine.support.AndroidUtils
import com.core.video.VideoManager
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
import org.eclipse.jetty.http.HttpContent
import org.eclipse.jetty.util.resource.Resource
import org.eclipse.jetty.util.URIUtil

class VideoResourceServlet : MyDefaultServlet() {

    /**
     * doGet calls this with the path in context, plus "?" and the query string when no cache is
     * configured, so the string is used directly as a file path.
     */
    override fun getResource(pathInContext: String): Resource? {

        PlayerLog.log("投屏：$pathInContext")

        // Cut off the "&sign_hx" suffix
        var uri = pathInContext
        // Example: "/x/Video/Cache/a/0.ts?t=1&sign_hx=abc" becomes "/x/Video/Cache/a/0.ts?t=1", so
        // any text before the marker stays in uri.
        if (uri.contains("&sign_hx")) {
            uri = uri.substring(0, uri.indexOf("&sign_hx"))
        }

        var r: Resource? = null
        try {
            val file = File(uri)
            // Only the app's videos (Video/Download and Video/Cache) are served
            val root = VideoManager.application.getExternalFilesDir("Video")!!.canonicalPath + File.separator
            // canonicalPath resolves ".." and symlinks before the prefix test, and the trailing
            // separator on root stops a sibling such as Video2 from matching. If
            // getExternalFilesDir returns null, the !! throws, the catch below handles it, and the
            // method returns null.
            if (!file.canonicalPath.startsWith(root)) return null
            if (file.exists()) {
                r = Resource.newResource(file)
            }else {
                // Not a local file: download it from the url of the cached playlist entry
                val cachedBean =  HlsPlaylistLoader.getCachedBean(uri)
                if (cachedBean.url.length > 0 ){
                    // execute runs synchronously on the request thread, and setDownloadDir is
                    // given the requested path itself.
                    val tsFile = Net.get(cachedBean.url) {
                        addHeader("Referer","https://doc.weixin.qq.com/")
                        setDownloadDir(uri)
                    }.execute<File>()
                    if (tsFile.exists()){
                        r = Resource.newResource(tsFile)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, including a failed download, leaves r null, and doGet turns that into a
            // 404.
            AndroidUtils.ignore(e)
        }
        return r
    }

    /**
     * Follows the base servlet's GET handling, except that without a cache the query string is
     * passed on to getResource.
     */
    @Throws(ServletException::class, IOException::class)
    override fun doGet(request: HttpServletRequest, response: HttpServletResponse) {
        // When _cache is null, every lookup goes through getResource, which is the path this
        // servlet's override depends on.
        val cache = _cache

        // Find the resource and content
        var resource: Resource? = null
        var content: HttpContent? = null
        var reqRanges: Enumeration<String>? = null

        // Find the Resource from request
        var included = request.getAttribute("javax.servlet.include.request_uri") != null
        var servletPath: String
        var pathInfo: String?

        if (included) {
            // Included requests carry their paths as request attributes, and reqRanges stays null
            // for them, so they always get the whole body.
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

        var pathInContext = URIUtil.addPaths(servletPath, pathInfo)
        // Falls back to servletPath when pathInfo is null, so a trailing slash is still seen on
        // exact-path mappings.
        val endsWithSlash = (pathInfo ?: request.servletPath).endsWith("/")

        // Look for a gzip resource
        var gzippedResponse = false

        try {
            // The .gz probe is skipped for includes, Range requests and paths ending in a slash;
            // through getResource it would look for name.gz on disk or in the playlist cache.
            if (!included && _gzip && reqRanges == null && !endsWithSlash) {
                val gzipped = pathInContext + ".gz"
                if (cache == null) {
                    resource = getResource(gzipped)
                } else {
                    content = cache.lookup(gzipped)
                    resource = if (content == null) null else content.resource
                }

                // Does a gzip version exist?
                if (resource != null && resource.exists() && !resource.isDirectory) {
                    // Tell caches that response may vary by accept-encoding
                    response.setHeader("Vary", "Accept-Encoding")
                    val accept = request.getHeader("Accept-Encoding")
                    // Vary is set whenever a .gz variant exists, but the compressed body is picked
                    // only when the client sends gzip in Accept-Encoding.
                    if (accept != null && accept.contains("gzip")) gzippedResponse = true
                }
            }

            // find resource
            if (!gzippedResponse) {
                if (cache == null) {
                    // The query is appended so getResource can cut its &sign_hx suffix; on the
                    // cache path the query is dropped.
                    if (request.queryString != null) {
                        resource = getResource(pathInContext + "?" + request.queryString)
                    } else
                        resource = getResource(pathInContext)
                } else {
                    content = cache.lookup(pathInContext)
                    resource = if (content == null) null else content.resource
                }
            }

            // Handle resource
            if (resource == null || !resource.exists()) {
                // An include gets an exception instead of a 404, so the including servlet sees the
                // failure.
                if (included)
                    throw FileNotFoundException("!$pathInContext")
                response.sendError(HttpServletResponse.SC_NOT_FOUND)
            } else if (resource.isDirectory) {
                // A request for exactly "/" that has nullPathInfo set skips welcome handling and
                // falls to the add-slash redirect below.
                if (endsWithSlash && (pathInContext.length != 1 || request.getAttribute("org.eclipse.jetty.server.nullPathInfo") == null)) {
                    var welcome = getWelcomeFile(pathInContext)
                    if (welcome != null) {
                        LOG.debug("welcome={}", welcome)
                        // _redirectWelcome chooses a client redirect to the welcome file over a
                        // server-side forward or include.
                        if (_redirectWelcome) {
                            // Redirect to the index
                            response.setContentLength(0)
                            var q = request.queryString
                            welcome = URIUtil.addPaths(_servletContext.contextPath, welcome)
                            if (q != null && q.isNotEmpty())
                                response.sendRedirect(response.encodeRedirectURL("$welcome?$q"))
                            else
                                response.sendRedirect(response.encodeRedirectURL(welcome))
                        } else {
                            // Forward to the index
                            val dispatcher = request.getRequestDispatcher(welcome)
                            if (dispatcher != null) {
                                if (included)
                                    dispatcher.include(request, response)
                                else {
                                    request.setAttribute("org.eclipse.jetty.server.welcome", welcome)
                                    dispatcher.forward(request, response)
                                }
                            }
                        }
                    } else {
                        content = HttpContent.ResourceAsHttpContent(resource, _mimeTypes.getMimeByExtension(resource.toString()), _etags)
                        // The directory is listed only after conditional headers pass; includes
                        // bypass that check.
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
                        val q = request.queryString
                        if (q != null && q.isNotEmpty()) {
                            buf.append('?')
                            buf.append(q)
                        }
                        response.setContentLength(0)
                        response.sendRedirect(response.encodeRedirectURL(buf.toString()))
                    }
                }
            } else {
                // Redirect a path with a trailing slash to the path without it
                if (endsWithSlash && _contextHandler.isAliases && pathInContext.length > 1) {
                    // Only when aliases are allowed: a file requested as "/a.ts/" is redirected to
                    // "/a.ts" under the context path, keeping the query.
                    var q = request.queryString
                    var resUri = pathInContext.substring(0, pathInContext.length - 1)
                    resUri = if (q != null && q.isNotEmpty()) "$resUri?$q" else resUri
                    response.sendRedirect(
                        response.encodeRedirectURL(URIUtil.addPaths(_servletContext.contextPath, resUri))
                    )
                    return
                }

                // Create HttpContent if not already existing
                if (content == null)
                    // Built from the resource when the cache did not supply content, so the
                    // finally block below has one object to release.
                    content = HttpContent.ResourceAsHttpContent(
                        resource, _mimeTypes.getMimeByExtension(resource.toString()),
                        response.bufferSize, _etags
                    )

                // handle request conditions
                if (included || passConditionalHeaders(request, response, resource, content)) {
                    // Content-Type follows the uncompressed name, because resource here is the .gz
                    // file and its own type would not match.
                    if (gzippedResponse) {
                        response.setHeader("Content-Encoding", "gzip")
                        val mt = _servletContext.getMimeType(pathInContext)
                        if (mt != null) {
                            response.setContentType(mt)
                        }
                    }
                    // With reqRanges null, sendData sends the whole content; otherwise the
                    // requested ranges.
                    sendData(request, response, included, resource, content, reqRanges)
                }
            }
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException is handled here: it turns into a 500 if nothing is
            // committed yet, and any other exception propagates.
            LOG.warn("EXCEPTION ", e)
            if (!response.isCommitted)
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.message)
        } finally {
            // content wraps resource when both exist, so only one of them is released.
            if (content != null)
                content.release()
            else if (resource != null)
                resource.release()
        }

    }
}
