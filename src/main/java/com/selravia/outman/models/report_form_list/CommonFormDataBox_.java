/*
 * Describes the CommonFormDataBox entity to ObjectBox: its names, entity id 7, eleven properties
 * with the id first, the cursor factory, the id getter and one to-many relation. The relation ties
 * a form's reportFormItem list to ReportFormDetailItemBox rows through their formDataId property,
 * which ReportFormDetailItemBoxCursor fills from each item's formData link when it stores the
 * item. Static fields initialise in order, so __INSTANCE is created before the properties and the
 * relation that take it as their owner.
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

/**
 * Properties for entity "CommonFormDataBox". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CommonFormDataBox_ implements EntityInfo<CommonFormDataBox> {
  public static final String __DB_NAME = "CommonFormDataBox";

  public static final int __ENTITY_ID = 7;

  public static final String __ENTITY_NAME = "CommonFormDataBox";

  public static final Class<CommonFormDataBox> __ENTITY_CLASS = CommonFormDataBox.class;

  public static final CursorFactory<CommonFormDataBox> __CURSOR_FACTORY = new CommonFormDataBoxCursor.Factory();

  /**
   * Uses the nested getter class at the end of this file, which reads getId.
   */
  static final CommonFormDataBoxIdGetter __ID_GETTER = new CommonFormDataBoxIdGetter();

  public static final CommonFormDataBox_ __INSTANCE = new CommonFormDataBox_();

  public static final io.objectbox.Property<CommonFormDataBox> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final io.objectbox.Property<CommonFormDataBox> formId = new io.objectbox.Property<>(__INSTANCE, 1, 2, long.class, "formId");

  public static final io.objectbox.Property<CommonFormDataBox> formName = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "formName");

  /**
   * Typed as the boxed Long, unlike the other number fields, so this value can be absent.
   */
  public static final io.objectbox.Property<CommonFormDataBox> parentFormId = new io.objectbox.Property<>(__INSTANCE, 3, 4, Long.class, "parentFormId");

  public static final io.objectbox.Property<CommonFormDataBox> unionId = new io.objectbox.Property<>(__INSTANCE, 4, 5, long.class, "unionId");

  public static final io.objectbox.Property<CommonFormDataBox> unionType = new io.objectbox.Property<>(__INSTANCE, 5, 6, int.class, "unionType");

  public static final io.objectbox.Property<CommonFormDataBox> reportId = new io.objectbox.Property<>(__INSTANCE, 6, 7, long.class, "reportId");

  public static final io.objectbox.Property<CommonFormDataBox> reporterName = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "reporterName");

  public static final io.objectbox.Property<CommonFormDataBox> reporterDptName = new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "reporterDptName");

  public static final io.objectbox.Property<CommonFormDataBox> checkDate = new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "checkDate");

  public static final io.objectbox.Property<CommonFormDataBox> serialNumber = new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "serialNumber");

  /**
   * The order follows ordinals 0 to 10, and each property here has a property id equal to its
   * ordinal plus one.
   */
  @SuppressWarnings("unchecked")
  public static final io.objectbox.Property<CommonFormDataBox>[] __ALL_PROPERTIES = new io.objectbox.Property[]{id, formId, formName, parentFormId, unionId, unionType, reportId, reporterName, reporterDptName, checkDate, serialNumber};

  public static final io.objectbox.Property<CommonFormDataBox> __ID_PROPERTY = id;

  /**
   * To-many from a form to its detail items, backed by the items' formDataId. The first getter
   * returns the form's list, and the second returns the ToOne on each item that points back at its
   * form. A form's list holds the items whose formDataId equals that form's id.
   */
  public static final io.objectbox.relation.RelationInfo<CommonFormDataBox, ReportFormDetailItemBox> reportFormItem = new io.objectbox.relation.RelationInfo<>(__INSTANCE, ReportFormDetailItemBox_.__INSTANCE,
      new ToManyGetter<CommonFormDataBox, ReportFormDetailItemBox>() {
        @Override
        public List<ReportFormDetailItemBox> getToMany(CommonFormDataBox entity) {
          return entity.reportFormItem;
        }
      }, ReportFormDetailItemBox_.formDataId,
      new ToOneGetter<ReportFormDetailItemBox, CommonFormDataBox>() {
        @Override
        public ToOne<CommonFormDataBox> getToOne(ReportFormDetailItemBox entity) {
          return entity.getFormData();
        }
      });

  @Override
  public io.objectbox.Property<CommonFormDataBox>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public io.objectbox.Property<CommonFormDataBox> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<CommonFormDataBox> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<CommonFormDataBox> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public String getDbName() {
    // Same text as __DB_NAME, kept as a separate literal that must change with it.
    return "CommonFormDataBox";
  }

  @Override
  public Class<CommonFormDataBox> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return "CommonFormDataBox";
  }

  @Override
  public int getEntityId() {
    // Literal copy of __ENTITY_ID; the two must change together.
    return 7;
  }

  static final class CommonFormDataBoxIdGetter implements IdGetter<CommonFormDataBox> {
    @Override
    public long getId(CommonFormDataBox object) {
      return object.getId();
    }
  }

}
