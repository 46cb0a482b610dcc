/*
 * Describes the OperatorDataSubmitItemDB entity to ObjectBox: entity id 3, nine stored properties
 * keyed by mId, and two to-many relations whose links are stored on the child side. operatorImgArr
 * is backed by OperatorImgDB_.operatorId and operatorOpArr by DataOptionInItemDB_.operatorOpId, so
 * a child belongs to a parent through that child's to-one target. The store and queries reach all
 * of this through the EntityInfo methods on the shared __INSTANCE, which must be declared before
 * the Property fields that take it.
 */
package com.selravia.outman.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Properties for entity "OperatorDataSubmitItemDB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class OperatorDataSubmitItemDB_ implements EntityInfo<OperatorDataSubmitItemDB> {

    public static final Class<OperatorDataSubmitItemDB> __ENTITY_CLASS = OperatorDataSubmitItemDB.class;

    public static final String __DB_NAME = "OperatorDataSubmitItemDB";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "OperatorDataSubmitItemDB";

    /**
     * Opens cursors for this entity, including the target cursor that the DataOptionInItemDB and
     * OperatorImgDB cursors request when a parent has to be stored first.
     */
    public static final CursorFactory<OperatorDataSubmitItemDB> __CURSOR_FACTORY = new OperatorDataSubmitItemDBCursor.Factory();

    static final OperatorDataSubmitItemDBIdGetter __ID_GETTER = new OperatorDataSubmitItemDBIdGetter();

    /**
     * Created before the Property and RelationInfo fields, because static initialisers run in
     * textual order and each of them takes this instance.
     */
    public final static OperatorDataSubmitItemDB_ __INSTANCE = new OperatorDataSubmitItemDB_();

    /**
     * mId is the key here, as __ID_PROPERTY and the id getter show; the property named id below is
     * an ordinary column.
     */
    public final static Property<OperatorDataSubmitItemDB> mId = new Property<>(__INSTANCE, 0, 1, long.class, "mId", true, "mId");
    public final static Property<OperatorDataSubmitItemDB> taskId = new Property<>(__INSTANCE, 1, 2, long.class, "taskId");
    /**
     * Declared with the boxed Long type, unlike the primitive long columns beside it.
     */
    public final static Property<OperatorDataSubmitItemDB> id = new Property<>(__INSTANCE, 2, 3, Long.class, "id");
    public final static Property<OperatorDataSubmitItemDB> operateitemName = new Property<>(__INSTANCE, 3, 4, String.class, "operateitemName");
    public final static Property<OperatorDataSubmitItemDB> operateItemValue = new Property<>(__INSTANCE, 4, 5, String.class, "operateItemValue");
    public final static Property<OperatorDataSubmitItemDB> imgUrl = new Property<>(__INSTANCE, 5, 6, String.class, "imgUrl");
    public final static Property<OperatorDataSubmitItemDB> formId = new Property<>(__INSTANCE, 6, 7, long.class, "formId");
    public final static Property<OperatorDataSubmitItemDB> formName = new Property<>(__INSTANCE, 7, 8, String.class, "formName");
    public final static Property<OperatorDataSubmitItemDB> reportId = new Property<>(__INSTANCE, 8, 9, long.class, "reportId");

    /**
     * Listed in the same order as the positions 0 to 8 given to each Property.
     */
    public final static Property<OperatorDataSubmitItemDB>[] __ALL_PROPERTIES = new Property[]{
            mId,
            taskId,
            id,
            operateitemName,
            operateItemValue,
            imgUrl,
            formId,
            formName,
            reportId
    };

    public final static Property<OperatorDataSubmitItemDB> __ID_PROPERTY = mId;

    // virtual "properties" (entity relations)
    public final static RelationInfo<OperatorDataSubmitItemDB, OperatorImgDB> operatorImgArr = new RelationInfo<>(__INSTANCE, OperatorImgDB_.__INSTANCE,
            new io.objectbox.internal.ToManyGetter<OperatorDataSubmitItemDB, OperatorImgDB>() {
                @Override
                public List<OperatorImgDB> getToMany(OperatorDataSubmitItemDB entity) {
                    return entity.operatorImgArr;
                }
            },
            OperatorImgDB_.operatorId,
            new io.objectbox.internal.ToOneGetter<OperatorImgDB, OperatorDataSubmitItemDB>() {
                @Override
                public io.objectbox.relation.ToOne<OperatorDataSubmitItemDB> getToOne(OperatorImgDB entity) {
                    return entity.getOperator();
                }
            });

    /**
     * Same backlink pattern for options: the link lives in DataOptionInItemDB_.operatorOpId and in
     * each child's getOperatorOp, matching DataOptionInItemDB_.operatorOp.
     */
    public final static RelationInfo<OperatorDataSubmitItemDB, DataOptionInItemDB> operatorOpArr = new RelationInfo<>(__INSTANCE, DataOptionInItemDB_.__INSTANCE,
            new io.objectbox.internal.ToManyGetter<OperatorDataSubmitItemDB, DataOptionInItemDB>() {
                @Override
                public List<DataOptionInItemDB> getToMany(OperatorDataSubmitItemDB entity) {
                    // Reads the public list field directly instead of going through a getter.
                    return entity.operatorOpArr;
                }
            },
            DataOptionInItemDB_.operatorOpId,
            new io.objectbox.internal.ToOneGetter<DataOptionInItemDB, OperatorDataSubmitItemDB>() {
                @Override
                public io.objectbox.relation.ToOne<OperatorDataSubmitItemDB> getToOne(DataOptionInItemDB entity) {
                    return entity.getOperatorOp();
                }
            });

    @SuppressWarnings("unchecked")
    @Override
    public Property<OperatorDataSubmitItemDB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Property<OperatorDataSubmitItemDB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OperatorDataSubmitItemDB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<OperatorDataSubmitItemDB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<OperatorDataSubmitItemDB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        // A literal copy of __ENTITY_ID, so the two must be changed together.
        return 3;
    }

    static final class OperatorDataSubmitItemDBIdGetter implements IdGetter<OperatorDataSubmitItemDB> {
        @Override
        public long getId(OperatorDataSubmitItemDB object) {
            // Returns mId rather than the id column, matching __ID_PROPERTY.
            return object.getMId();
        }
    }

}
