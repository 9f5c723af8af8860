/*
 * Declares an empty public class annotated only with ClassId.
 */
package com.lorradex.uxt;

import com.lorradex.he.ClassId;

@ClassId(value = {0, 1, 673, 49})
public class i$1 {
}
