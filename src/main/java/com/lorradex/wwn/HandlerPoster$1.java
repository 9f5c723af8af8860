/*
 * Declares an empty public class annotated only with ClassId.
 */
package com.lorradex.wwn;

import com.lorradex.he.ClassId;

@ClassId(value = {0, 1, 22, 28})
public class HandlerPoster$1 {
}
