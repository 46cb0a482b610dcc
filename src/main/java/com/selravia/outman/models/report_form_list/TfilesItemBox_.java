/*
 * Describes the TfilesItemBox entity to ObjectBox: 14 properties, each with an ordinal and a
 * property id, and one to-one relation, formitemData, to ReportFormDetailItemBox. That relation
 * stores its target id in formitemDataId, the same column ReportFormDetailItemBox_.tfilesBox
 * follows to list an item's files. The EntityInfo getters hand the store these static fields,
 * including the factory for TfilesItemBoxCursor and the id getter.
 */
package com.selravia.outman.models.report_form_list;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class TfilesItemBox_ implements EntityInfo<TfilesItemBox> {
  public static final String __DB_NAME = "TfilesItemBox";

  /**
   * Entity id in the store's model, reported by getEntityId; ReportFormDetailItemBox_ uses 6.
   */
  public static final int __ENTITY_ID = 5;

  public static final String __ENTITY_NAME = "TfilesItemBox";

  public static final Class<TfilesItemBox> __ENTITY_CLASS = TfilesItemBox.class;

  /**
   * Returned by getCursorFactory; it creates the TfilesItemBoxCursor whose put writes this entity.
   */
  public static final CursorFactory<TfilesItemBox> __CURSOR_FACTORY = new TfilesItemBoxCursor.Factory();

  static final TfilesItemBoxIdGetter __ID_GETTER = new TfilesItemBoxIdGetter();

  /**
   * Must come before the Property and RelationInfo fields that pass it to their constructors,
   * since static fields initialize in order.
   */
  public static final TfilesItemBox_ __INSTANCE = new TfilesItemBox_();

  /**
   * The key of the stored record, aliased as __ID_PROPERTY; _id below is a separate nullable Long
   * that the cursor writes like any other field.
   */
  public static final Property<TfilesItemBox> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<TfilesItemBox> isUse = new Property<>(__INSTANCE, 1, 2, Boolean.class, "isUse");

  public static final Property<TfilesItemBox> createUserId = new Property<>(__INSTANCE, 2, 3, Long.class, "createUserId");

  public static final Property<TfilesItemBox> modifyTime = new Property<>(__INSTANCE, 3, 4, String.class, "modifyTime");

  public static final Property<TfilesItemBox> createTime = new Property<>(__INSTANCE, 4, 5, String.class, "createTime");

  public static final Property<TfilesItemBox> name = new Property<>(__INSTANCE, 5, 6, String.class, "name");

  public static final Property<TfilesItemBox> modifyUserId = new Property<>(__INSTANCE, 6, 7, Long.class, "modifyUserId");

  public static final Property<TfilesItemBox> fileUrl = new Property<>(__INSTANCE, 7, 8, String.class, "fileUrl");

  public static final Property<TfilesItemBox> _id = new Property<>(__INSTANCE, 8, 9, Long.class, "_id");

  public static final Property<TfilesItemBox> source = new Property<>(__INSTANCE, 9, 10, Integer.class, "source");

  public static final Property<TfilesItemBox> type = new Property<>(__INSTANCE, 10, 11, Integer.class, "type");

  public static final Property<TfilesItemBox> isDel = new Property<>(__INSTANCE, 11, 12, Boolean.class, "isDel");

  public static final Property<TfilesItemBox> orgId = new Property<>(__INSTANCE, 12, 13, Long.class, "orgId");

  /**
   * Holds the target id of formitemData; TfilesItemBoxCursor writes it with every put, even when
   * it is 0.
   */
  public static final Property<TfilesItemBox> formitemDataId = new Property<>(__INSTANCE, 13, 14, long.class, "formitemDataId", true);

  /**
   * Order must match the ordinals, 0 through 13; a new property goes at the end with the next
   * ordinal.
   */
  @SuppressWarnings("unchecked")
  public static final Property<TfilesItemBox>[] __ALL_PROPERTIES = new Property[]{
    id,
    isUse,
    createUserId,
    modifyTime,
    createTime,
    name,
    modifyUserId,
    fileUrl,
    _id,
    source,
    type,
    isDel,
    orgId,
    formitemDataId
  };

  public static final Property<TfilesItemBox> __ID_PROPERTY = id;

  /**
   * Links each file row to one ReportFormDetailItemBox through formitemDataId, reached via the
   * entity's getFormitemData().
   */
  public static final RelationInfo<TfilesItemBox, ReportFormDetailItemBox> formitemData = new RelationInfo<>(__INSTANCE,
      ReportFormDetailItemBox_.__INSTANCE,
      formitemDataId, new ToOneGetter<TfilesItemBox, ReportFormDetailItemBox>() {
        @Override
          public ToOne<ReportFormDetailItemBox> getToOne(TfilesItemBox entity) {
            return entity.getFormitemData();
          }
      });

  /**
   * Each EntityInfo getter below returns a static field, so every instance gives the same answers.
   */
  @Override
  public Property<TfilesItemBox>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<TfilesItemBox> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<TfilesItemBox> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<TfilesItemBox> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<TfilesItemBox> getEntityClass() {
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
   * Reads the key with getId(); TfilesItemBoxCursor keeps this instance as ID_GETTER for its own
   * getId.
   */
  static final class TfilesItemBoxIdGetter implements IdGetter<TfilesItemBox> {
    @Override
    public long getId(TfilesItemBox object) {
      return object.getId();
    }
  }
}
