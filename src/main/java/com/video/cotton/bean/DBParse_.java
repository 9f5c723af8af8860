/*
 * Describes the DBParse entity to ObjectBox: its store name, entity id, a Property for each stored
 * field and one to-one relation to DBSeries. Queries use the static Property fields. The store
 * reads the metadata through the EntityInfo getters and builds cursors through the shared factory.
 * Statics initialise top to bottom, so __INSTANCE is declared before the Property and RelationInfo
 * fields that take it as their owner.
 */
package com.video.cotton.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class DBParse_ implements EntityInfo<DBParse> {

    public static final String __DB_NAME = "DBParse";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "DBParse";

    public static final Class<DBParse> __ENTITY_CLASS = DBParse.class;

    public static final CursorFactory<DBParse> __CURSOR_FACTORY = new DBParseCursor.Factory();

    static final DBParseIdGetter __ID_GETTER = new DBParseIdGetter();

    /**
     * Single shared instance passed as owner to every Property and RelationInfo below. It must
     * come first, or they would receive null during static initialisation.
     */
    public final static DBParse_ __INSTANCE = new DBParse_();

    /**
     * The first number is the property's position in __ALL_PROPERTIES and the second its property
     * id in the store model. The two differ, e.g. redirect sits at position 2 but has id 7. The
     * trailing true and "id" mark this as the id property.
     */
    public final static Property<DBParse> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DBParse> pares_type = new Property<>(__INSTANCE, 1, 2, String.class, "pares_type");

    public final static Property<DBParse> redirect = new Property<>(__INSTANCE, 2, 7, int.class, "redirect");

    public final static Property<DBParse> parse_url = new Property<>(__INSTANCE, 3, 3, String.class, "parse_url");

    public final static Property<DBParse> play_prop = new Property<>(__INSTANCE, 4, 5, String.class, "play_prop");

    public final static Property<DBParse> play_key = new Property<>(__INSTANCE, 5, 8, String.class, "play_key");

    /**
     * Holds the target id of the dbSeries relation below, which names this property as its link.
     */
    public final static Property<DBParse> dbSeriesId = new Property<>(__INSTANCE, 6, 4, long.class, "dbSeriesId", true);

    /**
     * Index i must hold the property whose first constructor number is i; here that runs 0 to 6 in
     * this order.
     */
    public final static Property<DBParse>[] __ALL_PROPERTIES = new Property[]{
        id,
        pares_type,
        redirect,
        parse_url,
        play_prop,
        play_key,
        dbSeriesId
    };

    public final static Property<DBParse> __ID_PROPERTY = id;

    /**
     * Binds the dbSeries ToOne of DBParse to DBSeries, with the target's id kept in dbSeriesId.
     * The getter lets the store reach that ToOne on any given entity.
     */
    public final static RelationInfo<DBParse, DBSeries> dbSeries =
    new RelationInfo<>(__INSTANCE, DBSeries_.__INSTANCE,
    dbSeriesId, new ToOneGetter<DBParse, DBSeries>() {
        @Override
        public ToOne<DBSeries> getToOne(DBParse entity) {
            return entity.dbSeries;
        }
    });

    @SuppressWarnings("unchecked")
    @Override
    public Class<DBParse> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }
    @Override
    public Property<DBParse>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBParse> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBParse> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBParse> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the entity's own id. Cursors for DBParse read ids through this getter.
     */
    static final class DBParseIdGetter implements IdGetter<DBParse> {
        @Override
        public long getId(DBParse object) {
            return object.getId();
        }
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

}
