/*
 * Writes OperatorImgDB objects into the ObjectBox store. put first stores a pending parent
 * OperatorDataSubmitItemDB of the operator relation. It then sends the four String fields in a
 * collect400000 call and the remaining values in a second collect313311 call, whose returned id is
 * written back into the entity before the store is attached. The UploadStatus value goes through
 * UploadStatusConverter into an int column, and the nested Factory is how OperatorImgDB_ creates
 * these cursors.
 */
package com.selravia.outman.models;

import com.selravia.business_manager.ui.task_changgui.UploadStatus;
import com.selravia.business_manager.ui.task_changgui.UploadStatusConverter;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * A cursor used to access a OperatorImgDB box.
 */
public final class OperatorImgDBCursor extends Cursor<OperatorImgDB> {

    private static final OperatorImgDB_.OperatorImgDBIdGetter ID_GETTER =
            OperatorImgDB_.__ID_GETTER;

    private static final int __ID_uploadStatus =
            OperatorImgDB_.uploadStatus.id;
    private static final int __ID_imgUrl = OperatorImgDB_.imgUrl.id;
    private static final int __ID_date = OperatorImgDB_.date.id;
    private static final int __ID_location = OperatorImgDB_.location.id;
    private static final int __ID_localPath = OperatorImgDB_.localPath.id;
    private static final int __ID_operatorId = OperatorImgDB_.operatorId.id;

    /**
     * One converter per cursor, used only in put to turn the upload status into the int stored in
     * the uploadStatus column.
     */
    private final UploadStatusConverter uploadStatusConverter =
            new UploadStatusConverter();

    private void attachEntity(OperatorImgDB entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    public OperatorImgDBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OperatorImgDB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(OperatorImgDB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID of the new entity
     */
    @SuppressWarnings("unchecked")
    @Override
    public final long put(OperatorImgDB entity) {
        // -------------------- Relations --------------------
        ToOne<OperatorDataSubmitItemDB> operator = entity.getOperator();
        // The parent must be stored first so that getTargetId below yields its id for the
        // operatorId column; the borrowed target cursor is closed even if that put throws.
        if (operator != null && operator.internalRequiresPutTarget()) {
            Cursor<OperatorDataSubmitItemDB> targetCursor = getRelationTargetCursor(OperatorDataSubmitItemDB.class);
            try {
                operator.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // -------------------- Standard fields --------------------

        String imgUrl = entity.getImgUrl();
        // Id 0 leaves a slot unused, so a null string is not written and no empty value takes its
        // place.
        int __id3 = imgUrl != null ? __ID_imgUrl : 0;
        String date = entity.getDate();
        int __id4 = date != null ? __ID_date : 0;
        String location = entity.getLocation();
        int __id5 = location != null ? __ID_location : 0;
        String localPath = entity.getLocalPath();
        int __id6 = localPath != null ? __ID_localPath : 0;

        // All four string pairs go in this call; it passes 0 rather than the entity id and its
        // result is ignored, so only the final call below decides and returns the id.
        Cursor.collect400000(cursor, 0, 1,
                __id3, imgUrl, __id4, date, __id5, location, __id6,
                localPath);

        UploadStatus uploadStatus = entity.getUploadStatus();
        // A null status gives slot id 0 and value 0, and the converter is then skipped; otherwise
        // the converter's result is unboxed with intValue.
        int __id1 = uploadStatus != null ? __ID_uploadStatus : 0;

        // The String slots are empty because the strings went in the call above; the first value
        // pairs after them carry the operator target id and the converted upload status, and the
        // rest are unused.
        long __assignedId = collect313311(cursor, entity.getId(), 2,
                0, null, 0, null, 0, null, 0, null,
                __ID_operatorId, entity.getOperator().getTargetId(), __id1, __id1 != 0 ? uploadStatusConverter.convertToDatabaseValue(uploadStatus).intValue() : 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Keeping the assigned id lets a later put of this object update the row instead of
        // inserting a new one.
        entity.setId(__assignedId);

        attachEntity(entity);
        return __assignedId;
    }

    /**
     * Held by OperatorImgDB_.__CURSOR_FACTORY; the store supplies the native handle and the store
     * used for attaching entities.
     */
    static final class Factory implements CursorFactory<OperatorImgDB> {
        @Override
        public Cursor<OperatorImgDB> createCursor(Transaction tx, long cursorHandle,
                                                  BoxStore boxStore) {
            return new OperatorImgDBCursor(tx, cursorHandle, boxStore);
        }
    }
}
