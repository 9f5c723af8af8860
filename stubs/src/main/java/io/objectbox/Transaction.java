// Stand-in for ObjectBox (io.objectbox:objectbox-java; its native library is not served for Linux on Arm):
// a write transaction: its cursors change the store's tables; commit writes them, close without commit
// drops the changes.
package io.objectbox;

import java.io.Closeable;

public class Transaction implements Closeable {
    private final BoxStore store;
    private boolean finished;

    Transaction(BoxStore store) {
        this.store = store;
    }

    public BoxStore getStore() {
        return store;
    }

    <T> Cursor<T> createCursor(Class<T> entityClass) {
        EntityInfo<T> info = store.getEntityInfo(entityClass);
        return info.getCursorFactory().createCursor(this, store.newCursorHandle(), store);
    }

    public void commit() {
        store.commit();
        finished = true;
    }

    public void abort() {
        store.abort();
        finished = true;
    }

    @Override
    public void close() {
        if (!finished) {
            abort();
        }
    }
}
