// Stand-in for ObjectBox (io.objectbox:objectbox-java; its native library is not served for Linux on Arm):
// the store: one table of rows (property id -> value) per entity, each kept in a file of the store's
// directory (Java serialization) and written when a transaction commits.
package io.objectbox;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class BoxStore implements Closeable {
    private final File directory;
    private final Map<Class<?>, EntityInfo<?>> entityInfos = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final Map<Class<?>, Table> tables = new HashMap<>();
    private long nextCursorHandle = 1;
    private boolean closed;
    private static final java.util.Set<String> openDirectories = new java.util.HashSet<>();

    BoxStore(BoxStoreBuilder builder) {
        directory = builder.directory;
        synchronized (openDirectories) {
            if (!openDirectories.add(directory.getAbsolutePath())) {
                throw new IllegalStateException("Another BoxStore is still open for this directory: " + directory);
            }
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IllegalStateException("Could not create directory: " + directory);
        }
        Map<String, Map<String, Integer>> model = parseModel(builder.model);
        for (EntityInfo<?> info : builder.entityInfoList) {
            checkAgainstModel(info, model);
            entityInfos.put(info.getEntityClass(), info);
        }
    }

    /** Model lines "entity <name> <id> <uid>" then "property <name> <id> <type> <target>" per property. */
    private static Map<String, Map<String, Integer>> parseModel(byte[] bytes) {
        Map<String, Map<String, Integer>> entities = new HashMap<>();
        Map<String, Integer> current = null;
        for (String line : new String(bytes, StandardCharsets.UTF_8).split("\n")) {
            String[] parts = line.split(" ");
            if (parts[0].equals("entity")) {
                current = new HashMap<>();
                current.put("", Integer.parseInt(parts[2]));
                entities.put(parts[1], current);
            } else if (parts[0].equals("property") && current != null) {
                current.put(parts[1], Integer.parseInt(parts[2]));
            }
        }
        return entities;
    }

    private static void checkAgainstModel(EntityInfo<?> info, Map<String, Map<String, Integer>> model) {
        Map<String, Integer> entity = model.get(info.getDbName());
        if (entity == null || entity.get("") != info.getEntityId()) {
            throw new IllegalStateException("Entity " + info.getDbName() + " (id " + info.getEntityId()
                    + ") is not in the model");
        }
        for (Property<?> property : info.getAllProperties()) {
            Integer id = entity.get(property.name);
            if (id == null || id != property.id) {
                throw new IllegalStateException(property + " of " + info.getDbName() + " does not match the model");
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        synchronized (this) {
            Box<T> box = (Box<T>) boxes.get(entityClass);
            if (box == null) {
                box = new Box<>(this, getEntityInfo(entityClass));
                boxes.put(entityClass, box);
            }
            return box;
        }
    }

    public boolean isClosed() {
        synchronized (this) {
            return closed;
        }
    }

    @Override
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
            tables.clear();
        }
        synchronized (openDirectories) {
            openDirectories.remove(directory.getAbsolutePath());
        }
    }

    @SuppressWarnings("unchecked")
    <T> EntityInfo<T> getEntityInfo(Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) entityInfos.get(entityClass);
        if (info == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return info;
    }

    /** Starts a transaction; the caller holds this store's lock until it ends. */
    Transaction beginTx() {
        if (closed) {
            throw new IllegalStateException("Store is closed");
        }
        return new Transaction(this);
    }

    long newCursorHandle() {
        return nextCursorHandle++;
    }

    Table table(EntityInfo<?> info) {
        Table table = tables.get(info.getEntityClass());
        if (table == null) {
            // Each entity gets its own "<dbName>.box" file written with Java serialization, unlike
            // ObjectBox, which keeps all entities in one native database in the directory.
            table = new Table(new File(directory, info.getDbName() + ".box"));
            table.load();
            tables.put(info.getEntityClass(), table);
        }
        return table;
    }

    void commit() {
        for (Table table : tables.values()) {
            if (table.dirty) {
                table.save();
            }
        }
    }

    /** Drops the uncommitted changes: changed tables are read back from their files. */
    void abort() {
        for (Table table : tables.values()) {
            if (table.dirty) {
                table.load();
            }
        }
    }

    /** The rows of one entity by id; each row maps a property id to a String, Long, Double or byte[]. */
    static final class Table {
        final File file;
        long lastId;
        TreeMap<Long, HashMap<Integer, Object>> rows = new TreeMap<>();
        boolean dirty;

        Table(File file) {
            this.file = file;
        }

        long nextId(long requested) {
            if (requested == 0) {
                return ++lastId;
            }
            lastId = Math.max(lastId, requested);
            return requested;
        }

        @SuppressWarnings("unchecked")
        void load() {
            dirty = false;
            lastId = 0;
            rows = new TreeMap<>();
            if (!file.exists()) {
                return;
            }
            try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(file)))) {
                lastId = in.readLong();
                rows = (TreeMap<Long, HashMap<Integer, Object>>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Could not read " + file, e);
            }
        }

        void save() {
            File tmp = new File(file.getPath() + ".tmp");
            try {
                try (ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)))) {
                    out.writeLong(lastId);
                    out.writeObject(rows);
                }
                Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new IllegalStateException("Could not write " + file, e);
            }
            dirty = false;
        }
    }
}
