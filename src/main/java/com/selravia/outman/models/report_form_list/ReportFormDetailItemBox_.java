/*
 * Describes the ReportFormDetailItemBox entity to ObjectBox: its 23 stored properties, each with a
 * position (ordinal) and a property id, plus four relations. Two relations, formData and
 * optionsItem, keep their target ids in the formDataId and optionsItemId properties. The other
 * two, tfilesBox and optionsBox, store no column here and are found through the id column on the
 * other side. The store reads all of this through the EntityInfo getters, which return the static
 * fields, and builds cursors through __CURSOR_FACTORY.
 */
package com.selravia.outman.models.report_form_list;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class ReportFormDetailItemBox_ implements EntityInfo<ReportFormDetailItemBox> {
  public static final String __DB_NAME = "ReportFormDetailItemBox";

  /**
   * Entity id in the store's model, reported by getEntityId; TfilesItemBox_ uses 5 for its entity.
   */
  public static final int __ENTITY_ID = 6;

  public static final String __ENTITY_NAME = "ReportFormDetailItemBox";

  public static final Class<ReportFormDetailItemBox> __ENTITY_CLASS = ReportFormDetailItemBox.class;

  /**
   * Returned by getCursorFactory; the store uses it to create a ReportFormDetailItemBoxCursor for
   * each transaction that reads or writes this entity.
   */
  public static final CursorFactory<ReportFormDetailItemBox> __CURSOR_FACTORY = new ReportFormDetailItemBoxCursor.Factory();

  static final ReportFormDetailItemBoxIdGetter __ID_GETTER = new ReportFormDetailItemBoxIdGetter();

  /**
   * Must stay above every Property and RelationInfo field, because they pass __INSTANCE to their
   * constructors; static fields initialize in order, so declaring it later would hand them null.
   */
  public static final ReportFormDetailItemBox_ __INSTANCE = new ReportFormDetailItemBox_();

  /**
   * The second argument is the ordinal, the position in __ALL_PROPERTIES, and the third is the
   * property id in the model; this property is the one aliased as __ID_PROPERTY.
   */
  public static final Property<ReportFormDetailItemBox> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<ReportFormDetailItemBox> isValidate = new Property<>(__INSTANCE, 1, 2, Boolean.class, "isValidate");

  public static final Property<ReportFormDetailItemBox> formMainId = new Property<>(__INSTANCE, 2, 3, Long.class, "formMainId");

  public static final Property<ReportFormDetailItemBox> componentType = new Property<>(__INSTANCE, 3, 4, Integer.class, "componentType");

  public static final Property<ReportFormDetailItemBox> componentValue = new Property<>(__INSTANCE, 4, 5, String.class, "componentValue");

  public static final Property<ReportFormDetailItemBox> optionTitle = new Property<>(__INSTANCE, 5, 6, String.class, "optionTitle");

  public static final Property<ReportFormDetailItemBox> isDefault = new Property<>(__INSTANCE, 6, 7, Boolean.class, "isDefault");

  public static final Property<ReportFormDetailItemBox> selected = new Property<>(__INSTANCE, 7, 8, Boolean.class, "selected");

  public static final Property<ReportFormDetailItemBox> componentId = new Property<>(__INSTANCE, 8, 9, Long.class, "componentId");

  public static final Property<ReportFormDetailItemBox> formName = new Property<>(__INSTANCE, 9, 10, String.class, "formName");

  public static final Property<ReportFormDetailItemBox> defaultValue = new Property<>(__INSTANCE, 10, 11, String.class, "defaultValue");

  public static final Property<ReportFormDetailItemBox> optionId = new Property<>(__INSTANCE, 11, 12, Long.class, "optionId");

  public static final Property<ReportFormDetailItemBox> title = new Property<>(__INSTANCE, 12, 13, String.class, "title");

  public static final Property<ReportFormDetailItemBox> imgUseAlbumEnable = new Property<>(__INSTANCE, 13, 14, boolean.class, "imgUseAlbumEnable");

  public static final Property<ReportFormDetailItemBox> prompt = new Property<>(__INSTANCE, 14, 15, String.class, "prompt");

  /**
   * Ordinal 15 but property id 18: ids 16 and 17 belong to formDataId and optionsItemId at the
   * end. Ordinals follow array order, while property ids need not be sequential.
   */
  public static final Property<ReportFormDetailItemBox> isNa = new Property<>(__INSTANCE, 15, 18, boolean.class, "isNa");

  public static final Property<ReportFormDetailItemBox> isNaValue = new Property<>(__INSTANCE, 16, 19, boolean.class, "isNaValue");

  public static final Property<ReportFormDetailItemBox> isRed = new Property<>(__INSTANCE, 17, 20, boolean.class, "isRed");

  public static final Property<ReportFormDetailItemBox> isValidationStatistics = new Property<>(__INSTANCE, 18, 21, boolean.class, "isValidationStatistics");

  public static final Property<ReportFormDetailItemBox> textType = new Property<>(__INSTANCE, 19, 22, int.class, "textType");

  public static final Property<ReportFormDetailItemBox> validationExpression = new Property<>(__INSTANCE, 20, 23, String.class, "validationExpression");

  /**
   * Holds the target id of the formData relation below; optionsItemId plays the same part for
   * optionsItem and optionsBox.
   */
  public static final Property<ReportFormDetailItemBox> formDataId = new Property<>(__INSTANCE, 21, 16, long.class, "formDataId", true);

  public static final Property<ReportFormDetailItemBox> optionsItemId = new Property<>(__INSTANCE, 22, 17, long.class, "optionsItemId", true);

  /**
   * Entries must stay in ordinal order, 0 through 22, so that each property's ordinal matches its
   * index here; a new property goes at the end with the next ordinal.
   */
  @SuppressWarnings("unchecked")
  public static final Property<ReportFormDetailItemBox>[] __ALL_PROPERTIES = new Property[]{
    id,
    isValidate,
    formMainId,
    componentType,
    componentValue,
    optionTitle,
    isDefault,
    selected,
    componentId,
    formName,
    defaultValue,
    optionId,
    title,
    imgUseAlbumEnable,
    prompt,
    isNa,
    isNaValue,
    isRed,
    isValidationStatistics,
    textType,
    validationExpression,
    formDataId,
    optionsItemId
  };

  public static final Property<ReportFormDetailItemBox> __ID_PROPERTY = id;

  /**
   * To-one link from an item to a CommonFormDataBox: the target id lives in formDataId, and the
   * getter reaches the entity's ToOne field.
   */
  public static final RelationInfo<ReportFormDetailItemBox, CommonFormDataBox> formData = new RelationInfo<>(__INSTANCE,
      CommonFormDataBox_.__INSTANCE,
      formDataId, new ToOneGetter<ReportFormDetailItemBox, CommonFormDataBox>() {
        @Override
          public ToOne<CommonFormDataBox> getToOne(ReportFormDetailItemBox entity) {
            return entity.getFormData();
          }
      });

  /**
   * Self-referencing to-one link: an item points to another ReportFormDetailItemBox whose id is
   * stored in optionsItemId.
   */
  public static final RelationInfo<ReportFormDetailItemBox, ReportFormDetailItemBox> optionsItem = new RelationInfo<>(__INSTANCE,
      __INSTANCE,
      optionsItemId, new ToOneGetter<ReportFormDetailItemBox, ReportFormDetailItemBox>() {
        @Override
          public ToOne<ReportFormDetailItemBox> getToOne(ReportFormDetailItemBox entity) {
            return entity.getOptionsItem();
          }
      });

  /**
   * To-many with no column on this side: its members are the TfilesItemBox rows whose
   * formitemDataId equals this item's id. It is the reverse of TfilesItemBox_.formitemData, whose
   * ToOne the last getter returns.
   */
  public static final RelationInfo<ReportFormDetailItemBox, TfilesItemBox> tfilesBox = new RelationInfo<>(__INSTANCE,
      TfilesItemBox_.__INSTANCE,
      new ToManyGetter<ReportFormDetailItemBox, TfilesItemBox>() {
        @Override
      public List<TfilesItemBox> getToMany(ReportFormDetailItemBox entity) {
          return entity.getTfilesBox();
        }
      }, TfilesItemBox_.formitemDataId, new ToOneGetter<TfilesItemBox, ReportFormDetailItemBox>() {
        @Override
        public ToOne<ReportFormDetailItemBox> getToOne(TfilesItemBox entity) {
          return entity.getFormitemData();
        }
      });

  /**
   * Reverse of optionsItem over the same optionsItemId column. For example, an item with id 7 and
   * optionsItemId 3 appears in the optionsBox list of item 3.
   */
  public static final RelationInfo<ReportFormDetailItemBox, ReportFormDetailItemBox> optionsBox = new RelationInfo<>(__INSTANCE,
      __INSTANCE,
      new ToManyGetter<ReportFormDetailItemBox, ReportFormDetailItemBox>() {
        @Override
      public List<ReportFormDetailItemBox> getToMany(ReportFormDetailItemBox entity) {
          return entity.getOptionsBox();
        }
      }, optionsItemId, new ToOneGetter<ReportFormDetailItemBox, ReportFormDetailItemBox>() {
        @Override
        public ToOne<ReportFormDetailItemBox> getToOne(ReportFormDetailItemBox entity) {
          return entity.getOptionsItem();
        }
      });

  /**
   * Each EntityInfo getter here returns a static field, so every instance reports the same
   * metadata.
   */
  @Override
  public Property<ReportFormDetailItemBox>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<ReportFormDetailItemBox> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<ReportFormDetailItemBox> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<ReportFormDetailItemBox> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<ReportFormDetailItemBox> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  /**
   * Shared through __ID_GETTER; it reads the key with getId() so code that holds only EntityInfo
   * can get an entity's id.
   */
  static final class ReportFormDetailItemBoxIdGetter implements IdGetter<ReportFormDetailItemBox> {
    @Override
    public long getId(ReportFormDetailItemBox object) {
      return object.getId();
    }
  }
}
