/*
 * Downloads an HLS media playlist, parses it into an HlsPlaylist of TsSegment entries, and can
 * write it back as a local playlist file. parsePlaylist signs the URL when needed, fetches and, if
 * required, decrypts the text, then walks it line by line. Tag lines set pending state that the
 * next URI line consumes to build one segment. Key and init-segment files are downloaded into a
 * per-playlist cache directory as they are met. writePlaylist rewrites segment URIs to local paths
 * and records each local path's remote URL in beanCache, which getCachedBean reads later, so
 * lookups only resolve after writePlaylist has run.
 */
package com.core.video.cache.hls

import android.text.TextUtils
import com.alley.openssl.util.CryptoUtil
import com.core.engine.support.AndroidUtils
import com.core.engine.support.CryptoUtils
import com.core.video.VideoManager
import com.core.video.bean.M3U8Bean
import com.core.video.bean.SniffBean
import com.core.video.help.FileUtils
import com.drake.net.Net
import kotlin.math.abs
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.toHexString
import org.eclipse.jetty.util.IO
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.util.regex.Pattern

/**
 * Stateless apart from beanCache, which is shared by every playlist this process writes.
 */
object HlsPlaylistLoader {

    /**
     * Maps an absolute local file path to the remote URL and name it stands for; filled only by
     * addSegment, and nothing here removes entries.
     */
    private val beanCache = mutableMapOf<String, M3U8Bean>()

    /**
     * Fetches and parses the playlist at sniffBean.url; error counts 503 retries so far, and
     * headers are sent with the request and also copied into the result so later requests can
     * reuse them.
     */
    fun parsePlaylist(sniffBean: SniffBean, error: Int, headers: Map<String, String>): HlsPlaylist {
        // When sniffBean.uycut is true the request URL is rebuilt with a time and signature;
        // otherwise the URL is used unchanged.
        val realUrl = signUrl(sniffBean.url, sniffBean.uycut, sniffBean.expire_time)
        val playlist = HlsPlaylist(realUrl, sniffBean.uycut, sniffBean.expire_time)
        var reader: BufferedReader? = null
        val response = Net.get(realUrl) {
            headers.forEach {
                playlist.headers[it.key] = it.value
                setHeader(it.key, it.value)
            }
        }.execute<Response>()
        // retry while the server answers 503
        if (response.code == 503 && error < 4) {
            // Each retry adds one to error, so a call starting at 0 makes at most four extra
            // requests before a 503 body is parsed as is.
            return parsePlaylist(sniffBean, error + 1, headers)
        } else {
            val responseBody = response.body
            if (responseBody != null) {
                val playlistData = responseBody.bytes()
                var playlistDataString = String(playlistData)
                // A body without the #EXTM3U marker is treated as encrypted and passed through
                // CryptoUtil.decrypt using the application context before parsing.
                if (!playlistDataString.contains("#EXTM3U")) {
                    playlistDataString = CryptoUtil.decrypt(VideoManager.application, playlistDataString, "")
                }
                // The decoded text is wrapped back into a stream so it can be read line by line;
                // the reader is closed by use below.
                reader =
                    BufferedReader(InputStreamReader(playlistDataString.toResponseBody().byteStream()))

                reader.use {
                    var segmentKeyName: String? = null
                    var segmentKeyUri = ""
                    var segmentKeyIv: String? = null
                    var initSegmentUri = ""
                    var initSegmentByteRange: String? = null

                    var duration = 0F
                    var targetDuration = 0
                    var sequence = 0
                    var version = 0
                    var segmentIndex = 0
                    var hasInitializationSegment = false
                    var hasDiscontinuity = false
                    var hasKey = false
                    var hasEnd = false
                    var extended = false


                    // Tag lines only set pending state; a non-tag line then consumes that state to
                    // form one segment, so tags apply to the URI line that follows them.
                    for (line in it.lineSequence()) {
                        if (line.isNotEmpty()) {
                            var segmentTitle: String?
                            if (!line.startsWith("#")) {
                                // In a master playlist the first URI after #EXT-X-STREAM-INF
                                // replaces sniffBean.url and parsing restarts on that variant; the
                                // rest of the master list is ignored and the caller's sniffBean is
                                // changed.
                                if (extended) {
                                    sniffBean.url = resolveUrl(realUrl, line)
                                    return parsePlaylist(sniffBean, error, headers)
                                }
                                // A URI line with no preceding nonzero #EXTINF duration is
                                // skipped, so stray URI lines never become segments.
                                if (abs(duration) > 0.001f) {
                                    segmentTitle = line

                                    val segment = TsSegment()
                                    val segmentUrl = resolveUrl(realUrl, segmentTitle)

                                    // Sequence numbers start at #EXT-X-MEDIA-SEQUENCE (0 if
                                    // absent) and rise by one per segment, e.g. 10 gives 10, 11,
                                    // 12 for three segments.
                                    val nextSequence = sequence + 1
                                    segment.setSegment(
                                        segmentUrl,
                                        duration,
                                        segmentIndex,
                                        sequence,
                                        hasDiscontinuity
                                    )

                                    if (hasKey) {
                                        segment.setKey(
                                            segmentKeyName,
                                            segmentKeyUri,
                                            segmentKeyIv
                                        )
                                        // The key file is fetched synchronously into the
                                        // playlist's cache directory under the segment's
                                        // localKeyUri, so writePlaylist can later point at the
                                        // local copy.
                                        Net.get(segmentKeyUri) {
                                            setDownloadDir(cacheDir(realUrl))
                                            setDownloadFileName(segment.localKeyUri)
                                        }.execute<File>()
                                    }

                                    if (hasInitializationSegment) {
                                        segment.setInitSegment(
                                            initSegmentUri,
                                            initSegmentByteRange
                                        )
                                        // The init segment is likewise saved synchronously under
                                        // initSegmentName before the segment is added.
                                        Net.get(initSegmentUri) {
                                            setDownloadDir(cacheDir(realUrl))
                                            setDownloadFileName(segment.initSegmentName)
                                        }.execute<File>()
                                    }
                                    playlist.addSegment(segment)
                                    // Pending tag state is cleared after each segment, so a key,
                                    // map or discontinuity is attached only to the one segment
                                    // right after it.
                                    hasDiscontinuity = false
                                    hasInitializationSegment = false
                                    extended = false
                                    hasKey = false
                                    segmentKeyUri = ""
                                    initSegmentUri = ""
                                    duration = 0.0f
                                    segmentIndex++
                                    sequence = nextSequence
                                    segmentKeyName = null
                                    segmentKeyIv = null
                                    initSegmentByteRange = null
                                }
                            } else if (line.startsWith("#EXTINF")) {
                                // findFirstGroup yields null when the pattern does not match or
                                // has more than one group, leaving the previous duration in place.
                                segmentTitle = findFirstGroup(line, HlsPatterns.EXTINF_PATTERN)
                                if (segmentTitle != null) {
                                    // A value that is not a valid float throws
                                    // NumberFormatException out of parsePlaylist.
                                    duration = java.lang.Float.parseFloat(segmentTitle)
                                }
                            } else if (line.startsWith("#EXT-X-TARGETDURATION")) {
                                segmentTitle =
                                    findFirstGroup(line, HlsPatterns.TARGET_DURATION_PATTERN)
                                if (segmentTitle != null) {
                                    targetDuration = java.lang.Integer.parseInt(segmentTitle)
                                }
                            } else if (line.startsWith("#EXT-X-VERSION")) {
                                segmentTitle = findFirstGroup(line, HlsPatterns.VERSION_PATTERN)
                                if (segmentTitle != null) {
                                    version = java.lang.Integer.parseInt(segmentTitle)
                                }
                            } else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE")) {
                                segmentTitle =
                                    findFirstGroup(line, HlsPatterns.MEDIA_SEQUENCE_PATTERN)
                                if (segmentTitle != null) {
                                    sequence = java.lang.Integer.parseInt(segmentTitle)
                                }
                            } else if (line.startsWith("#EXT-X-STREAM-INF")) {
                                // Marks the list as a master playlist; acted on at the next URI
                                // line.
                                extended = true
                            } else if (line.startsWith("#EXT-X-DISCONTINUITY")) {
                                hasDiscontinuity = true
                            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                                hasEnd = true
                            } else if (line.startsWith("#EXT-X-KEY")) {
                                hasKey = true
                                // METHOD may be absent, in which case segmentKeyName is null and
                                // the later comparisons simply fail.
                                segmentTitle = findGroup(line, HlsPatterns.METHOD_PATTERN)
                                segmentKeyName = segmentTitle
                                val keyformat = findGroup(line, HlsPatterns.KEY_FORMAT_PATTERN)
                                // METHOD=NONE keeps hasKey true but sets no IV or URI, so the
                                // segment gets a key with a null name.
                                if (!segmentKeyName.equals("NONE")) {
                                    segmentKeyIv = findGroup(line, HlsPatterns.IV_PATTERN)
                                    // A key URI is resolved only for AES-128 with no KEYFORMAT or
                                    // the identity format; other keys keep an empty URI.
                                    if ("identity" == keyformat || keyformat == null) {
                                        if ("AES-128" == segmentKeyName) {
                                            segmentTitle =
                                                findFirstGroup(line, HlsPatterns.URI_PATTERN)
                                            if (segmentTitle != null) {
                                                segmentKeyUri = resolveUrl(realUrl, segmentTitle)
                                            }
                                        }
                                    }
                                }
                            } else if (line.startsWith("#EXT-X-MAP")) {
                                segmentTitle = findFirstGroup(line, HlsPatterns.URI_PATTERN)
                                // An #EXT-X-MAP without a URI is ignored and leaves any earlier
                                // map setting unchanged.
                                if (!TextUtils.isEmpty(segmentTitle)) {
                                    initSegmentUri = resolveUrl(realUrl, segmentTitle)
                                    hasInitializationSegment = true
                                    initSegmentByteRange =
                                        findGroup(line, HlsPatterns.BYTE_RANGE_PATTERN)
                                }
                            }
                        }
                    }
                    // The playlist's duration holds the target duration, not the summed segment
                    // lengths.
                    playlist.duration = targetDuration.toFloat()
                    playlist.version = version
                    playlist.mediaSequence = sequence
                    playlist.isEndList = hasEnd
                }

            }
            IO.close(reader)
            return playlist
        }
    }

    /**
     * Turns a possibly relative segment path into an absolute URL using the playlist URL; a null
     * path or empty playlist URL gives an empty string.
     */
    private fun resolveUrl(playlistUrl: String, segmentPath: String?): String {
        if (TextUtils.isEmpty(playlistUrl) || segmentPath == null) {
            return ""
        } else {
            return if (playlistUrl.startsWith("file://") || playlistUrl.startsWith("/")) {
                playlistUrl
            } else {
                val basePath = getBasePath(playlistUrl)
                val playlistOrigin = getOrigin(playlistUrl)
                if (segmentPath.startsWith("//")) {
                    getScheme(playlistUrl) + ":" + segmentPath
                } else if (segmentPath.startsWith("/")) {
                    val playlistPath = getPathPart(playlistUrl)
                    val commonPrefix = commonPrefix(playlistPath, segmentPath)
                    // The origin ends with "/" and the path starts with "/", so one slash is
                    // dropped to avoid a doubled separator.
                    if (playlistOrigin.endsWith("/")) {
                        playlistOrigin.substring(0, playlistOrigin.length - 1) + commonPrefix + segmentPath.substring(
                            commonPrefix.length
                        )
                    } else {
                        playlistOrigin + commonPrefix + segmentPath.substring(commonPrefix.length)
                    }
                } else if (!segmentPath.startsWith("http")) {
                    basePath + segmentPath
                } else {
                    segmentPath
                }
            }
        }
    }


    /**
     * One cache directory per playlist URL, named by the MD5 of the URL, so key and init files
     * from the same playlist share a folder; it is created on first use.
     */
    private fun cacheDir(url: String): String {
        val file =
            File(FileUtils.getCacheDirectory() + "/" + CryptoUtils.md5(url))
        if (!file.exists()) file.mkdirs()
        return file.absolutePath
    }


    /**
     * Returns group 1 only when the pattern defines exactly one group; patterns with more groups
     * always give null here.
     */
    private fun findFirstGroup(text: String, pattern: Pattern): String? {
        val matcher = pattern.matcher(text)
        return if (matcher.find() && matcher.groupCount() == 1) matcher.group(1) else null
    }

    /**
     * Unlike findFirstGroup, accepts any group count and returns group 1 of the first match.
     */
    private fun findGroup(text: String, pattern: Pattern): String? {
        val matcher = pattern.matcher(text)
        return if (matcher.find()) matcher.group(1) else null
    }

    /**
     * Returns the text before "://", or an empty string when the URL has no scheme separator.
     */
    private fun getScheme(url: String): String {
        return if (TextUtils.isEmpty(url)) {
            ""
        } else {
            val schemeIdx = url.indexOf("://")
            if (schemeIdx != -1) {
                url.substring(0, schemeIdx)
            } else ""
        }
    }

    private fun getOrigin(url: String): String {
        return if (TextUtils.isEmpty(url)) {
            ""
        } else {
            var origin: String
            origin = url
            try {
                val uRL = URL(url)
                val host = uRL.host ?: return origin
                val hostIdx = url.indexOf(host)
                if (hostIdx == -1) {
                    return origin
                }

                val port = uRL.port
                // The origin is cut from the original string at the host's first occurrence, so
                // the scheme's original spelling is kept.
                origin = url.substring(0, hostIdx + host.length)
                if (port != -1) {
                    origin = origin + ":" + port + "/"
                } else {
                    origin = origin + "/"
                }
            } catch (e: Exception) {
                // unparsable URL: the input is returned unchanged
            }

            origin
        }
    }

    private fun getBasePath(url: String): String {
        if (TextUtils.isEmpty(url)) {
            return ""
        } else {
            var baseUrl: String = url
            val index = url.lastIndexOf("/")
            if (index != -1) {
                baseUrl = url.substring(0, index + 1)
            }

            return baseUrl
        }
    }

    private fun getPathPart(path: String): String {
        if (TextUtils.isEmpty(path)) {
            return ""
        } else {
            var pathPart = path
            val origin = getOrigin(path)
            if (!TextUtils.isEmpty(origin)) {
                // Starting one character before the end of the origin keeps that "/" in the
                // result.
                val index = origin.length - 1
                pathPart = path.substring(index)
            }

            return pathPart
        }
    }


    /**
     * Character-by-character shared start of two strings; empty input on either side gives an
     * empty string.
     */
    private fun commonPrefix(first: String, second: String): String {
        if (TextUtils.isEmpty(first)) {
            return ""
        } else if (TextUtils.isEmpty(second)) {
            return ""
        } else if (TextUtils.equals(first, second)) {
            return first
        } else {
            val c1 = first.toCharArray()
            val c2 = second.toCharArray()

            var i = 0
            while (i < c1.size && i < c2.size) {
                if (c1[i] != c2[i]) {
                    break
                }
                ++i
            }

            return first.substring(0, i)
        }
    }

    /**
     * When uycut is set, replaces the query with a hex time, a short hash of the file name and a
     * signature. The signature covers the path prefix, hex time and hash together, so changing any
     * of them changes the sign value.
     */
    private fun signUrl(url: String, uycut: Boolean, time: Long): String {
        if (uycut) {
            // The file name is the last path segment with any query removed, e.g. "a/b/c.m3u8?x=1"
            // gives "c.m3u8".
            val name = url.substringAfterLast("/", "").substringBefore("?")
            val localPath = getPathPart(url)
            // Path prefix up to and including the last "/", taken from the origin-stripped path;
            // it enters only the signed text, not the URL.
            val prefix = localPath.substring(0, localPath.lastIndexOf("/") + 1)
            val hexTime = time.toHexString()
            val md5Name = CryptoUtils.md5Short(name)
            // The time goes in as lowercase hex, e.g. 255 becomes "ff".
            return url.substringBefore("?") + "" + hexTime + "&exper=0&us=" + md5Name + "&sign=" +
                CryptoUtil.sign(VideoManager.application, prefix + hexTime + "" + md5Name)
        }
        return url
    }


    /**
     * Records that local maps to the remote URL under the name "video_<line>" and returns local,
     * which becomes the URI written to the playlist.
     */
    private fun addSegment(playlist: HlsPlaylist, remote: String, local: String, line: Int): String {
        val name = "video_$line" + ""
        // The remote URL is stored signed only when the playlist's isLocal is true, with its size
        // passed in as the time value.
        val realRemote = signUrl(remote, playlist.isLocal, playlist.size)
        beanCache[local] = M3U8Bean(realRemote, name, line)
        return local
    }

    /**
     * Writes playlist to localPath with every segment and init URI pointing at local files;
     * returns false on an IOException after overwriting or partly writing the file.
     */
    fun writePlaylist(localPath: String, playlist: HlsPlaylist): Boolean {
        try {
            val localFile = File(localPath)
            // Any existing file is removed and then opened in overwrite mode, so the output never
            // keeps old content.
            if (localFile.exists()) localFile.delete()
            val writer = BufferedWriter(FileWriter(localFile, false))
            writer.write("#EXTM3U\n")
            writer.write("#EXT-X-VERSION:${playlist.version}\n")
            writer.write("#EXT-X-MEDIA-SEQUENCE:${playlist.mediaSequence}\n")
            writer.write("#EXT-X-TARGETDURATION:${playlist.duration}\n")
            val segments = playlist.segments
            for (segment in segments) {
                // The init segment is named by its local path and registered in beanCache under
                // the segment's index, the same index the media segment itself uses.
                if (segment.hasInitSegment()) {
                    val file = File(localFile.parent, segment.initSegmentName)
                    val url = segment.initSegmentUri
                    val segmentPath = file.absolutePath
                    var segmentLine = addSegment(playlist,url, segmentPath, segment.index)
                    val byteRange = segment.initByteRange
                    if (byteRange != null) {
                        segmentLine = "URI=\"$segmentLine\",BYTERANGE=\"$byteRange\""
                    } else {
                        segmentLine = "URI=\"$segmentLine\""
                    }
                    writer.write("#EXT-X-MAP:" + segmentLine + "\n")
                }
                // A key line is written only when a method was parsed; a key with a null method is
                // left out entirely.
                if (segment.hasKey() && null != segment.keyMethod) {
                    val keyLine = StringBuilder()
                    keyLine.append("METHOD=").append(segment.keyMethod)
                    if (null != segment.keyUri) {
                        val file = File(localFile.parent, segment.localKeyUri)
                        // The remote key URI is kept when isKeyCached is true or the downloaded
                        // key file is missing; otherwise the local copy's path is used.
                        if (segment.isKeyCached || !file.exists()) {
                            keyLine.append(",URI=\"").append(segment.keyUri).append("\"")
                        } else {
                            keyLine.append(",URI=\"").append(file.absolutePath).append("\"")
                        }
                    }
                    if (segment.keyIv != null) {
                        keyLine.append(",IV=").append(segment.keyIv)
                    }
                    writer.write("#EXT-X-KEY:" + keyLine.toString() + "\n")
                }

                if (segment.hasDiscontinuity()) {
                    writer.write("#EXT-X-DISCONTINUITY\n")
                }

                // The trailing comma leaves the segment title empty, as #EXTINF requires a comma
                // after the duration.
                writer.write("#EXTINF:" + segment.duration + ",\n")
                val localName = File(localFile.parent, segment.localName).absolutePath
                val segmentUri = segment.url
                // Each media segment line is its local absolute path, and the remote URL for it
                // becomes retrievable through getCachedBean.
                writer.write(addSegment(playlist, segmentUri, localName, segment.index))
                writer.newLine()
            }
            // The end tag is written whatever isEndList the parsed playlist had, so the output
            // always reads as a complete list.
            writer.write("#EXT-X-ENDLIST")
            writer.flush()
            writer.close()
            return true
        } catch (e: IOException) {
            AndroidUtils.ignore(e)
            return false
        }
    }

    /**
     * Looks up the remote details for a local path written by writePlaylist; an unknown path gets
     * a fresh empty M3U8Bean rather than null.
     */
    @JvmStatic
    fun getCachedBean(path: String): M3U8Bean {
        return beanCache[path] ?: M3U8Bean()
    }
}
