/*
 * Describes the UserModel entity to ObjectBox: its names, its entity id, the class, one Property
 * per persisted field, and the id getter and cursor factory that UserModelCursor and queries rely
 * on. Each Property pairs an ordinal, its place in __ALL_PROPERTIES, with a separate property id,
 * and the cursor writes fields by that id. The instance methods hand these static values to the
 * library. Static fields initialise top to bottom, which is why __INSTANCE is declared before the
 * properties that take it as their owner.
 */
package com.selravia.outman.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "UserModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UserModel_ implements EntityInfo<UserModel> {
  /**
   * Reads the entity's id from mId; UserModelCursor.getId goes through this same getter.
   */
  static final class UserModelIdGetter implements IdGetter<UserModel> {
    @Override
    public long getId(UserModel object) {
      return object.getMId();
    }
  }

  public static final String __DB_NAME = "UserModel";

  /**
   * Must match the literal returned by getEntityId.
   */
  public static final int __ENTITY_ID = 4;

  public static final String __ENTITY_NAME = "UserModel";

  public static final Class<UserModel> __ENTITY_CLASS = UserModel.class;

  /**
   * Hands out UserModelCursor instances, one per transaction that asks for a cursor.
   */
  public static final CursorFactory<UserModel> __CURSOR_FACTORY = new UserModelCursor.Factory();

  static final UserModelIdGetter __ID_GETTER = new UserModelIdGetter();

  /**
   * Must come before the property fields: each Property constructor receives __INSTANCE, and a
   * field declared after them would still be null when they run.
   */
  public static final UserModel_ __INSTANCE = new UserModel_();

  /**
   * The arguments are owner, ordinal, property id, Java type and name. The extra true and db name
   * mark mId as the id property, which __ID_PROPERTY also points to.
   */
  public static final io.objectbox.Property<UserModel> mId = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "mId", true, "mId");

  public static final io.objectbox.Property<UserModel> createUserId = new io.objectbox.Property<>(__INSTANCE, 1, 2, int.class, "createUserId");

  public static final io.objectbox.Property<UserModel> userId = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "userId");

  public static final io.objectbox.Property<UserModel> dptName = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "dptName");

  public static final io.objectbox.Property<UserModel> modifyUserId = new io.objectbox.Property<>(__INSTANCE, 4, 5, int.class, "modifyUserId");

  public static final io.objectbox.Property<UserModel> remark = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "remark");

  public static final io.objectbox.Property<UserModel> roleType = new io.objectbox.Property<>(__INSTANCE, 6, 7, int.class, "roleType");

  public static final io.objectbox.Property<UserModel> type = new io.objectbox.Property<>(__INSTANCE, 7, 8, int.class, "type");

  /**
   * Ordinal 8 but property id 29. Ordinals follow the array order while ids need not, so code must
   * look a field up by id, as the cursor does, and not by its position.
   */
  public static final io.objectbox.Property<UserModel> loginType = new io.objectbox.Property<>(__INSTANCE, 8, 29, int.class, "loginType");

  public static final io.objectbox.Property<UserModel> orgId = new io.objectbox.Property<>(__INSTANCE, 9, 9, long.class, "orgId");

  public static final io.objectbox.Property<UserModel> password = new io.objectbox.Property<>(__INSTANCE, 10, 10, String.class, "password");

  public static final io.objectbox.Property<UserModel> loginTime = new io.objectbox.Property<>(__INSTANCE, 11, 11, String.class, "loginTime");

  public static final io.objectbox.Property<UserModel> modifyTime = new io.objectbox.Property<>(__INSTANCE, 12, 12, String.class, "modifyTime");

  public static final io.objectbox.Property<UserModel> bizName = new io.objectbox.Property<>(__INSTANCE, 13, 13, String.class, "bizName");

  public static final io.objectbox.Property<UserModel> email = new io.objectbox.Property<>(__INSTANCE, 14, 14, String.class, "email");

  public static final io.objectbox.Property<UserModel> salt = new io.objectbox.Property<>(__INSTANCE, 15, 15, String.class, "salt");

  public static final io.objectbox.Property<UserModel> roleId = new io.objectbox.Property<>(__INSTANCE, 16, 16, int.class, "roleId");

  public static final io.objectbox.Property<UserModel> sex = new io.objectbox.Property<>(__INSTANCE, 17, 17, int.class, "sex");

  public static final io.objectbox.Property<UserModel> mobile = new io.objectbox.Property<>(__INSTANCE, 18, 18, String.class, "mobile");

  public static final io.objectbox.Property<UserModel> pushToken = new io.objectbox.Property<>(__INSTANCE, 19, 19, String.class, "pushToken");

  public static final io.objectbox.Property<UserModel> realName = new io.objectbox.Property<>(__INSTANCE, 20, 20, String.class, "realName");

  public static final io.objectbox.Property<UserModel> userToken = new io.objectbox.Property<>(__INSTANCE, 21, 21, String.class, "userToken");

  public static final io.objectbox.Property<UserModel> dptIds = new io.objectbox.Property<>(__INSTANCE, 22, 22, String.class, "dptIds");

  public static final io.objectbox.Property<UserModel> headImgUrl = new io.objectbox.Property<>(__INSTANCE, 23, 23, String.class, "headImgUrl");

  public static final io.objectbox.Property<UserModel> createTime = new io.objectbox.Property<>(__INSTANCE, 24, 24, String.class, "createTime");

  public static final io.objectbox.Property<UserModel> roleName = new io.objectbox.Property<>(__INSTANCE, 25, 25, String.class, "roleName");

  public static final io.objectbox.Property<UserModel> isDel = new io.objectbox.Property<>(__INSTANCE, 26, 26, boolean.class, "isDel");

  /**
   * The two numbers diverge again here: isHideScore has id 30, status 27 and username 28, while
   * their ordinals run from 27 to 29.
   */
  public static final io.objectbox.Property<UserModel> isHideScore = new io.objectbox.Property<>(__INSTANCE, 27, 30, boolean.class, "isHideScore");

  public static final io.objectbox.Property<UserModel> status = new io.objectbox.Property<>(__INSTANCE, 28, 27, int.class, "status");

  public static final io.objectbox.Property<UserModel> username = new io.objectbox.Property<>(__INSTANCE, 29, 28, String.class, "username");

  /**
   * Holds all 30 properties in ordinal order, from 0 for mId through 29 for username. Keep this
   * order matching the ordinals when adding a field.
   */
  @SuppressWarnings("unchecked") public static final io.objectbox.Property<UserModel>[] __ALL_PROPERTIES = new io.objectbox.Property[] {
      mId,
      createUserId,
      userId,
      dptName,
      modifyUserId,
      remark,
      roleType,
      type,
      loginType,
      orgId,
      password,
      loginTime,
      modifyTime,
      bizName,
      email,
      salt,
      roleId,
      sex,
      mobile,
      pushToken,
      realName,
      userToken,
      dptIds,
      headImgUrl,
      createTime,
      roleName,
      isDel,
      isHideScore,
      status,
      username
  };

  public static final io.objectbox.Property<UserModel> __ID_PROPERTY = mId;

  @Override
  public io.objectbox.Property<UserModel>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public io.objectbox.Property<UserModel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<UserModel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<UserModel> getIdGetter() {
    return __ID_GETTER;
  }

  /**
   * Returns the same text as __DB_NAME but as its own literal, so renaming one means renaming the
   * other.
   */
  @Override
  public String getDbName() {
    return "UserModel";
  }

  @Override
  public Class<UserModel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return "UserModel";
  }

  @Override
  public int getEntityId() {
    // Literal copy of __ENTITY_ID; the two must change together.
    return 4;
  }
}
