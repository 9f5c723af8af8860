package com.core.engine.gif

import android.graphics.Bitmap
import java.io.IOException
import java.io.OutputStream

/**
 * Writes an animated GIF89a: [start] on a stream, [setRepeat]/[setDelay], one [addFrame] per
 * bitmap, then [finish]. The screen takes the first frame's size (later frames are scaled to it);
 * colours are mapped onto one fixed 252-colour palette (6 red x 7 green x 6 blue levels) and each
 * frame is LZW-compressed.
 */
class GifEncoder {
    private var out: OutputStream? = null
    private var width = 0
    private var height = 0
    private var repeat = -1
    private var delay = 0
    private var firstFrame = true

    /** Loop count: 0 loops for ever, n loops n times, -1 (default) plays once. */
    fun setRepeat(iter: Int) {
        repeat = iter
    }

    /** Delay after each following frame, in milliseconds (stored in hundredths of a second). */
    fun setDelay(ms: Int) {
        delay = Math.round(ms / 10.0f)
    }

    fun start(os: OutputStream): Boolean {
        out = os
        firstFrame = true
        return try {
            os.write("GIF89a".toByteArray(Charsets.US_ASCII))
            true
        } catch (e: IOException) {
            false
        }
    }

    fun addFrame(frame: Bitmap): Boolean {
        val os = out ?: return false
        return try {
            if (firstFrame) {
                width = frame.width
                height = frame.height
                writeScreenDescriptor(os)
                writePalette(os)
                if (repeat >= 0) writeLoopExtension(os)
                firstFrame = false
            }
            val image = if (frame.width == width && frame.height == height) frame
            else Bitmap.createScaledBitmap(frame, width, height, true)
            val pixels = IntArray(width * height)
            image.getPixels(pixels, 0, width, 0, 0, width, height)
            if (image !== frame) image.recycle()
            writeGraphicControl(os)
            writeImageDescriptor(os)
            LzwWriter(os).write(indexPixels(pixels))
            true
        } catch (e: IOException) {
            false
        }
    }

    /** Writes the trailer and flushes; the stream stays open for the caller. */
    fun finish(): Boolean {
        val os = out ?: return false
        out = null
        return try {
            os.write(0x3b)
            os.flush()
            true
        } catch (e: IOException) {
            false
        }
    }

    private fun writeShort(os: OutputStream, value: Int) {
        os.write(value and 0xff)
        os.write((value shr 8) and 0xff)
    }

    private fun writeScreenDescriptor(os: OutputStream) {
        writeShort(os, width)
        writeShort(os, height)
        // Global colour table of 256 entries, 8 bits of colour resolution.
        os.write(0x80 or 0x70 or 0x07)
        os.write(0) // background colour index
        os.write(0) // pixel aspect ratio
    }

    private fun writePalette(os: OutputStream) {
        val table = ByteArray(256 * 3)
        for (i in 0 until PALETTE_SIZE) {
            table[i * 3] = (i / 42 * 255 / 5).toByte()
            table[i * 3 + 1] = (i / 6 % 7 * 255 / 6).toByte()
            table[i * 3 + 2] = (i % 6 * 255 / 5).toByte()
        }
        os.write(table)
    }

    private fun writeLoopExtension(os: OutputStream) {
        os.write(0x21)
        os.write(0xff)
        os.write(11)
        os.write("NETSCAPE2.0".toByteArray(Charsets.US_ASCII))
        os.write(3)
        os.write(1)
        writeShort(os, repeat)
        os.write(0)
    }

    private fun writeGraphicControl(os: OutputStream) {
        os.write(0x21)
        os.write(0xf9)
        os.write(4)
        os.write(0x04) // disposal: leave the frame in place, no transparency
        writeShort(os, delay)
        os.write(0) // transparent colour index (unused)
        os.write(0)
    }

    private fun writeImageDescriptor(os: OutputStream) {
        os.write(0x2c)
        writeShort(os, 0)
        writeShort(os, 0)
        writeShort(os, width)
        writeShort(os, height)
        os.write(0) // no local colour table, not interlaced
    }

    private fun indexPixels(pixels: IntArray): ByteArray {
        val indices = ByteArray(pixels.size)
        for (i in pixels.indices) {
            val c = pixels[i]
            val r = ((c shr 16 and 0xff) * 5 + 127) / 255
            val g = ((c shr 8 and 0xff) * 6 + 127) / 255
            val b = ((c and 0xff) * 5 + 127) / 255
            indices[i] = (r * 42 + g * 6 + b).toByte()
        }
        return indices
    }

    /**
     * GIF LZW: 8-bit pixel codes, variable code width from 9 to 12 bits, a clear code when the
     * table is full, codes packed low bit first into sub-blocks of at most 255 bytes.
     */
    private class LzwWriter(private val os: OutputStream) {
        private val clearCode = 1 shl MIN_CODE_SIZE
        private val endCode = clearCode + 1
        private var codeSize = MIN_CODE_SIZE + 1
        private var nextCode = clearCode + 2
        private var resetWidth = false
        private val table = HashMap<Int, Int>()
        private var bitBuffer = 0
        private var bitCount = 0
        private val block = ByteArray(255)
        private var blockSize = 0

        fun write(indices: ByteArray) {
            os.write(MIN_CODE_SIZE)
            emit(clearCode)
            if (indices.isNotEmpty()) {
                var prefix = indices[0].toInt() and 0xff
                for (i in 1 until indices.size) {
                    val k = indices[i].toInt() and 0xff
                    val key = (prefix shl 8) or k
                    val known = table[key]
                    if (known != null) {
                        prefix = known
                        continue
                    }
                    emit(prefix)
                    if (nextCode < MAX_CODES) {
                        table[key] = nextCode++
                    } else {
                        table.clear()
                        nextCode = clearCode + 2
                        resetWidth = true
                        emit(clearCode)
                    }
                    prefix = k
                }
                emit(prefix)
            }
            emit(endCode)
            if (bitCount > 0) addByte(bitBuffer and 0xff)
            flushBlock()
            os.write(0) // block terminator
        }

        private fun emit(code: Int) {
            bitBuffer = bitBuffer or (code shl bitCount)
            bitCount += codeSize
            while (bitCount >= 8) {
                addByte(bitBuffer and 0xff)
                bitBuffer = bitBuffer ushr 8
                bitCount -= 8
            }
            // The decoder widens its codes one entry after the encoder's table passes the limit.
            if (resetWidth) {
                codeSize = MIN_CODE_SIZE + 1
                resetWidth = false
            } else if (codeSize < MAX_CODE_SIZE && nextCode > (1 shl codeSize) - 1) {
                codeSize++
            }
        }

        private fun addByte(b: Int) {
            block[blockSize++] = b.toByte()
            if (blockSize == 255) flushBlock()
        }

        private fun flushBlock() {
            if (blockSize > 0) {
                os.write(blockSize)
                os.write(block, 0, blockSize)
                blockSize = 0
            }
        }
    }

    private companion object {
        const val PALETTE_SIZE = 252
        const val MIN_CODE_SIZE = 8
        const val MAX_CODE_SIZE = 12
        const val MAX_CODES = 4096
    }
}
