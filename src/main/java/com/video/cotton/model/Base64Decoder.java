/*
 * Decodes standard Base64 text (A-Z, a-z, 0-9, '+', '/', with '=' padding) into bytes. A static
 * block fills a 128-entry table mapping each ASCII character to its 6-bit value, or to -1 when the
 * character is outside the alphabet, plus a reverse 64-entry table. decode strips whitespace in
 * place and requires a multiple of four characters. It then decodes every full quad but the last
 * in a loop and handles the last quad on its own, since only that quad may carry padding. Any
 * invalid character, misplaced padding or non-zero leftover bits makes it return null.
 */
package com.video.cotton.model;

public final class Base64Decoder {
    private static final byte[] DECODE_TABLE;
    private static final char[] ENCODE_TABLE;

    private static boolean isValidBase64Char(char ch) {
        // Checking ch < 128 first keeps DECODE_TABLE[ch] in bounds; '=' maps to -1, so padding
        // never passes this test.
        return ch < '\u0080' && DECODE_TABLE[ch] != -1;
    }

    static {
        DECODE_TABLE = new byte[128];
        ENCODE_TABLE = new char[64];

        int i;
        for (i = 0; i < DECODE_TABLE.length; ++i) {
            // -1 marks every character that is not in the alphabet.
            DECODE_TABLE[i] = -1;
        }

        for (i = 'Z'; i >= 'A'; --i) {
            // For example 'A' (65) maps to 0 and 'Z' to 25; lower case gets 26 to 51 and digits 52
            // to 61 below.
            DECODE_TABLE[i] = (byte) (i - 65);
        }

        for (i = 'z'; i >= 'a'; --i) {
            DECODE_TABLE[i] = (byte) (i - 97 + 26);
        }

        for (i = '9'; i >= 48; --i) {
            DECODE_TABLE[i] = (byte) (i - 48 + 52);
        }

        // '+' and '/' complete the 64 values as 62 and 63.
        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;

        for (i = 0; i <= 25; ++i) {
            ENCODE_TABLE[i] = (char) (65 + i);
        }

        int offset = 0;

        for (i = 26; i <= 51; ++i) {
            ENCODE_TABLE[i] = (char) (97 + offset);
            ++offset;
        }

        offset = 0;

        for (i = 52; i <= 61; ++i) {
            ENCODE_TABLE[i] = (char) (48 + offset);
            ++offset;
        }

        ENCODE_TABLE[62] = 43;
        ENCODE_TABLE[63] = 47;
    }

    /**
     * 解码 Base64 字符串，忽略空白字符；格式不合法时返回 null
     */
    public static byte[] decode(String base64) {
        if (base64 == null) {
            return null;
        } else {
            char[] base64Chars = base64.toCharArray();
            // Whitespace is squeezed out of the char copy so line-broken input still decodes;
            // realsize counts the characters kept.
            int realsize = removeWhitespace(base64Chars);
            // For example 7 non-space characters fail here; unpadded input of length 6 is rejected
            // too, so padding must be present.
            if (realsize % 4 != 0) {
                return null;
            } else {
                int len = realsize / 4;
                if (len == 0) {
                    // Empty or all-whitespace input gives an empty array, not null.
                    return new byte[0];
                } else {
                    // Sized for input without padding; the padded cases below copy into a shorter
                    // array.
                    byte[] result = new byte[len * 3];
                    int resultIndex = 0;

                    int fineIndex;
                    int index;
                    // Stops one quad short so the last quad, the only one allowed '=' padding, is
                    // handled after the loop.
                    for (fineIndex = 0; fineIndex < len - 1; ++fineIndex) {
                        index = fineIndex * 4;
                        if (!isValidBase64Char(base64Chars[index]) || !isValidBase64Char(base64Chars[index + 1]) ||
                                !isValidBase64Char(base64Chars[index + 2]) ||
                                !isValidBase64Char(base64Chars[index + 3])) {
                            return null;
                        }

                        byte a = DECODE_TABLE[base64Chars[index]];
                        byte b = DECODE_TABLE[base64Chars[index + 1]];
                        byte c = DECODE_TABLE[base64Chars[index + 2]];
                        byte d = DECODE_TABLE[base64Chars[index + 3]];
                        // Four 6-bit values a, b, c, d give 24 bits split into three bytes: a's 6
                        // bits plus b's top 2, b's low 4 plus c's top 4, then c's low 2 plus d.
                        result[resultIndex++] = (byte) (a << 2 | b >> 4);
                        result[resultIndex++] = (byte) (((b & 15) << 4) | ((c >> 2) & 15));
                        // c << 6 exceeds a byte's range, but the cast keeps only the low 8 bits,
                        // which are exactly c's low 2 bits followed by d.
                        result[resultIndex++] = (byte) (c << 6 | d);
                    }

                    index = fineIndex * 4;
                    // The first two characters of the last quad must be real values, since padding
                    // is only allowed in its last two places.
                    if (isValidBase64Char(base64Chars[index]) && isValidBase64Char(base64Chars[index + 1])) {
                        byte a = DECODE_TABLE[base64Chars[index]];
                        byte b = DECODE_TABLE[base64Chars[index + 1]];
                        boolean pad1 = isPadding(base64Chars[index + 2]);
                        boolean pad2 = isPadding(base64Chars[index + 3]);
                        if (isValidBase64Char(base64Chars[index + 2]) && isValidBase64Char(base64Chars[index + 3])) {
                            byte c = DECODE_TABLE[base64Chars[index + 2]];
                            byte d = DECODE_TABLE[base64Chars[index + 3]];
                            result[resultIndex++] = (byte) (a << 2 | b >> 4);
                            result[resultIndex++] = (byte) (((b & 15) << 4) | ((c >> 2) & 15));
                            result[resultIndex++] = (byte) (c << 6 | d);
                            return result;
                        } else if (!pad1 && pad2 && isValidBase64Char(base64Chars[index + 2])) {
                            byte c = DECODE_TABLE[base64Chars[index + 2]];
                            // With one '=' the three values carry 18 bits of which only 16 are
                            // used; the 2 leftover bits in c must be zero, or the input is
                            // rejected.
                            if ((c & 3) != 0) {
                                return null;
                            } else {
                                // For example, with two full quads before it, fineIndex is 2 and
                                // the result has 2*3+2 = 8 bytes.
                                byte[] shortenedResult = new byte[fineIndex * 3 + 2];
                                System.arraycopy(result, 0, shortenedResult, 0, fineIndex * 3);
                                shortenedResult[resultIndex++] = (byte) (a << 2 | b >> 4);
                                shortenedResult[resultIndex] = (byte) (((b & 15) << 4) | ((c >> 2) & 15));
                                return shortenedResult;
                            }
                        } else if (pad1 && pad2) {
                            // Two '=' leave 12 bits for one byte, so the low 4 bits of b must be
                            // zero; for a=16 and b=16 the byte is 16<<2 | 16>>4 = 65.
                            if ((b & 15) != 0) {
                                return null;
                            } else {
                                byte[] shortenedResult = new byte[fineIndex * 3 + 1];
                                System.arraycopy(result, 0, shortenedResult, 0, fineIndex * 3);
                                shortenedResult[resultIndex] = (byte) (a << 2 | b >> 4);
                                return shortenedResult;
                            }
                        } else {
                            // Covers '=' in the third place followed by a real fourth character,
                            // and any character that is neither a valid value nor padding.
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
            }
        }
    }

    /**
     * Compacts data in place and keeps the order of non-whitespace characters; entries after the
     * returned size keep their old values and are never read by decode.
     */
    private static int removeWhitespace(char[] data) {
        if (data == null) {
            return 0;
        } else {
            int newSize = 0;
            int len = data.length;

            for (int i = 0; i < len; ++i) {
                if (!isWhitespace(data[i])) {
                    data[newSize++] = data[i];
                }
            }

            return newSize;
        }
    }

    private static boolean isWhitespace(char ch) {
        // Only space, CR, LF and tab are dropped; other control characters make decode return
        // null.
        return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
    }

    private static boolean isPadding(char ch) {
        return ch == '=';
    }
}
