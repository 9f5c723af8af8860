// Stand-in for ObjectBox (io.objectbox:objectbox-java; its native library is not served for Linux on Arm):
// makes an entity's generated Cursor for a transaction.
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities);
}
