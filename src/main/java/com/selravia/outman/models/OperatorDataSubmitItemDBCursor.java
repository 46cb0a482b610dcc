package com.selravia.outman.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * A cursor used to access a OperatorDataSubmitItemDB box.
 */
public final class OperatorDataSubmitItemDBCursor extends Cursor<OperatorDataSubmitItemDB> {

    private static final OperatorDataSubmitItemDB_.OperatorDataSubmitItemDBIdGetter ID_GETTER =
            OperatorDataSubmitItemDB_.__ID_GETTER;

    private static final int __ID_taskId = OperatorDataSubmitItemDB_.taskId.id;
    private static final int __ID_id = OperatorDataSubmitItemDB_.id.id;
    private static final int __ID_operateitemName = OperatorDataSubmitItemDB_.operateitemName.id;
    private static final int __ID_operateItemValue = OperatorDataSubmitItemDB_.operateItemValue.id;
    private static final int __ID_imgUrl = OperatorDataSubmitItemDB_.imgUrl.id;
    private static final int __ID_formId = OperatorDataSubmitItemDB_.formId.id;
    private static final int __ID_formName = OperatorDataSubmitItemDB_.formName.id;
    private static final int __ID_reportId = OperatorDataSubmitItemDB_.reportId.id;

    private void attachEntity(OperatorDataSubmitItemDB entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    public OperatorDataSubmitItemDBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OperatorDataSubmitItemDB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(OperatorDataSubmitItemDB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID of the new entity
     */
    @SuppressWarnings("unchecked")
    @Override
    public final long put(OperatorDataSubmitItemDB entity) {
        // -------------------- Standard fields --------------------

        String operateitemName = entity.getOperateitemName();
        // Property id 0 marks an empty slot, so null strings are left out of the record.
        int __id4 = operateitemName != null ? __ID_operateitemName : 0;
        String operateItemValue = entity.getOperateItemValue();
        int __id5 = operateItemValue != null ? __ID_operateItemValue : 0;
        String imgUrl = entity.getImgUrl();
        int __id6 = imgUrl != null ? __ID_imgUrl : 0;
        String formName = entity.getFormName();
        int __id8 = formName != null ? __ID_formName : 0;

        // Flag 1 opens the put with the strings; the long call below, flag 2, passes the key and
        // finishes it.
        collect400000(cursor, 0, 1,
                __id4, operateitemName, __id5, operateItemValue, __id6, imgUrl, __id8, formName);

        Long id = entity.getId();
        int __id3 = id != null ? __ID_id : 0;

        long __assignedId = collect004000(cursor, entity.getMId(), 2,
                __ID_taskId, entity.getTaskId(), __id3, __id3 != 0 ? id : 0,
                __ID_formId, entity.getFormId(), __ID_reportId, entity.getReportId());
        // Writing the new key back makes a later put of this object update rather than insert.
        entity.setMId(__assignedId);

        attachEntity(entity);
        // The pictures and options are stored once this row has its key, so they point at it.
        checkApplyToManyToDb(entity.operatorImgArr, OperatorImgDB.class);
        checkApplyToManyToDb(entity.operatorOpArr, DataOptionInItemDB.class);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<OperatorDataSubmitItemDB> {
        @Override
        public Cursor<OperatorDataSubmitItemDB> createCursor(Transaction tx, long cursorHandle,
                                                             BoxStore boxStore) {
            return new OperatorDataSubmitItemDBCursor(tx, cursorHandle, boxStore);
        }
    }
}
