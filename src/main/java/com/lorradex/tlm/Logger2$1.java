/*
 * Declares an empty public class that carries only a ClassId annotation.
 */
package com.lorradex.tlm;

import com.lorradex.he.ClassId;

@ClassId(value = {0, 1, 418, 28})
public class Logger2$1 {
}
