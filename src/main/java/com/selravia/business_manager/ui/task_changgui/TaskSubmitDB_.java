/*
 * Describes the TaskSubmitDB entity to ObjectBox: ten properties, with the id at ordinal 5 rather
 * than first, plus the id getter, the cursor factory and a to-many relation to ExecuteImgDB. That
 * relation keeps no links of its own. It is the backward side of ExecuteImgDB's task to-one and
 * matches images whose taskId equals this entity's id. Both descriptors must therefore agree on
 * taskIdProperty and the task field. ExecuteImgDBCursor reaches this entity's cursor when it
 * stores a pending task target.
 */
package com.selravia.business_manager.ui.task_changgui;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class TaskSubmitDB_ implements EntityInfo<TaskSubmitDB> {


    public final static Class<TaskSubmitDB> __ENTITY_CLASS = TaskSubmitDB.class;

    public final static CursorFactory<TaskSubmitDB> __CURSOR_FACTORY = new TaskSubmitDBCursor.TaskSubmitDBCursorFactory();
    /**
     * Declared before the Property fields, which pass it as owner, because static fields
     * initialize in textual order.
     */
    public static final TaskSubmitDB_ __INSTANCE = new TaskSubmitDB_();

    public static final Property<TaskSubmitDB> taskSubIDProperty = new Property<>(__INSTANCE, 0, 1, String.class, "taskSubID");

    public static final Property<TaskSubmitDB> taskSubPerHeadUrlProperty = new Property<>(__INSTANCE, 1, 2, String.class, "taskSubPerHeadUrl");

    public static final Property<TaskSubmitDB> taskSubTimeProperty = new Property<>(__INSTANCE, 2, 3, long.class, "taskSubTime");

    public static final Property<TaskSubmitDB> workTextProperty = new Property<>(__INSTANCE, 3, 4, String.class, "workText");

    /**
     * Boxed Float, so this value can be null, unlike the primitive long and int properties.
     */
    public static final Property<TaskSubmitDB> digitalItemValueProperty = new Property<>(__INSTANCE, 4, 5, Float.class, "digitalItemValue");

    /**
     * The id sits at ordinal 5 with property id 6. It is still the primary key through its id flag
     * and __ID_PROPERTY.
     */
    public static final Property<TaskSubmitDB> idProperty = new Property<>(__INSTANCE, 5, 6, long.class, "id", true, "id");

    public static final Property<TaskSubmitDB> workIDProperty = new Property<>(__INSTANCE, 6, 7, String.class, "workID");

    public static final Property<TaskSubmitDB> subIDProperty = new Property<>(__INSTANCE, 7, 8, String.class, "subID");

    public static final Property<TaskSubmitDB> workTypeProperty = new Property<>(__INSTANCE, 8, 9, int.class, "workType");

    public static final Property<TaskSubmitDB> taskItemIDProperty = new Property<>(__INSTANCE, 9, 10, long.class, "taskItemID");

    /**
     * Listed in ordinal order 0 to 9; getAllProperties returns this same array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<TaskSubmitDB>[] __ALL_PROPERTIES = new Property[]{
            taskSubIDProperty,
            taskSubPerHeadUrlProperty,
            taskSubTimeProperty,
            workTextProperty,
            digitalItemValueProperty,
            idProperty,
            workIDProperty,
            subIDProperty,
            workTypeProperty,
            taskItemIDProperty
    };


    public final static Property<TaskSubmitDB> __ID_PROPERTY = idProperty;

    /**
     * getToMany gives ObjectBox the executeImgArr list to fill. ExecuteImgDB_.taskIdProperty is
     * the property compared with this entity's id. The ToOne getter gives ObjectBox each image's
     * task link from this side.
     */
    public static final RelationInfo<TaskSubmitDB, ExecuteImgDB> executeImgArrRelation = new RelationInfo<>(__INSTANCE,
            ExecuteImgDB_.__INSTANCE,
            new ToManyGetter<TaskSubmitDB, ExecuteImgDB>() {
                @Override
                public List<ExecuteImgDB> getToMany(TaskSubmitDB entity) {
                    return entity.executeImgArr;
                }
            },
            ExecuteImgDB_.taskIdProperty,
            new ToOneGetter<ExecuteImgDB, TaskSubmitDB>() {
                @Override
                public ToOne<TaskSubmitDB> getToOne(ExecuteImgDB entity) {
                    return entity.task;
                }
            });

    @Override
    public Property<TaskSubmitDB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TaskSubmitDB> getIdProperty() {
        return __ID_PROPERTY;
    }


    /**
     * Reads the id through the entity's getId and is served by getIdGetter.
     */
    static final class TaskSubmitDBIdGetter implements IdGetter<TaskSubmitDB> {
        @Override
        public long getId(TaskSubmitDB object) {
            return object.getId();
        }
    }

    @Override
    public CursorFactory<TaskSubmitDB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<TaskSubmitDB> getIdGetter() {
        return __ID_GETTER;
    }

    final static TaskSubmitDB_.TaskSubmitDBIdGetter __ID_GETTER = new TaskSubmitDB_.TaskSubmitDBIdGetter();

    /**
     * Database name and entity name are both "TaskSubmitDB".
     */
    @Override
    public String getDbName() {
        return "TaskSubmitDB";
    }

    @Override
    public Class<TaskSubmitDB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Must stay distinct from ExecuteImgDB's 8 and from any other entity id.
     */
    @Override
    public int getEntityId() {
        return 9;
    }

    @Override
    public String getEntityName() {
        return "TaskSubmitDB";
    }
}
