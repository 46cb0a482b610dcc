/*
 * Writes ExecuteImgDB entities into the ObjectBox store through a native cursor. Property ids are
 * read once from ExecuteImgDB_ into static fields. put first stores a pending TaskSubmitDB target
 * through a relation cursor, then sends the entity's fields in two collect calls, the second of
 * which yields the stored id. That id is written back onto the entity and the store is attached to
 * it. The nested factory is what ExecuteImgDB_ hands to ObjectBox so it can build one of these
 * cursors per transaction and native cursor handle.
 */
package com.selravia.business_manager.ui.task_changgui;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

@SuppressWarnings("unused")
public final class ExecuteImgDBCursor extends Cursor<ExecuteImgDB> {
    /**
     * Shared id reader taken from ExecuteImgDB_; getId delegates to it, and it simply calls the
     * entity's getId.
     */
    private static final ExecuteImgDB_.ExecuteImgDBIdGetter idGetter = ExecuteImgDB_.__ID_GETTER;

    /**
     * Property ids used as keys in the collect calls below; a key of 0 in those calls marks a slot
     * that carries no value.
     */
    private final static int __ID_nameProperty = ExecuteImgDB_.nameProperty.id;
    private final static int __ID_uploadStatusProperty = ExecuteImgDB_.uploadStatusProperty.id;
    private final static int __ID_progressProperty = ExecuteImgDB_.progressProperty.id;
    private final static int __ID_imgUrlProperty = ExecuteImgDB_.imgUrlProperty.id;
    private final static int __ID_dateProperty = ExecuteImgDB_.dateProperty.id;
    private final static int __ID_locationProperty = ExecuteImgDB_.locationProperty.id;
    private final static int __ID_localPathProperty = ExecuteImgDB_.localPathProperty.id;
    private final static int __ID_taskIdProperty = ExecuteImgDB_.taskIdProperty.id;

    /**
     * Turns an UploadStatus into the int stored for uploadStatusProperty; each cursor has its own
     * instance.
     */
    private final UploadStatusConverter uploadStatusConverter = new UploadStatusConverter();
    public ExecuteImgDBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ExecuteImgDB_.__INSTANCE, boxStore);
    }

    /**
     * Ties the just-written entity to this cursor's store, which its relations use.
     */
    private void attachBoxStore(ExecuteImgDB obj) {
        obj.__boxStore = boxStoreForEntities;
    }

    @Override
    public final long getId(ExecuteImgDB entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(ExecuteImgDB entity) {
        ToOne<TaskSubmitDB> task = entity.task;
        // When the ToOne reports that its target must be stored first, the TaskSubmitDB is put on
        // the same transaction so that getTargetId below returns its id; the finally block closes
        // the target cursor even if that put throws.
        if (task != null && task.internalRequiresPutTarget()) {
            Cursor<TaskSubmitDB> targetCursor = getRelationTargetCursor(TaskSubmitDB.class);
            try {
                task.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // the properties are written in two native calls; the second one completes the put and returns the id
        String name = entity.getName();
        // A nullable string gets its property id only when it is non-null, so a null name is sent
        // as key 0 and left unwritten rather than stored as a value.
        int __id2 = name != null ? __ID_nameProperty : 0;
        String imgUrl = entity.getImgUrl();
        int __id5 = imgUrl != null ? __ID_imgUrlProperty : 0;
        String date = entity.getDate();
        int __id6 = date != null ? __ID_dateProperty : 0;
        String location = entity.getLocation();
        int __id7 = location != null ? __ID_locationProperty : 0;
        // Carries the four string properties and passes 0 instead of the entity id, because the
        // record is only finished by the next call.
        collect400000(cursor, 0, 1,
                __id2, name, __id5, imgUrl, __id6, date, __id7, location);

        String localPath = entity.getLocalPath();
        int __id8 = localPath != null ? __ID_localPathProperty : 0;
        UploadStatus uploadStatus = entity.getUploadStatus();
        int __id3 = uploadStatus != null ? __ID_uploadStatusProperty : 0;
        // Passes entity.getId(), where 0 lets ObjectBox assign a new id. uploadStatus is converted
        // only when non-null; otherwise key 0 and value 0 skip it. progress and the task id are
        // always written, and the zero keys fill unused slots.
        long __assignedId = collect313311(cursor, entity.getId(), 2,
                __id8, localPath,
                0, null,
                0, null,
                0, null,
                __ID_taskIdProperty, entity.task.getTargetId(),
                __id3, __id3 != 0 ? uploadStatusConverter.convertToDatabaseValue(uploadStatus) : 0,
                __ID_progressProperty, entity.getProgress(),
                0, 0, 0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // Writing the id back means a later put of the same object updates this record instead of
        // inserting a new one.
        entity.setId(__assignedId);
        attachBoxStore(entity);
        return __assignedId;
    }
    /**
     * Instance exposed by ExecuteImgDB_.getCursorFactory.
     */
    static final class ExecuteImgDBCursorFactory implements CursorFactory<ExecuteImgDB> {
        @Override
        public Cursor<ExecuteImgDB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ExecuteImgDBCursor(tx, cursor, boxStore);
        }
    }
}
