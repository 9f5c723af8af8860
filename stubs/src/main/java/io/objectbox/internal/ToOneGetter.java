// Stand-in for ObjectBox (io.objectbox:objectbox-java; its native library is not served for Linux on Arm):
// reads an entity's to-one relation field.
package io.objectbox.internal;

import io.objectbox.relation.ToOne;

public interface ToOneGetter<SOURCE, TARGET> {
    ToOne<TARGET> getToOne(SOURCE object);
}
