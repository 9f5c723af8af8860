// Stand-in for ObjectBox (io.objectbox:objectbox-java; its native library is not served for Linux on Arm):
// the entities of one class: put through the generated Cursor, read back by building the entity (no-arg
// constructor) and setting its fields from the stored row, to-one target ids into its ToOne fields.
package io.objectbox;

import io.objectbox.query.QueryBuilder;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    private final Map<Integer, Field> fields = new HashMap<>();
    private final Map<Integer, RelationInfo<T, ?>> toOneRelations = new HashMap<>();
    private Field boxStoreField;
    private Constructor<T> constructor;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    public BoxStore getStore() {
        return store;
    }

    public long put(T entity) {
        synchronized (store) {
            Transaction tx = store.beginTx();
            try {
                Cursor<T> cursor = tx.createCursor(entityInfo.getEntityClass());
                long id = cursor.put(entity);
                cursor.close();
                tx.commit();
                return id;
            } finally {
                tx.close();
            }
        }
    }

    public void put(Collection<T> entities) {
        synchronized (store) {
            Transaction tx = store.beginTx();
            try {
                Cursor<T> cursor = tx.createCursor(entityInfo.getEntityClass());
                for (T entity : entities) {
                    cursor.put(entity);
                }
                cursor.close();
                tx.commit();
            } finally {
                tx.close();
            }
        }
    }

    /** The entity with this id, or null. */
    public T get(long id) {
        synchronized (store) {
            HashMap<Integer, Object> row = table().rows.get(id);
            return row == null ? null : internalRead(id, row);
        }
    }

    public List<T> getAll() {
        synchronized (store) {
            List<T> result = new ArrayList<>();
            for (Map.Entry<Long, HashMap<Integer, Object>> entry : table().rows.entrySet()) {
                result.add(internalRead(entry.getKey(), entry.getValue()));
            }
            return result;
        }
    }

    public long count() {
        synchronized (store) {
            return table().rows.size();
        }
    }

    /** Removes the entity with this id; false if there was none. */
    public boolean remove(long id) {
        synchronized (store) {
            boolean removed = table().rows.remove(id) != null;
            if (removed) {
                commit();
            }
            return removed;
        }
    }

    public void remove(Collection<T> entities) {
        synchronized (store) {
            boolean removed = false;
            for (T entity : entities) {
                removed |= table().rows.remove(entityInfo.getIdGetter().getId(entity)) != null;
            }
            if (removed) {
                commit();
            }
        }
    }

    public void removeAll() {
        synchronized (store) {
            table().rows.clear();
            commit();
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this, entityInfo);
    }

    private void commit() {
        table().dirty = true;
        store.commit();
    }

    /** The stored rows by id (callers hold the store's lock). */
    public Map<Long, HashMap<Integer, Object>> internalRows() {
        return table().rows;
    }

    private BoxStore.Table table() {
        if (store.isClosed()) {
            throw new IllegalStateException("Store is closed");
        }
        return store.table(entityInfo);
    }

    /** Builds the entity stored as row under id. */
    @SuppressWarnings("unchecked")
    public T internalRead(long id, Map<Integer, Object> row) {
        try {
            if (constructor == null) {
                resolveClass();
            }
            T entity = constructor.newInstance();
            for (Property<T> property : entityInfo.getAllProperties()) {
                Object value = property.isId ? (Object) id : row.get(property.id);
                if (property.isVirtual) {
                    RelationInfo<T, ?> relation = toOneRelations.get(property.id);
                    if (relation != null) {
                        ToOne<?> toOne = relation.toOneGetter.getToOne(entity);
                        toOne.setTargetId(value == null ? 0 : (Long) value);
                    }
                    continue;
                }
                Field field = fields.get(property.id);
                field.set(entity, convert(value, field.getType()));
            }
            if (boxStoreField != null) {
                boxStoreField.set(entity, store);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not read " + entityInfo.getEntityName() + " " + id, e);
        }
    }

    @SuppressWarnings("unchecked")
    private void resolveClass() throws ReflectiveOperationException {
        Class<T> entityClass = entityInfo.getEntityClass();
        constructor = entityClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        for (Property<T> property : entityInfo.getAllProperties()) {
            if (!property.isVirtual) {
                Field field = findField(entityClass, property.name);
                if (field == null) {
                    throw new NoSuchFieldException(entityClass.getName() + "." + property.name);
                }
                fields.put(property.id, field);
            }
        }
        for (Field field : entityInfo.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && RelationInfo.class.isAssignableFrom(field.getType())) {
                RelationInfo<T, ?> relation = (RelationInfo<T, ?>) field.get(null);
                if (relation != null && relation.toOneGetter != null && relation.targetIdProperty != null) {
                    toOneRelations.put(relation.targetIdProperty.id, relation);
                }
            }
        }
        boxStoreField = findField(entityClass, "__boxStore");
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            if (!type.isPrimitive()) {
                return null;
            }
            value = (type == float.class || type == double.class) ? (Object) 0.0 : (Object) 0L;
        }
        if (value instanceof Long) {
            long l = (Long) value;
            if (type == int.class || type == Integer.class) {
                return (int) l;
            } else if (type == boolean.class || type == Boolean.class) {
                return l != 0;
            } else if (type == short.class || type == Short.class) {
                return (short) l;
            } else if (type == byte.class || type == Byte.class) {
                return (byte) l;
            } else if (type == char.class || type == Character.class) {
                return (char) l;
            }
            return l;
        }
        if (value instanceof Double && (type == float.class || type == Float.class)) {
            return ((Double) value).floatValue();
        }
        return value;
    }
}
