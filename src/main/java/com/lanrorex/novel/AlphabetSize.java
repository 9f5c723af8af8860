/*
 * Exposes one shared compile-time integer constant, 26, read through the class.
 */
package com.lanrorex.novel;

public class AlphabetSize {
    public static final int alphabetSize = 26;
}
