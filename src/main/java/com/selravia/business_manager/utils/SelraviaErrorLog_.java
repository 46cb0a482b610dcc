/*
 * Describes the SelraviaErrorLog entity to ObjectBox: its names, its entity number, its two
 * properties and the objects that read ids and create cursors. The store reaches all of these
 * through the EntityInfo getters. SelraviaErrorLogCursor reads __INSTANCE, __ID_GETTER and msg's
 * id from here when it writes a record.
 */
package com.selravia.business_manager.utils;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SelraviaErrorLog". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SelraviaErrorLog_ implements EntityInfo<SelraviaErrorLog> {

    public static final Class<SelraviaErrorLog> __ENTITY_CLASS = SelraviaErrorLog.class;

    public static final String __DB_NAME = "SelraviaErrorLog";

    /**
     * The highest entity number of the model, the one ObjectBoxSchema's header repeats.
     */
    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "SelraviaErrorLog";

    public static final CursorFactory<SelraviaErrorLog> __CURSOR_FACTORY = new SelraviaErrorLogCursor.Factory();

    static final SelraviaErrorLogIdGetter __ID_GETTER = new SelraviaErrorLogIdGetter();

    /**
     * Must stay above the properties that take it; static fields initialise in textual order.
     */
    public final static SelraviaErrorLog_ __INSTANCE = new SelraviaErrorLog_();

    /**
     * The Property arguments are the owning info, the position in __ALL_PROPERTIES, the property
     * number, the Java type and the name; for id they also include the flag marking it as the id
     * property and its database name. msg is number 2, the id the cursor writes a message under.
     */
    public final static Property<SelraviaErrorLog> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<SelraviaErrorLog> msg = new Property<>(__INSTANCE, 1, 2, String.class, "msg");

    /**
     * The properties are listed in ordinal order, id at 0 and msg at 1.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SelraviaErrorLog>[] __ALL_PROPERTIES = new Property[]{
            id,
            msg
    };

    public final static Property<SelraviaErrorLog> __ID_PROPERTY = id;

    @Override
    public Property<SelraviaErrorLog>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SelraviaErrorLog> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SelraviaErrorLog> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SelraviaErrorLog> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<SelraviaErrorLog> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id straight off the entity. The cursor uses it through ID_GETTER when it puts a
     * record, where an id of 0 means a new record.
     */
    static final class SelraviaErrorLogIdGetter implements IdGetter<SelraviaErrorLog> {
        @Override
        public long getId(SelraviaErrorLog object) {
            return object.getId();
        }
    }
}
