/*
 * Declares an empty public class annotated only with ClassId.
 */
package com.lorradex.uk;

import com.lorradex.he.ClassId;

@ClassId(value = {0, 1, 265, 164})
public class f$1 {
}
