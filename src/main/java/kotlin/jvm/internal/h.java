/*
 * Declares one accessor that returns the Function an implementing object stands for.
 */
package kotlin.jvm.internal;

import kotlin.Function;

public interface h {
   Function<?> getFunctionDelegate();
}
