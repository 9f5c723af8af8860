/*
 * Declares an empty public class annotated only with ClassId.
 */
package com.lorradex.wn;

import com.lorradex.he.ClassId;

@ClassId(value = {0, 1, 1349, 133})
public class og$1 {
}
