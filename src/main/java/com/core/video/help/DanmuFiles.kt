/*
 * Turns a DanmuBean into danmu XML, stores it under the app's external Video/Danmu folder, and can
 * later splice extra text into a stored file. saveDanmu gets its path from getDanmuFile, which
 * creates the folder and cleans the name. It serializes with buildDanmuXml, writes the string and
 * hands the folder and raw name to CacheChecker. appendDanmuText copies a file line by line into a
 * sibling temp file, putting the new text just above the closing "</i>" line, then renames the
 * temp over the original. The two path helpers split the path to name that temp file.
 */
package com.core.video.help

import com.core.engine.model.CacheChecker
import com.core.video.VideoManager
import com.core.video.bean.DanmuBean
import com.core.video.videoplayer.util.PlayerLog
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.StringWriter
import javax.xml.transform.OutputKeys
import javax.xml.transform.sax.SAXTransformerFactory
import javax.xml.transform.sax.TransformerHandler
import javax.xml.transform.stream.StreamResult
import org.xml.sax.helpers.AttributesImpl

/**
 * 工具类
 */
object DanmuFiles {
    /**
     * 弹幕文件夹路径为Video/Danmu
     *
     * @param fileName String
     * @return File
     */
    fun getDanmuFile(fileName: String): File {
        val dir = VideoManager.application.getExternalFilesDir("Video")
        val danmuDir = File(dir, "Danmu")
        if (!danmuDir.exists()) {
            danmuDir.mkdirs()
        }
        return File(danmuDir, sanitizeFileName(fileName))
    }

    // 把文件名中的非法字符和空格替换为下划线
    private fun sanitizeFileName(fileName: String): String {
        // Replaces each of * > / : \ ? < | with an underscore, after trimming. Example: " a:b
        // c.xml " becomes "a:b c.xml", then "a_b c.xml", then "a_b_c.xml" once spaces are
        // replaced.
        val regex = Regex("[*>/:\\\\?<|]")
        return regex.replace(fileName.trim(), "_").replace(" ", "_")
    }


    /**
     * 保存弹幕文件，如果已存在则先删除
     *
     * @param danmuData     Danmu
     * @param fileName String
     * @return String
     */
    fun saveDanmu(
        danmuData: DanmuBean,
        fileName: String
    ): String? {
        // The old file is deleted and recreated before serialization, so it is emptied even when
        // serialization then fails.
        val file = getDanmuFile(fileName)
        //文件存在
        if (file.exists()) {
            //删除之前的文件
            file.delete()
        }
        //创建文件
        file.createNewFile()
        val danmuContent: String? = buildDanmuXml(danmuData)
        // Null means buildDanmuXml caught an exception; the freshly created empty file stays on
        // disk.
        if (danmuContent == null) {
            return null
        }
        var bufferedWriter: BufferedWriter? = null
        var fileWriter: FileWriter? = null
        // An IOException while writing is only printed, and the path is still returned.
        try {
            fileWriter = FileWriter(file, false)
            bufferedWriter = BufferedWriter(fileWriter)
            bufferedWriter.write(danmuContent)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            bufferedWriter?.close()
            fileWriter?.close()
        }
        // CacheChecker gets the caller's unsanitized fileName, not the cleaned name used on disk.
        file.getParent()?.let { CacheChecker.check(it, fileName) }
        PlayerLog.log(file.absolutePath)
        return file.absolutePath
    }

    /**
     * 拼接弹幕xml string
     *
     * @param danmuData Danmu
     * @return String
     */
    private fun buildDanmuXml(danmuData: DanmuBean): String? {
        return try {
            val stringWritera = StringWriter()
            // The TransformerHandler takes SAX events and writes indented UTF-8 XML into the
            // StringWriter. The output is a root <i> with one <d p="...">text</d> child per danmu.
            val stf = SAXTransformerFactory.newInstance() as SAXTransformerFactory
            var serializerHandler: TransformerHandler? = null
            serializerHandler = stf.newTransformerHandler()
            val serializer = serializerHandler.transformer
            serializer.setOutputProperty(OutputKeys.INDENT, "yes")
            serializer.setOutputProperty(OutputKeys.ENCODING, "utf-8")
            serializer.setOutputProperty(OutputKeys.VERSION, "1.0")
            serializerHandler.setResult(StreamResult(stringWritera))
            serializerHandler.startDocument()
            val attr = AttributesImpl()
            attr.clear()
            serializerHandler.startElement("", "", "i", attr)
            for (danmu in danmuData.danmus) {
                val p: String = danmu.getP()
                val content: String = danmu.text
                attr.clear()
                val parameters = p.split(",")
                val newParameters = StringBuilder()
                val size = parameters.size
                // Builds a new p from the old one. Its first two fields are kept, a fixed size of
                // 25 is inserted after them, and the old third field (color) is replaced by
                // 16777215 when it is "0" or "-1". Example: "12.5,1,0,1600000000" becomes
                // "12.5,1,25,16777215,1600000000".
                for (i in 0 until size) {
                    //颜色值为0或者-1时改为16777215，也就是白色
                    if (i == 2 && (parameters[i] == "0" || parameters[i] == "-1")) {
                        newParameters.append("16777215").append(",")
                    } else {
                        newParameters.append(parameters[i]).append(",")
                        if (i == 1) {
                            //字号固定为25
                            newParameters.append("25,")
                        }
                    }
                }
                // Each field was appended with a trailing comma, so the last one is cut off. An
                // empty p splits to one empty field and ends up as "".
                val pString: String =
                    newParameters.toString().substring(0, newParameters.length - 1) //去掉最后一个逗号
                // Three fixed zero fields are appended, so the example above becomes
                // "12.5,1,25,16777215,1600000000,0,0,0".
                attr.addAttribute("", "", "p", "", "$pString,0,0,0")
                serializerHandler.startElement("", "", "d", attr)
                val ch: CharArray = content.toCharArray()
                serializerHandler.characters(ch, 0, content.length)
                serializerHandler.endElement("", "", "d")
            }
            serializerHandler.endElement("", "", "i")
            serializerHandler.endDocument()
            stringWritera.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Returns the last path segment without its final extension. Example: "/x/danmu.xml" gives
     * "danmu". "/a.b/file" gives "file", because the dot lies before the last separator.
     */
    private fun getFileNameWithoutExtension(filePath: String): String {
        if (filePath.isEmpty()) {
            return ""
        }
        val extEnd = filePath.lastIndexOf('.')
        val fileSep = filePath.lastIndexOf(File.separator)
        return if (fileSep == -1) {
            if (extEnd == -1) filePath else filePath.substring(0, extEnd)
        } else if (extEnd == -1 || fileSep > extEnd) {
            filePath.substring(fileSep + 1)
        } else filePath.substring(fileSep + 1, extEnd)
    }

    private fun getFileExtension(file: File): String {
        return getFileExtension(file.path)
    }

    /**
     * Returns the text after the last dot, or "" when there is no dot or the dot lies in a
     * directory name. Example: "/x/danmu.xml" gives "xml".
     */
    private fun getFileExtension(filePath: String): String {
        if (filePath.isEmpty()) {
            return ""
        }
        val extenPosi = filePath.lastIndexOf('.')
        val filePosi = filePath.lastIndexOf(File.separator)
        return if (extenPosi == -1) {
            ""
        } else if (extenPosi <= filePosi) "" else filePath.substring(extenPosi + 1)
    }

    /**
     * 添加弹幕
     * @param danmuPath String
     * @param appendText String
     */
    fun appendDanmuText(
        danmuPath: String,
        appendText: String
    ) {
        val danmuFile = File(danmuPath)
        //如果弹幕路径不存在，则不写入
        if (!danmuFile.exists()) {
            return
        }
        val fileName = getFileNameWithoutExtension(danmuPath)
        val ext = getFileExtension(danmuFile)
        // Example: "/x/danmu.xml" gets the temp file "/x/danmu_temp.xml". The !! throws before the
        // try if the path has no parent directory.
        val tempFile = File(danmuFile.parentFile!!, "${fileName}_temp.${ext}")
        var fileReader: FileReader? = null
        var reader: BufferedReader? = null
        var outputStream: FileOutputStream? = null
        var writer: BufferedWriter? = null
        try {
            fileReader = FileReader(danmuFile)
            reader = BufferedReader(fileReader)
            outputStream = FileOutputStream(tempFile, false)
            writer = BufferedWriter(OutputStreamWriter(outputStream, Charsets.UTF_8))
            var line: String? = reader.readLine()
            while (line != null) {
                // 寻找匹配的行
                if ("</i>" == line) {
                    writer.write(appendText)
                    writer.newLine()
                    // </i>
                    writer.write(line)
                    writer.newLine()
                    break
                } else {
                    writer.write(line)
                    writer.newLine()
                }
                line = reader.readLine()
            }
            writer.flush()
            tempFile.renameTo(danmuFile)
        } catch (e: Throwable) {
            PlayerLog.log("写入弹幕失败:$e")
        } finally {
            writer?.close()
            outputStream?.close()
            reader?.close()
            fileReader?.close()
        }
    }
}
