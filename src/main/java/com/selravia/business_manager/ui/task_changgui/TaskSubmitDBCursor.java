/*
 * Writes TaskSubmitDB rows to ObjectBox. The property ids are read once from TaskSubmitDB_ into
 * static fields, and put packs the entity's values into two native collect calls keyed by those
 * ids. After the store returns the id, put sets it on the entity, attaches the store and saves the
 * executeImgArr relation. The nested factory builds one cursor for a given transaction and native
 * cursor handle.
 */
package com.selravia.business_manager.ui.task_changgui;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class TaskSubmitDBCursor extends Cursor<TaskSubmitDB> {
    /**
     * getId reads an entity's id through this getter.
     */
    private static final TaskSubmitDB_.TaskSubmitDBIdGetter idGetter = TaskSubmitDB_.__ID_GETTER;

    private final static int __ID_taskSubIDProperty = TaskSubmitDB_.taskSubIDProperty.id;
    private final static int __ID_taskSubPerHeadUrlProperty = TaskSubmitDB_.taskSubPerHeadUrlProperty.id;
    private final static int __ID_taskSubTimeProperty = TaskSubmitDB_.taskSubTimeProperty.id;
    private final static int __ID_workTextProperty = TaskSubmitDB_.workTextProperty.id;
    private final static int __ID_digitalItemValueProperty = TaskSubmitDB_.digitalItemValueProperty.id;
    private final static int __ID_workIDProperty = TaskSubmitDB_.workIDProperty.id;
    private final static int __ID_subIDProperty = TaskSubmitDB_.subIDProperty.id;
    private final static int __ID_workTypeProperty = TaskSubmitDB_.workTypeProperty.id;
    private final static int __ID_taskItemIDProperty = TaskSubmitDB_.taskItemIDProperty.id;

    public TaskSubmitDBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TaskSubmitDB_.__INSTANCE, boxStore);
    }

    /**
     * boxStoreForEntities is the store this cursor was made with; giving it to the entity lets its
     * ToMany resolve later.
     */
    private void attachBoxStore(TaskSubmitDB obj) {
        obj.__boxStore = boxStoreForEntities;
    }

    @Override
    public final long getId(TaskSubmitDB entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(TaskSubmitDB entity) {
        // A property id of 0 marks a slot as unused, so a null string is left out of the write.
        String taskSubID = entity.getTaskSubID();
        int __id1 = taskSubID != null ? __ID_taskSubIDProperty : 0;
        String taskSubPerHeadUrl = entity.getTaskSubPerHeadUrl();
        int __id2 = taskSubPerHeadUrl != null ? __ID_taskSubPerHeadUrlProperty : 0;
        String workText = entity.getWorkText();
        int __id4 = workText != null ? __ID_workTextProperty : 0;
        String workID = entity.getWorkID();
        int __id7 = workID != null ? __ID_workIDProperty : 0;
        // The first call starts the put with flag 1 and carries the first four strings; subID, the
        // fifth string, goes into the completing call.
        collect400000(cursor, 0, 1,
                __id1, taskSubID, __id2, taskSubPerHeadUrl, __id4, workText, __id7, workID);

        String subID = entity.getSubID();
        int __id8 = subID != null ? __ID_subIDProperty : 0;
        Float digitalItemValue = entity.getDigitalItemValue();
        // A null digitalItemValue gets id 0, so the 0.0F passed below only fills the skipped slot
        // and null is not stored as zero.
        int __id5 = digitalItemValue != null ? __ID_digitalItemValueProperty : 0;
        // The second call completes the put and returns the id; an entity id of 0 asks the store
        // to assign a new one.
        long __assignedId = collect313311(cursor, entity.getId(), 2,
                __id8, subID,
                0, null,
                0, null,
                0, null,
                __ID_taskSubTimeProperty, entity.getTaskSubTime(),
                __ID_taskItemIDProperty, entity.getTaskItemID(),
                0, 0,
                __ID_workTypeProperty, entity.getWorkType(),
                0, 0,
                0, 0,
                __id5, __id5 != 0 ? digitalItemValue : 0.0F,
                0, 0.0);
        // The assigned id is written back so that a later put of the same object updates this row
        // instead of adding a new one.
        entity.setId(__assignedId);
        attachBoxStore(entity);
        // The pictures are stored after setId, so they point at this submission's final id.
        checkApplyToManyToDb(entity.executeImgArr, ExecuteImgDB.class);
        return __assignedId;
    }

    /**
     * ObjectBox uses this factory to make a TaskSubmitDBCursor for each transaction that opens
     * one.
     */
    static final class TaskSubmitDBCursorFactory implements CursorFactory<TaskSubmitDB> {
        @Override
        public Cursor<TaskSubmitDB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TaskSubmitDBCursor(tx, cursor, boxStore);
        }
    }
}
