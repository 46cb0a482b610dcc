/*
 * Writes TfilesItemBox objects into the native ObjectBox cursor. put first saves a formitemData
 * target that needs saving, then sends the non-null fields in three collect calls, each naming
 * values by the property ids cached from TfilesItemBox_. The id returned by the last call is
 * written back to the entity, and the entity is tied to the store. Factory is the object
 * TfilesItemBox_ hands to the store for creating one cursor per transaction.
 */
package com.selravia.outman.models.report_form_list;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class TfilesItemBoxCursor extends Cursor<TfilesItemBox> {
  /**
   * The id getter and property ids are read from TfilesItemBox_ once, when this class initializes;
   * put passes them to the collect calls to name each value.
   */
  private static final TfilesItemBox_.TfilesItemBoxIdGetter ID_GETTER = TfilesItemBox_.__ID_GETTER;

  private static final int __ID_isUse = TfilesItemBox_.isUse.id;

  private static final int __ID_createUserId = TfilesItemBox_.createUserId.id;

  private static final int __ID_modifyTime = TfilesItemBox_.modifyTime.id;

  private static final int __ID_createTime = TfilesItemBox_.createTime.id;

  private static final int __ID_name = TfilesItemBox_.name.id;

  private static final int __ID_modifyUserId = TfilesItemBox_.modifyUserId.id;

  private static final int __ID_fileUrl = TfilesItemBox_.fileUrl.id;

  private static final int __ID__id = TfilesItemBox_._id.id;

  private static final int __ID_source = TfilesItemBox_.source.id;

  private static final int __ID_type = TfilesItemBox_.type.id;

  private static final int __ID_isDel = TfilesItemBox_.isDel.id;

  private static final int __ID_orgId = TfilesItemBox_.orgId.id;

  private static final int __ID_formitemDataId = TfilesItemBox_.formitemDataId.id;

  public TfilesItemBoxCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, TfilesItemBox_.__INSTANCE, boxStore);
  }

  /**
   * Gives the entity the store of this cursor, which its relation fields can use after the put.
   */
  private void attachEntity(TfilesItemBox entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  @Override
  public final long getId(TfilesItemBox entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(TfilesItemBox entity) {
    // The target has to be saved first, so that getTargetId in the last collect call reads the
    // target's stored id.
    ToOne<ReportFormDetailItemBox> formitemData = entity.getFormitemData();
    if (formitemData != null && formitemData.internalRequiresPutTarget()) {
      Cursor<ReportFormDetailItemBox> targetCursor = getRelationTargetCursor(ReportFormDetailItemBox.class);
      try {
        formitemData.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    String modifyTime = entity.getModifyTime();
    // A property id of 0 marks a slot as unused, as the empty slots in the calls below also show;
    // for example, a null modifyTime gives __id4 = 0, and that field is not written.
    int __id4 = modifyTime != null ? __ID_modifyTime : 0;
    String createTime = entity.getCreateTime();
    int __id5 = createTime != null ? __ID_createTime : 0;
    String name = entity.getName();
    int __id6 = name != null ? __ID_name : 0;
    String fileUrl = entity.getFileUrl();
    int __id7 = fileUrl != null ? __ID_fileUrl : 0;

    // Properties are written in chunks; flag 1 starts the put, flag 2 completes it and yields the id.
    collect400000(cursor, 0, 1,
            __id4, modifyTime, __id5, createTime, __id6, name, __id7, fileUrl);

    Long createUserId = entity.getCreateUserId();
    int __id3 = createUserId != null ? __ID_createUserId : 0;
    Long modifyUserId = entity.getModifyUserId();
    int __id7x = modifyUserId != null ? __ID_modifyUserId : 0;
    Long _id = entity.get_id();
    int __id8 = _id != null ? __ID__id : 0;
    Integer source = entity.getSource();
    int __id9 = source != null ? __ID_source : 0;
    Integer type = entity.getType();
    int __id10 = type != null ? __ID_type : 0;
    Boolean isUse = entity.isUse();
    // A null isUse gives id 0 and value 0. Because && stops early, the null is never unboxed; TRUE
    // with a set id gives 1, and FALSE gives 0.
    int __id1 = isUse != null ? __ID_isUse : 0;

    // Middle chunk, flag 0: the strings were already sent, so the string slots hold 0 and null,
    // and the float and double slots are unused.
    collect313311(cursor, 0, 0,
            0, null, 0, null, 0, null, 0, null,
            __id3, __id3 != 0 ? createUserId.longValue() : 0,
            __id7x, __id7x != 0 ? modifyUserId.longValue() : 0,
            __id8, __id8 != 0 ? _id.longValue() : 0,
            __id9, __id9 != 0 ? source.intValue() : 0,
            __id10, __id10 != 0 ? type.intValue() : 0,
            __id1, __id1 != 0 && isUse ? 1 : 0,
            0, 0.0F,
            0, 0.0);

    Long orgId = entity.getOrgId();
    int __id11 = orgId != null ? __ID_orgId : 0;
    Boolean isDel = entity.isDel();
    int __id2 = isDel != null ? __ID_isDel : 0;

    // Final chunk, flag 2, with the entity's current id. formitemDataId goes in with its real
    // property id whatever the target id is, so a target id of 0 is stored too.
    long __assignedId = collect313311(cursor, entity.getId(), 2,
            0, null, 0, null, 0, null, 0, null,
            __id11, __id11 != 0 ? orgId.longValue() : 0,
            __ID_formitemDataId, entity.getFormitemData().getTargetId(),
            __id2, __id2 != 0 && isDel ? 1 : 0,
            0, 0,
            0, 0,
            0, 0,
            0, 0.0F,
            0, 0.0);
    // Writes back the id the store returned, so the object carries the id of its record.
    entity.setId(__assignedId);
    attachEntity(entity);
    return __assignedId;
  }

  /**
   * TfilesItemBox_ keeps one instance as __CURSOR_FACTORY; the store calls createCursor for each
   * transaction.
   */
  static final class Factory implements CursorFactory<TfilesItemBox> {
    @Override
    public Cursor<TfilesItemBox> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new TfilesItemBoxCursor(tx, cursor, boxStore);
    }
  }
}
