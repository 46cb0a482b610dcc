/*
 * Describes the OperatorImgDB entity to ObjectBox: entity id 1, seven stored properties keyed by
 * id, and the operator to-one relation to OperatorDataSubmitItemDB through operatorId.
 * OperatorImgDBCursor reads its property ids from here, and
 * OperatorDataSubmitItemDB_.operatorImgArr uses operatorId and getOperator to read the same link
 * from the parent side. Every Property and the relation take the shared __INSTANCE, so it is
 * declared ahead of them.
 */
package com.selravia.outman.models;

import com.selravia.business_manager.ui.task_changgui.UploadStatus;
import com.selravia.business_manager.ui.task_changgui.UploadStatusConverter;
import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.RelationInfo;

/**
 * Properties for entity "OperatorImgDB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class OperatorImgDB_ implements EntityInfo<OperatorImgDB> {

    public static final Class<OperatorImgDB> __ENTITY_CLASS = OperatorImgDB.class;

    public static final String __DB_NAME = "OperatorImgDB";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "OperatorImgDB";

    /**
     * Creates OperatorImgDBCursor instances, whose put writes the properties listed below.
     */
    public static final CursorFactory<OperatorImgDB> __CURSOR_FACTORY = new OperatorImgDBCursor.Factory();

    static final OperatorImgDBIdGetter __ID_GETTER = new OperatorImgDBIdGetter();

    /**
     * Must stay above the fields that pass it, because static fields initialise from top to bottom
     * and a later declaration would leave them holding null.
     */
    public final static OperatorImgDB_ __INSTANCE = new OperatorImgDB_();

    public final static Property<OperatorImgDB> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Declares the stored type as int together with UploadStatusConverter and UploadStatus, so the
     * column keeps the converter's int while the entity holds the UploadStatus value; the cursor
     * applies the same converter when writing.
     */
    public final static Property<OperatorImgDB> uploadStatus = new Property<>(__INSTANCE, 1, 2, int.class, "uploadStatus", false, "uploadStatus", UploadStatusConverter.class, UploadStatus.class);
    public final static Property<OperatorImgDB> imgUrl = new Property<>(__INSTANCE, 2, 3, String.class, "imgUrl");
    public final static Property<OperatorImgDB> date = new Property<>(__INSTANCE, 3, 4, String.class, "date");
    public final static Property<OperatorImgDB> location = new Property<>(__INSTANCE, 4, 5, String.class, "location");
    public final static Property<OperatorImgDB> localPath = new Property<>(__INSTANCE, 5, 6, String.class, "localPath");
    /**
     * The relation's target id, which the cursor writes from entity.getOperator().getTargetId();
     * the parent's operatorImgArr list is found by matching this column.
     */
    public final static Property<OperatorImgDB> operatorId = new Property<>(__INSTANCE, 6, 7, long.class, "operatorId", true);

    /**
     * Listed in the same order as the positions 0 to 6 given to each Property.
     */
    public final static Property<OperatorImgDB>[] __ALL_PROPERTIES = new Property[]{
            id,
            uploadStatus,
            imgUrl,
            date,
            location,
            localPath,
            operatorId
    };

    public final static Property<OperatorImgDB> __ID_PROPERTY = id;

    // virtual "properties" (entity relations)
    public final static RelationInfo<OperatorImgDB, OperatorDataSubmitItemDB> operator = new RelationInfo<>(__INSTANCE, OperatorDataSubmitItemDB_.__INSTANCE,
            operatorId,
            new io.objectbox.internal.ToOneGetter<OperatorImgDB, OperatorDataSubmitItemDB>() {
                @Override
                public io.objectbox.relation.ToOne<OperatorDataSubmitItemDB> getToOne(OperatorImgDB entity) {
                    return entity.getOperator();
                }
            });

    @SuppressWarnings("unchecked")
    @Override
    public Property<OperatorImgDB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Property<OperatorImgDB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OperatorImgDB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<OperatorImgDB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<OperatorImgDB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        // A literal copy of __ENTITY_ID, so the two must be changed together.
        return 1;
    }

    static final class OperatorImgDBIdGetter implements IdGetter<OperatorImgDB> {
        @Override
        public long getId(OperatorImgDB object) {
            // Reads the key, the same value that OperatorImgDBCursor.getId returns and that put
            // sends as the entity id.
            return object.getId();
        }
    }

}
