/*
 * Describes the DataOptionInItemDB entity to ObjectBox: its name, entity id 2, eight stored
 * properties with their positions and ids, the key property, the operatorOp to-one relation, and
 * how to get an id or a cursor for an object. The store and queries read these static fields
 * through the EntityInfo methods, and DataOptionInItemDBCursor copies its property ids from here.
 * Every Property and the relation take the shared __INSTANCE, so the order of the static
 * declarations matters.
 */
package com.selravia.outman.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.RelationInfo;

/**
 * Properties for entity "DataOptionInItemDB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DataOptionInItemDB_ implements EntityInfo<DataOptionInItemDB> {

    public static final Class<DataOptionInItemDB> __ENTITY_CLASS = DataOptionInItemDB.class;

    public static final String __DB_NAME = "DataOptionInItemDB";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "DataOptionInItemDB";

    /**
     * Creates DataOptionInItemDBCursor instances, whose put is where the property ids below are
     * used.
     */
    public static final CursorFactory<DataOptionInItemDB> __CURSOR_FACTORY = new DataOptionInItemDBCursor.Factory();

    static final DataOptionInItemDBIdGetter __ID_GETTER = new DataOptionInItemDBIdGetter();

    /**
     * Declared ahead of every Property and RelationInfo below, because static fields initialise in
     * textual order; if it were moved after them, each would be built with a null entity
     * reference.
     */
    public final static DataOptionInItemDB_ __INSTANCE = new DataOptionInItemDB_();

    /**
     * The second and third arguments are the property's position in __ALL_PROPERTIES and its
     * property id; the cursor uses only the id.
     */
    public final static Property<DataOptionInItemDB> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<DataOptionInItemDB> type = new Property<>(__INSTANCE, 1, 2, int.class, "type");
    public final static Property<DataOptionInItemDB> sn = new Property<>(__INSTANCE, 2, 3, String.class, "sn");
    /**
     * An ordinary long column, not the key; the key is id, as __ID_PROPERTY and the id getter
     * show.
     */
    public final static Property<DataOptionInItemDB> _id = new Property<>(__INSTANCE, 3, 4, long.class, "_id");
    public final static Property<DataOptionInItemDB> optionTitle = new Property<>(__INSTANCE, 4, 5, String.class, "optionTitle");
    public final static Property<DataOptionInItemDB> isDefault = new Property<>(__INSTANCE, 5, 6, Boolean.class, "isDefault");
    public final static Property<DataOptionInItemDB> selected = new Property<>(__INSTANCE, 6, 7, Boolean.class, "selected");
    /**
     * Holds the operatorOp relation's target id; the cursor fills it from
     * entity.getOperatorOp().getTargetId() rather than from a getter of its own.
     */
    public final static Property<DataOptionInItemDB> operatorOpId = new Property<>(__INSTANCE, 7, 8, long.class, "operatorOpId", true);

    /**
     * Listed in the same order as the positions 0 to 7 given to each Property.
     */
    public final static Property<DataOptionInItemDB>[] __ALL_PROPERTIES = new Property[]{
            id,
            type,
            sn,
            _id,
            optionTitle,
            isDefault,
            selected,
            operatorOpId
    };

    public final static Property<DataOptionInItemDB> __ID_PROPERTY = id;

    // virtual "properties" (entity relations)
    public final static RelationInfo<DataOptionInItemDB, OperatorDataSubmitItemDB> operatorOp = new RelationInfo<>(__INSTANCE, OperatorDataSubmitItemDB_.__INSTANCE,
            operatorOpId,
            new io.objectbox.internal.ToOneGetter<DataOptionInItemDB, OperatorDataSubmitItemDB>() {
                @Override
                public io.objectbox.relation.ToOne<OperatorDataSubmitItemDB> getToOne(DataOptionInItemDB entity) {
                    return entity.getOperatorOp();
                }
            });

    @SuppressWarnings("unchecked")
    @Override
    public Property<DataOptionInItemDB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Property<DataOptionInItemDB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DataOptionInItemDB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DataOptionInItemDB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DataOptionInItemDB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // Returns __DB_NAME, which holds the same text as __ENTITY_NAME.
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        // A literal copy of __ENTITY_ID, so the two must be changed together.
        return 2;
    }

    static final class DataOptionInItemDBIdGetter implements IdGetter<DataOptionInItemDB> {
        @Override
        public long getId(DataOptionInItemDB object) {
            // Reads the key, the same value that the cursor passes as the entity id when putting.
            return object.getId();
        }
    }

}
