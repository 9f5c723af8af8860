/*
 * Declares an empty public class annotated only with ClassId.
 */
package com.lorradex.vw;

import com.lorradex.he.ClassId;

@ClassId(value = {0, 1, 208, 522})
public class k$1 {
}
