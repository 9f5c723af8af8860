/*
 * Turns bytes into lower-case hex text, two characters per byte, with the high nibble first.
 */
package com.app.cipher;

/**
 * Bytes as lower-case hex text, two characters a byte.
 */
public final class HexCodec {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexCodec() {
    }

    public static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking after the shift drops the sign bits. Byte 0xA5 (-91) shifts to -6 and masks
            // to 10, so with the low nibble 5 it gives "a5".
            out[i * 2] = DIGITS[(bytes[i] >> 4) & 0xf];
            out[i * 2 + 1] = DIGITS[bytes[i] & 0xf];
        }
        return new String(out);
    }
}
