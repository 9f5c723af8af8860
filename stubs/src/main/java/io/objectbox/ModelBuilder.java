// Stand-in for ObjectBox (io.objectbox:objectbox-java; its native library is not served for Linux on Arm):
// builds the model that MyObjectBox declares (entities, properties, relations with their ids and uids)
// into bytes, one line per element; BoxStore checks the registered entities against it.
package io.objectbox;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ModelBuilder {
    private final StringBuilder model = new StringBuilder();

    public ModelBuilder lastEntityId(int id, long uid) {
        return line("lastEntityId", id, uid);
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return line("lastIndexId", id, uid);
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return line("lastRelationId", id, uid);
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public byte[] build() {
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    private ModelBuilder line(String kind, Object... values) {
        model.append(kind);
        for (Object value : values) {
            model.append(' ').append(value);
        }
        model.append('\n');
        return this;
    }

    public class EntityBuilder {
        private final String name;
        private final List<PropertyBuilder> properties = new ArrayList<>();
        private final StringBuilder relations = new StringBuilder();
        private int id;
        private long uid;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        /**
         * The arguments are ignored in this stub, while ObjectBox's ModelBuilder records the last
         * property id and uid in the model.
         */
        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        /**
         * Entity flags are dropped here, whereas ObjectBox writes them into the model.
         */
        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return property(name, null, null, type);
        }

        /** A to-one relation's target-id property, pointing at targetEntityName. */
        public PropertyBuilder property(String name, String targetEntityName, String virtualTarget, int type) {
            PropertyBuilder property = new PropertyBuilder(name, type, targetEntityName);
            properties.add(property);
            return property;
        }

        /** A standalone to-many relation to the entity with targetEntityId. */
        public EntityBuilder relation(String name, int relationId, long relationUid, int targetEntityId,
                long targetEntityUid) {
            relations.append("relation ").append(name).append(' ').append(relationId).append(' ')
                    .append(targetEntityId).append('\n');
            return this;
        }

        public ModelBuilder entityDone() {
            line("entity", name, id, uid);
            for (PropertyBuilder property : properties) {
                line("property", property.name, property.id, property.type,
                        property.target == null ? "-" : property.target);
            }
            model.append(relations);
            return ModelBuilder.this;
        }

        public class PropertyBuilder {
            private final String name;
            private final int type;
            private final String target;
            private int id;

            PropertyBuilder(String name, int type, String target) {
                this.name = name;
                this.type = type;
                this.target = target;
            }

            /**
             * Only the id is kept, and that is all BoxStore compares; the uid is dropped, unlike
             * ObjectBox, which stores both.
             */
            public PropertyBuilder id(int id, long uid) {
                this.id = id;
                return this;
            }

            public PropertyBuilder flags(int flags) {
                return this;
            }

            /**
             * Index ids are ignored, so this model declares no indexes, unlike ObjectBox's.
             */
            public PropertyBuilder indexId(int id, long uid) {
                return this;
            }
        }
    }
}
