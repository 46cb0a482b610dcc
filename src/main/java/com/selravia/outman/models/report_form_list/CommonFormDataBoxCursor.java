/*
 * Turns one CommonFormDataBox into ObjectBox's native put. The form name, reporter name,
 * department name and check date go first. The serial number, formId, parentFormId, unionId and
 * unionType go next. reportId goes last, together with the key. The row is then bound to the store
 * and its components are written. Box calls put inside a write transaction, and Factory builds one
 * such cursor for each transaction and native handle.
 */
package com.selravia.outman.models.report_form_list;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes CommonFormDataBox records in three calls; only the last one carries the id and returns
 * the assigned one.
 */
public final class CommonFormDataBoxCursor extends Cursor<CommonFormDataBox> {
  private static final CommonFormDataBox_.CommonFormDataBoxIdGetter ID_GETTER = CommonFormDataBox_.__ID_GETTER;

  /**
   * Schema ids from the generated CommonFormDataBox_ model; put tags each value with one so the
   * native side knows which property it fills.
   */
  private static final int __ID_formId = CommonFormDataBox_.formId.id;

  private static final int __ID_formName = CommonFormDataBox_.formName.id;

  private static final int __ID_parentFormId = CommonFormDataBox_.parentFormId.id;

  private static final int __ID_unionId = CommonFormDataBox_.unionId.id;

  private static final int __ID_unionType = CommonFormDataBox_.unionType.id;

  private static final int __ID_reportId = CommonFormDataBox_.reportId.id;

  private static final int __ID_reporterName = CommonFormDataBox_.reporterName.id;

  private static final int __ID_reporterDptName = CommonFormDataBox_.reporterDptName.id;

  private static final int __ID_checkDate = CommonFormDataBox_.checkDate.id;

  private static final int __ID_serialNumber = CommonFormDataBox_.serialNumber.id;

  public CommonFormDataBoxCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, CommonFormDataBox_.__INSTANCE, boxStore);
  }

  /**
   * Binds the row to the store so reportFormItem can load and save its components through it.
   */
  private void attachEntity(CommonFormDataBox entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  @Override
  public final long getId(CommonFormDataBox entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(CommonFormDataBox entity) {
    String formName = entity.getFormName();
    // A property id of 0 marks a slot as empty, so a null field is skipped rather than stored.
    int __id3 = formName != null ? __ID_formName : 0;
    String reporterName = entity.getReporterName();
    int __id8 = reporterName != null ? __ID_reporterName : 0;
    String reporterDptName = entity.getReporterDptName();
    int __id9 = reporterDptName != null ? __ID_reporterDptName : 0;
    String checkDate = entity.getCheckDate();
    int __id10 = checkDate != null ? __ID_checkDate : 0;

    // flag 1 marks the first call of a put, flag 2 the completing one
    collect400000(cursor, 0, 1,
            __id3, formName, __id8, reporterName, __id9, reporterDptName, __id10, checkDate);

    // The first call is already full with four strings, so serialNumber takes the second call's
    // string slot.
    String serialNumber = entity.getSerialNumber();
    int __id11 = serialNumber != null ? __ID_serialNumber : 0;
    Long parentFormId = entity.getParentFormId();
    int __id4 = parentFormId != null ? __ID_parentFormId : 0;

    // Flag 0 continues the same put.
    collect313311(cursor, 0, 0,
            __id11, serialNumber, 0, null, 0, null, 0, null,
            __ID_formId, entity.getFormId(),
            __id4, __id4 != 0 ? parentFormId : 0,
            __ID_unionId, entity.getUnionId(),
            __ID_unionType, entity.getUnionType(),
            0, 0,
            0, 0,
            0, 0.0F,
            0, 0.0);

    // Key 0 asks for a new one: a fresh draft passing 0 might get 5 back, and putting it again
    // with 5 overwrites that row.
    long __assignedId = collect004000(cursor, entity.getId(), 2,
            __ID_reportId, entity.getReportId(), 0, 0, 0, 0, 0, 0);
    // Storing the key on the object makes later puts of it update instead of insert.
    entity.setId(__assignedId);
    attachEntity(entity);
    // The components are stored after setId, so they point at this form's final id.
    checkApplyToManyToDb(entity.reportFormItem, ReportFormDetailItemBox.class);
    return __assignedId;
  }

  /**
   * How the store builds this cursor for a transaction from its native cursor handle.
   */
  static final class Factory implements CursorFactory<CommonFormDataBox> {
    @Override
    public Cursor<CommonFormDataBox> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new CommonFormDataBoxCursor(tx, cursor, boxStore);
    }
  }
}
