package com.selravia.business_manager.utils;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * A cursor used to access a SelraviaErrorLog box.
 */
public final class SelraviaErrorLogCursor extends Cursor<SelraviaErrorLog> {

    private static final SelraviaErrorLog_.SelraviaErrorLogIdGetter ID_GETTER = SelraviaErrorLog_.__ID_GETTER;

    private static final int __ID_msg = SelraviaErrorLog_.msg.id;

    public SelraviaErrorLogCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SelraviaErrorLog_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SelraviaErrorLog entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID of the new entity
     */
    @Override
    public final long put(SelraviaErrorLog entity) {
        String msg = entity.getMsg();
        // Property id 0 marks an empty slot, so a null message is left out of the record.
        int __id2 = msg != null ? __ID_msg : 0;

        // Flag 3 starts and finishes the put in this one call.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id2, msg, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0.0F,
                0, 0.0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<SelraviaErrorLog> {
        @Override
        public Cursor<SelraviaErrorLog> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new SelraviaErrorLogCursor(tx, cursorHandle, boxStore);
        }
    }
}
