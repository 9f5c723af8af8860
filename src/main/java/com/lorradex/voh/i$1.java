/*
 * Declares an empty public class annotated only with ClassId.
 */
package com.lorradex.voh;

import com.lorradex.he.ClassId;

@ClassId(value = {0, 1, 95, 49})
public class i$1 {
}
