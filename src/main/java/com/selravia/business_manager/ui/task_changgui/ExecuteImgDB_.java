/*
 * Describes the ExecuteImgDB entity to ObjectBox: nine properties with their ordinals and property
 * ids, the id property, the id getter, the cursor factory and a to-one relation to TaskSubmitDB
 * through taskId. ExecuteImgDBCursor reads its property ids and id getter from here. TaskSubmitDB_
 * reuses taskIdProperty and the task field to build its backward to-many relation. Static fields
 * initialize in textual order, so __INSTANCE exists before every Property that names it as owner.
 */
package com.selravia.business_manager.ui.task_changgui;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class ExecuteImgDB_ implements EntityInfo<ExecuteImgDB> {


    public final static Class<ExecuteImgDB> __ENTITY_CLASS = ExecuteImgDB.class;

    public final static CursorFactory<ExecuteImgDB> __CURSOR_FACTORY = new ExecuteImgDBCursor.ExecuteImgDBCursorFactory();
    /**
     * Singleton descriptor; it has to be declared before the Property fields below, which pass it
     * as their owning entity.
     */
    public static final ExecuteImgDB_ __INSTANCE = new ExecuteImgDB_();

    /**
     * Arguments are owner, ordinal, property id, type, name, id flag and database name; the id
     * flag marks the primary key, here at ordinal 0 with property id 1.
     */
    public static final Property<ExecuteImgDB> idProperty = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ExecuteImgDB> nameProperty = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * Stored as an int, while the converter and UploadStatus class tell ObjectBox to map values
     * through UploadStatusConverter.
     */
    public static final Property<ExecuteImgDB> uploadStatusProperty = new Property<>(__INSTANCE, 2, 3, int.class, "uploadStatus", false, "uploadStatus", UploadStatusConverter.class, UploadStatus.class);

    public static final Property<ExecuteImgDB> progressProperty = new Property<>(__INSTANCE, 3, 4, int.class, "progress");

    public static final Property<ExecuteImgDB> imgUrlProperty = new Property<>(__INSTANCE, 4, 5, String.class, "imgUrl");

    public static final Property<ExecuteImgDB> dateProperty = new Property<>(__INSTANCE, 5, 6, String.class, "date");

    public static final Property<ExecuteImgDB> locationProperty = new Property<>(__INSTANCE, 6, 7, String.class, "location");

    public static final Property<ExecuteImgDB> localPathProperty = new Property<>(__INSTANCE, 7, 8, String.class, "localPath");

    /**
     * Holds the id of the related TaskSubmitDB and is the property both relation descriptors point
     * at.
     */
    public static final Property<ExecuteImgDB> taskIdProperty = new Property<>(__INSTANCE, 8, 9, long.class, "taskId", true);

    /**
     * Listed in ordinal order 0 to 8; getAllProperties returns this same array, so callers share
     * it.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ExecuteImgDB>[] __ALL_PROPERTIES = new Property[]{
            idProperty,
            nameProperty,
            uploadStatusProperty,
            progressProperty,
            imgUrlProperty,
            dateProperty,
            locationProperty,
            localPathProperty,
            taskIdProperty
    };


    public final static Property<ExecuteImgDB> __ID_PROPERTY = idProperty;

    /**
     * Connects taskIdProperty to TaskSubmitDB, and the getter hands ObjectBox the entity's task
     * ToOne so it can read and set the target.
     */
    public static final RelationInfo<ExecuteImgDB, TaskSubmitDB> taskRelation = new RelationInfo<>(__INSTANCE,
            TaskSubmitDB_.__INSTANCE,
            taskIdProperty,
            new ToOneGetter<ExecuteImgDB, TaskSubmitDB>() {
                @Override
                public ToOne<TaskSubmitDB> getToOne(ExecuteImgDB entity) {
                    return entity.task;
                }
            });

    @Override
    public Property<ExecuteImgDB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }


    static final class ExecuteImgDBIdGetter implements IdGetter<ExecuteImgDB> {
        @Override
        public long getId(ExecuteImgDB object) {
            return object.getId();
        }
    }

    @Override
    public Property<ExecuteImgDB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ExecuteImgDB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ExecuteImgDB> getIdGetter() {
        return __ID_GETTER;
    }

    final static ExecuteImgDB_.ExecuteImgDBIdGetter __ID_GETTER = new ExecuteImgDB_.ExecuteImgDBIdGetter();

    @Override
    public String getDbName() {
        return "ExecuteImgDB";
    }

    @Override
    public Class<ExecuteImgDB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Must stay distinct from the other entities' ids; TaskSubmitDB uses 9.
     */
    @Override
    public int getEntityId() {
        return 8;
    }

    @Override
    public String getEntityName() {
        return "ExecuteImgDB";
    }
}
