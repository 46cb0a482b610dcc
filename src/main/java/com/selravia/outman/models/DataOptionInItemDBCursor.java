/*
 * Writes DataOptionInItemDB objects into the ObjectBox store through a native cursor handle. put
 * first stores a pending OperatorDataSubmitItemDB target of the operatorOp relation. It then sends
 * all field values in one collect313311 call, writes the returned id back into the entity and
 * attaches the store to it. Property ids are read once from DataOptionInItemDB_ into static
 * fields, and the nested Factory is how DataOptionInItemDB_ hands out new cursors.
 */
package com.selravia.outman.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class DataOptionInItemDBCursor extends Cursor<DataOptionInItemDB> {

    private static final DataOptionInItemDB_.DataOptionInItemDBIdGetter ID_GETTER =
            DataOptionInItemDB_.__ID_GETTER;

    private static final int __ID_type = DataOptionInItemDB_.type.id;
    private static final int __ID_sn = DataOptionInItemDB_.sn.id;
    /**
     * Property id of the plain long "_id" column, which is separate from the entity key read
     * through getId and ID_GETTER.
     */
    private static final int __ID__id = DataOptionInItemDB_._id.id;
    private static final int __ID_optionTitle = DataOptionInItemDB_.optionTitle.id;
    private static final int __ID_isDefault = DataOptionInItemDB_.isDefault.id;
    private static final int __ID_selected = DataOptionInItemDB_.selected.id;
    private static final int __ID_operatorOpId = DataOptionInItemDB_.operatorOpId.id;

    /**
     * Done after the id is set, so the entity holds both its key and the store that its relation
     * objects use.
     */
    private void attachEntity(DataOptionInItemDB entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    public DataOptionInItemDBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DataOptionInItemDB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DataOptionInItemDB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID of the new entity
     */
    @SuppressWarnings("unchecked")
    @Override
    public final long put(DataOptionInItemDB entity) {
        // -------------------- Relations --------------------
        ToOne<OperatorDataSubmitItemDB> operatorOp = entity.getOperatorOp();
        // The target must be stored before this row, because its id is what the operatorOpId slot
        // below records; the temporary target cursor is closed even if that put throws.
        if (operatorOp != null && operatorOp.internalRequiresPutTarget()) {
            Cursor<OperatorDataSubmitItemDB> targetCursor = getRelationTargetCursor(OperatorDataSubmitItemDB.class);
            try {
                operatorOp.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // -------------------- Standard fields --------------------

        String sn = entity.getSn();
        // A property id of 0 leaves a slot unused, which is how a null String or Boolean is simply
        // not written.
        int __id3 = sn != null ? __ID_sn : 0;
        String optionTitle = entity.getOptionTitle();
        int __id4 = optionTitle != null ? __ID_optionTitle : 0;
        Boolean isDefault = entity.isDefault();
        // The Boolean is unboxed only when non-null, thanks to the && short-circuit below: null
        // gives id 0 and value 0, TRUE gives __ID_isDefault and 1, FALSE gives __ID_isDefault and
        // 0.
        int __id6 = isDefault != null ? __ID_isDefault : 0;
        Boolean selected = entity.getSelected();
        int __id7 = selected != null ? __ID_selected : 0;

        // After the handle, entity id and a flag, arguments come as (property id, value) pairs: sn
        // and optionTitle plus two empty object slots, then _id, the operatorOp target id and
        // type, then isDefault, selected and three empty pairs; an entity id of 0 makes the store
        // assign a new id, which is returned.
        long __assignedId = Cursor.collect313311(cursor, entity.getId(), 3,
                __id3, sn, __id4, optionTitle, 0, null, 0, null,
                __ID__id, entity.get_id(), __ID_operatorOpId, entity.getOperatorOp().getTargetId(), __ID_type, entity.getType(), __id6, __id6 != 0 && isDefault ? 1 : 0, __id7, __id7 != 0 && selected ? 1 : 0,
                0, 0, 0, 0, 0, 0);
        // Keeping the assigned id lets a later put of the same object update this row instead of
        // inserting another.
        entity.setId(__assignedId);

        attachEntity(entity);
        return __assignedId;
    }

    /**
     * Held by DataOptionInItemDB_.__CURSOR_FACTORY; the store calls createCursor with the native
     * handle of a cursor in the open transaction.
     */
    static final class Factory implements CursorFactory<DataOptionInItemDB> {
        @Override
        public Cursor<DataOptionInItemDB> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new DataOptionInItemDBCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
