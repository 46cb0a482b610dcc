/*
 * Writes a ReportFormDetailItemBox into ObjectBox together with its links. put first stores any
 * unsaved target of the formData and optionsItem links so that those targets have ids. It then
 * sends the strings, the nullable numbers and booleans, the two link ids and the remaining flags
 * to the native collect calls, the last of which returns the row id. After that id is written
 * back, the entity gets the store reference and its tfiles and options lists are applied, which
 * needs the id in place. getId reads the same id through the getter shared with
 * ReportFormDetailItemBox_.
 */
package com.selravia.outman.models.report_form_list;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class ReportFormDetailItemBoxCursor extends Cursor<ReportFormDetailItemBox> {
  /**
   * Passes the transaction and the native cursor handle to the constructor in the order it
   * receives them.
   */
  static final class Factory implements CursorFactory<ReportFormDetailItemBox> {
    @Override
    public Cursor<ReportFormDetailItemBox> createCursor(Transaction cursorId, long tx,
        BoxStore store) {
      return new ReportFormDetailItemBoxCursor(cursorId, tx, store);
    }
  }

  private static final ReportFormDetailItemBox_.ReportFormDetailItemBoxIdGetter ID_GETTER = ReportFormDetailItemBox_.__ID_GETTER;

  /**
   * Property ids cached from ReportFormDetailItemBox_ when the class loads. put passes these ids,
   * so each field is matched by id, not by its place in the entity info.
   */
  private static final int __ID_isValidate = ReportFormDetailItemBox_.isValidate.id;

  private static final int __ID_formMainId = ReportFormDetailItemBox_.formMainId.id;

  private static final int __ID_componentType = ReportFormDetailItemBox_.componentType.id;

  private static final int __ID_componentValue = ReportFormDetailItemBox_.componentValue.id;

  private static final int __ID_optionTitle = ReportFormDetailItemBox_.optionTitle.id;

  private static final int __ID_isDefault = ReportFormDetailItemBox_.isDefault.id;

  private static final int __ID_selected = ReportFormDetailItemBox_.selected.id;

  private static final int __ID_componentId = ReportFormDetailItemBox_.componentId.id;

  private static final int __ID_formName = ReportFormDetailItemBox_.formName.id;

  private static final int __ID_defaultValue = ReportFormDetailItemBox_.defaultValue.id;

  private static final int __ID_optionId = ReportFormDetailItemBox_.optionId.id;

  private static final int __ID_title = ReportFormDetailItemBox_.title.id;

  private static final int __ID_imgUseAlbumEnable = ReportFormDetailItemBox_.imgUseAlbumEnable.id;

  private static final int __ID_prompt = ReportFormDetailItemBox_.prompt.id;

  private static final int __ID_isNa = ReportFormDetailItemBox_.isNa.id;

  private static final int __ID_isNaValue = ReportFormDetailItemBox_.isNaValue.id;

  private static final int __ID_isRed = ReportFormDetailItemBox_.isRed.id;

  private static final int __ID_isValidationStatistics = ReportFormDetailItemBox_.isValidationStatistics.id;

  private static final int __ID_textType = ReportFormDetailItemBox_.textType.id;

  private static final int __ID_validationExpression = ReportFormDetailItemBox_.validationExpression.id;

  private static final int __ID_formDataId = ReportFormDetailItemBox_.formDataId.id;

  private static final int __ID_optionsItemId = ReportFormDetailItemBox_.optionsItemId.id;

  public ReportFormDetailItemBoxCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ReportFormDetailItemBox_.__INSTANCE, boxStore);
  }

  /**
   * Gives the entity this cursor's store so its relation fields can work against it. put does this
   * before it applies the to-many lists.
   */
  private void attachEntity(ReportFormDetailItemBox entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  @Override
  public final long getId(ReportFormDetailItemBox entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(ReportFormDetailItemBox entity) {
    ToOne<CommonFormDataBox> formData = entity.getFormData();
    // If the link holds a target object that still needs storing, that target is put first through
    // a cursor for CommonFormDataBox, so it has an id before formDataId is written below. The
    // finally block closes the cursor even when that put throws.
    if (formData != null && formData.internalRequiresPutTarget()) {
      Cursor<CommonFormDataBox> targetCursor = getRelationTargetCursor(CommonFormDataBox.class);
      try {
        formData.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    ToOne<ReportFormDetailItemBox> optionsItem = entity.getOptionsItem();
    // Same step for the optionsItem link. It points at another ReportFormDetailItemBox, so the
    // target cursor is of this same entity type.
    if (optionsItem != null && optionsItem.internalRequiresPutTarget()) {
      Cursor<ReportFormDetailItemBox> targetCursor = getRelationTargetCursor(ReportFormDetailItemBox.class);
      try {
        optionsItem.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }

    String componentValue = entity.getComponentValue();
    // A null string gets property id 0, matching the unused slots, so nothing is written for it.
    int __id6 = componentValue != null ? __ID_componentValue : 0;

    String optionTitle = entity.getOptionTitle();
    int __id7 = optionTitle != null ? __ID_optionTitle : 0;

    String formName = entity.getFormName();
    int __id8 = formName != null ? __ID_formName : 0;

    String defaultValue = entity.getDefaultValue();
    int __id9 = defaultValue != null ? __ID_defaultValue : 0;

    // flag 1 marks the first call of a put, flag 2 the completing one
    collect400000(cursor, 0, 1, __id6, componentValue, __id7, optionTitle, __id8, formName, __id9, defaultValue);

    String title = entity.getTitle();
    int __id10 = title != null ? __ID_title : 0;

    String prompt = entity.getPrompt();
    int __id11 = prompt != null ? __ID_prompt : 0;

    String validationExpression = entity.getValidationExpression();
    int __id12 = validationExpression != null ? __ID_validationExpression : 0;

    // Boxed numbers and booleans follow the same rule: a null value yields id 0, and the call
    // below also sends 0 as its value. For example, a null formMainId sends id 0 with value 0,
    // while a formMainId of 12 sends __ID_formMainId with 12.
    Long formMainId = entity.getFormMainId();
    int __id1 = formMainId != null ? __ID_formMainId : 0;

    Long componentId = entity.getComponentId();
    int __id5 = componentId != null ? __ID_componentId : 0;

    Long optionId = entity.getOptionId();
    int __id13 = optionId != null ? __ID_optionId : 0;

    Integer componentType = entity.getComponentType();
    int __id14 = componentType != null ? __ID_componentType : 0;

    Boolean isValidate = entity.isValidate();
    int __id15 = isValidate != null ? __ID_isValidate : 0;

    // textType is sent without a null check and so always goes out under its own id. isValidate
    // goes out as 1 or 0 only when it is not null.
    collect313311(cursor, 0, 0, __id10, title, __id11, prompt, __id12, validationExpression, 0, null, __id1, __id1 != 0 ? formMainId : 0, __id5, __id5 != 0 ? componentId : 0, __id13, __id13 != 0 ? optionId : 0, __id14, __id14 != 0 ? componentType : 0, __ID_textType, entity.getTextType(), __id15, __id15 != 0 ? (isValidate ? 1 : 0) : 0, 0, 0, 0, 0);

    Boolean isDefault = entity.isDefault();
    int __id17 = isDefault != null ? __ID_isDefault : 0;

    Boolean selected = entity.getSelected();
    int __id18 = selected != null ? __ID_selected : 0;

    // The link ids come from each ToOne's target id. The steps at the top of put have already set
    // these ids for any targets that needed storing.
    collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_formDataId, entity.getFormData().getTargetId(), __ID_optionsItemId, entity.getOptionsItem().getTargetId(), __id17, __id17 != 0 ? (isDefault ? 1L : 0L) : 0, __id18, __id18 != 0 ? (selected ? 1 : 0) : 0, __ID_imgUseAlbumEnable, entity.getImgUseAlbumEnable() ? 1 : 0, __ID_isNa, entity.isNa() ? 1 : 0, 0, 0, 0, 0);

    // Closing call with flag 2. It carries the current id, where 0 lets the store pick a new one,
    // and the last three flags as longs; the fourth long slot is unused.
    long __assignedId = collect004000(cursor, entity.getId(), 2, __ID_isNaValue, entity.isNaValue() ? 1L : 0L, __ID_isRed, entity.isRed() ? 1L : 0L, __ID_isValidationStatistics, entity.isValidationStatistics() ? 1L : 0L, 0, 0);

    entity.setId(__assignedId);

    attachEntity(entity);
    // Runs after setId and attachEntity, so pending changes in the two lists are stored against
    // the id this put returns.
    checkApplyToManyToDb(entity.getTfilesBox(), TfilesItemBox.class);
    checkApplyToManyToDb(entity.getOptionsBox(), ReportFormDetailItemBox.class);

    return __assignedId;
  }
}
