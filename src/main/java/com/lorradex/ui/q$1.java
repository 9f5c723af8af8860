/*
 * Declares an empty public class annotated only with ClassId.
 */
package com.lorradex.ui;

import com.lorradex.he.ClassId;

@ClassId(value = {0, 1, 168, 633})
public class q$1 {
}
