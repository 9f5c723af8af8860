/*
 * Describes the DBSeries entity to ObjectBox: its names, entity ID, cursor factory, ID getter and
 * nine properties. Each property is built with an ordinal, which is its index in __ALL_PROPERTIES,
 * and a schema property ID that DBSeriesCursor passes to the store. Two relations are also
 * defined: a to-one to DBDownVideo whose target ID is kept in dbVideoDataId, and a to-many of
 * DBParse found through DBParse's dbSeriesId. The EntityInfo getters return these static fields,
 * reached through the single __INSTANCE.
 */
package com.video.cotton.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "DBSeries". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DBSeries_ implements EntityInfo<DBSeries> {

    public static final String __DB_NAME = "DBSeries";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "DBSeries";

    public static final Class<DBSeries> __ENTITY_CLASS = DBSeries.class;

    /**
     * The factory and the getter are created before __INSTANCE and the properties. DBSeriesCursor
     * copies __ID_GETTER into its own static field.
     */
    public static final CursorFactory<DBSeries> __CURSOR_FACTORY = new DBSeriesCursor.Factory();
    static final DBSeriesIdGetter __ID_GETTER = new DBSeriesIdGetter();

    /**
     * This must come ahead of every Property, because static fields initialise in order and each
     * Property takes __INSTANCE; placed below them, the properties would receive null.
     */
    public final static DBSeries_ __INSTANCE = new DBSeries_();

    /**
     * The second and third arguments are the ordinal and the property ID. They differ for several
     * fields: for example, referer is ordinal 2 but ID 4, because ID 3 belongs to dbVideoDataId.
     */
    public final static Property<DBSeries> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DBSeries> seriesUrl = new Property<>(__INSTANCE, 1, 2, String.class, "seriesUrl");

    public final static Property<DBSeries> referer = new Property<>(__INSTANCE, 2, 4, String.class, "referer");

    public final static Property<DBSeries> uycut = new Property<>(__INSTANCE, 3, 5, Boolean.class, "uycut");

    public final static Property<DBSeries> expire_time = new Property<>(__INSTANCE, 4, 6, Long.class, "expire_time");

    public final static Property<DBSeries> m3u8api = new Property<>(__INSTANCE, 5, 7, String.class, "m3u8api");

    public final static Property<DBSeries> timestamp = new Property<>(__INSTANCE, 6, 9, Long.class, "timestamp");

    public final static Property<DBSeries> player_kernel = new Property<>(__INSTANCE, 7, 8, String.class, "player_kernel");

    public final static Property<DBSeries> dbVideoDataId = new Property<>(__INSTANCE, 8, 3, long.class, "dbVideoDataId", true);

    /**
     * The order must match the ordinals 0 to 8 given above.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DBSeries>[] __ALL_PROPERTIES = new Property[] {
            id,
            seriesUrl,
            referer,
            uycut,
            expire_time,
            m3u8api,
            timestamp,
            player_kernel,
            dbVideoDataId
    };

    public final static Property<DBSeries> __ID_PROPERTY = id;

    /**
     * A to-one link whose target's ID is stored in the dbVideoDataId column. The getter hands
     * ObjectBox the entity's ToOne field, the same one DBSeriesCursor.put stores first.
     */
    public final static RelationInfo<DBSeries, DBDownVideo> dbVideoData =
    new RelationInfo<>(__INSTANCE, DBDownVideo_.__INSTANCE,
    dbVideoDataId, new ToOneGetter<DBSeries, DBDownVideo>() {
        @Override
        public ToOne<DBDownVideo> getToOne(DBSeries entity) {
            return entity.dbVideoData;
        }
    });

    /**
     * A backlink to-many with no column of its own. Each DBParse points back through its
     * dbSeriesId property and its dbSeries ToOne, and the first getter exposes the list that
     * DBSeriesCursor.put passes to checkApplyToManyToDb.
     */
    public final static RelationInfo<DBSeries, DBParse> dbParseList =
    new RelationInfo<>(__INSTANCE, DBParse_.__INSTANCE,
    new ToManyGetter<DBSeries, DBParse>() {
        @Override
        public List<DBParse> getToMany(DBSeries entity) {
            return entity.dbParseList;
        }
    }, DBParse_.dbSeriesId,
    new ToOneGetter<DBParse, DBSeries>() {
        @Override
        public ToOne<DBSeries> getToOne(DBParse entity) {
            return entity.dbSeries;
        }
    });

    @Override
    public Class<DBSeries> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DBSeries>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DBSeries> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DBSeries> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DBSeries> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returned by getIdGetter and used by DBSeriesCursor.getId.
     */
    static final class DBSeriesIdGetter implements IdGetter<DBSeries> {
        @Override
        public long getId(DBSeries object) {
            return object.getId();
        }
    }

}
