// Stand-in for ObjectBox (io.objectbox:objectbox-java; its native library is not served for Linux on Arm):
// an entity's list of targets that point back at it with a to-one (RelationInfo with targetIdProperty):
// read from the store on first use; added and removed targets are stored when the source is put.
package io.objectbox.relation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Property;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ToMany<TARGET> extends AbstractList<TARGET> {
    private final transient Object entity;
    private final transient RelationInfo<Object, TARGET> relationInfo;
    private transient List<TARGET> entities;
    private final transient List<TARGET> added = new ArrayList<>();
    private final transient List<TARGET> removed = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public ToMany(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        this.entity = sourceEntity;
        this.relationInfo = (RelationInfo<Object, TARGET>) relationInfo;
    }

    @SuppressWarnings("unchecked")
    private List<TARGET> entities() {
        if (entities == null) {
            entities = new ArrayList<>();
            long sourceId = relationInfo.sourceInfo.getIdGetter().getId(entity);
            BoxStore store = ToOne.boxStoreOf(entity);
            if (sourceId != 0 && store != null) {
                if (relationInfo.targetIdProperty == null) {
                    throw new UnsupportedOperationException("Standalone to-many relations are not kept");
                }
                entities.addAll(store.boxFor(relationInfo.targetInfo.getEntityClass()).query()
                        .equal((Property<TARGET>) relationInfo.targetIdProperty, sourceId).build().find());
            }
        }
        return entities;
    }

    @Override
    public TARGET get(int index) {
        return entities().get(index);
    }

    @Override
    public int size() {
        return entities().size();
    }

    @Override
    public void add(int index, TARGET element) {
        entities().add(index, element);
        removed.remove(element);
        added.add(element);
    }

    @Override
    public TARGET set(int index, TARGET element) {
        TARGET old = entities().set(index, element);
        changed(old, element);
        return old;
    }

    @Override
    public TARGET remove(int index) {
        TARGET old = entities().remove(index);
        changed(old, null);
        return old;
    }

    private void changed(TARGET old, TARGET element) {
        if (old != null && !added.remove(old)) {
            removed.add(old);
        }
        if (element != null) {
            added.add(element);
        }
    }

    /** True when targets were added or removed since the source was last put. */
    public boolean internalCheckApplyToDb() {
        return !added.isEmpty() || !removed.isEmpty();
    }

    /** Points the added targets at the (just stored) source and the removed ones at none, and stores them. */
    public void internalApplyToDb(Cursor<TARGET> targetCursor) {
        if (relationInfo.backlinkToOneGetter == null) {
            throw new UnsupportedOperationException("Standalone to-many relations are not kept");
        }
        long sourceId = relationInfo.sourceInfo.getIdGetter().getId(entity);
        for (TARGET target : removed) {
            ToOne<Object> toOne = relationInfo.backlinkToOneGetter.getToOne(target);
            if (toOne.getTargetId() == sourceId && targetCursor.getId(target) != 0) {
                toOne.setTarget(null);
                targetCursor.put(target);
            }
        }
        for (TARGET target : added) {
            relationInfo.backlinkToOneGetter.getToOne(target).setTarget(entity);
            targetCursor.put(target);
        }
        added.clear();
        removed.clear();
    }
}
