/*
 * Writes a UserModel into an ObjectBox store through a native cursor. The Factory builds the
 * cursor for a transaction, and getId reads the entity's mId through the id getter shared with
 * UserModel_. put reads every persisted field and sends them to the native collect calls in fixed
 * groups: four calls of four strings each, one call with the username string and six numbers, then
 * a last call with six more numbers that carries the entity id and returns the id the store
 * assigned. That id is written back with setMId before put returns, so the caller's object and the
 * stored row agree.
 */
package com.selravia.outman.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class UserModelCursor extends Cursor<UserModel> {
  /**
   * Creates a cursor for the store, passing the transaction and the native cursor handle to the
   * constructor in the order it receives them.
   */
  static final class Factory implements CursorFactory<UserModel> {
    @Override
    public Cursor<UserModel> createCursor(Transaction cursorId, long tx, BoxStore store) {
      return new UserModelCursor(cursorId, tx, store);
    }
  }

  /**
   * Shared with UserModel_, so getId resolves the id the same way the entity info does.
   */
  private static final UserModel_.UserModelIdGetter ID_GETTER = UserModel_.__ID_GETTER;

  /**
   * Each __ID_ constant caches a property id from UserModel_ when the class loads. put sends these
   * ids, not field positions, so loginType goes out as 29 even though its ordinal is 8.
   */
  private static final int __ID_dptName = UserModel_.dptName.id;

  private static final int __ID_createUserId = UserModel_.createUserId.id;

  private static final int __ID_modifyUserId = UserModel_.modifyUserId.id;

  private static final int __ID_loginType = UserModel_.loginType.id;

  private static final int __ID_orgId = UserModel_.orgId.id;

  private static final int __ID_password = UserModel_.password.id;

  private static final int __ID_loginTime = UserModel_.loginTime.id;

  private static final int __ID_modifyTime = UserModel_.modifyTime.id;

  private static final int __ID_remark = UserModel_.remark.id;

  private static final int __ID_bizName = UserModel_.bizName.id;

  private static final int __ID_email = UserModel_.email.id;

  private static final int __ID_salt = UserModel_.salt.id;

  private static final int __ID_roleId = UserModel_.roleId.id;

  private static final int __ID_sex = UserModel_.sex.id;

  private static final int __ID_mobile = UserModel_.mobile.id;

  private static final int __ID_pushToken = UserModel_.pushToken.id;

  private static final int __ID_realName = UserModel_.realName.id;

  private static final int __ID_userToken = UserModel_.userToken.id;

  private static final int __ID_dptIds = UserModel_.dptIds.id;

  private static final int __ID_headImgUrl = UserModel_.headImgUrl.id;

  private static final int __ID_createTime = UserModel_.createTime.id;

  private static final int __ID_isDel = UserModel_.isDel.id;

  private static final int __ID_isHideScore = UserModel_.isHideScore.id;

  private static final int __ID_username = UserModel_.username.id;

  private static final int __ID_userId = UserModel_.userId.id;

  private static final int __ID_roleType = UserModel_.roleType.id;

  private static final int __ID_type = UserModel_.type.id;

  private static final int __ID_status = UserModel_.status.id;

  private static final int __ID_roleName = UserModel_.roleName.id;

  public UserModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, UserModel_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(UserModel entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(UserModel entity) {
    String dptName = entity.getDptName();
    // A null string is sent with property id 0, the same id used for the unused slots, so no value
    // is written for that field.
    int __id1 = dptName != null ? __ID_dptName : 0;

    String remark = entity.getRemark();
    int __id4 = remark != null ? __ID_remark : 0;

    String password = entity.getPassword();
    int __id5 = password != null ? __ID_password : 0;

    String loginTime = entity.getLoginTime();
    int __id6 = loginTime != null ? __ID_loginTime : 0;

    // flag 1 marks the first call of a put, flag 2 the completing one
    collect400000(cursor, 0, 1, __id1, dptName, __id4, remark, __id5, password, __id6, loginTime);

    String modifyTime = entity.getModifyTime();
    int __id7 = modifyTime != null ? __ID_modifyTime : 0;

    String bizName = entity.getBizName();
    int __id8 = bizName != null ? __ID_bizName : 0;

    String email = entity.getEmail();
    int __id9 = email != null ? __ID_email : 0;

    String salt = entity.getSalt();
    int __id10 = salt != null ? __ID_salt : 0;

    collect400000(cursor, 0, 0, __id7, modifyTime, __id8, bizName, __id9, email, __id10, salt);

    String mobile = entity.getMobile();
    int __id11 = mobile != null ? __ID_mobile : 0;

    String pushToken = entity.getPushToken();
    int __id12 = pushToken != null ? __ID_pushToken : 0;

    String realName = entity.getRealName();
    int __id13 = realName != null ? __ID_realName : 0;

    String userToken = entity.getUserToken();
    int __id14 = userToken != null ? __ID_userToken : 0;

    collect400000(cursor, 0, 0, __id11, mobile, __id12, pushToken, __id13, realName, __id14, userToken);

    String dptIds = entity.getDptIds();
    int __id15 = dptIds != null ? __ID_dptIds : 0;

    String headImgUrl = entity.getHeadImgUrl();
    int __id16 = headImgUrl != null ? __ID_headImgUrl : 0;

    String createTime = entity.getCreateTime();
    int __id17 = createTime != null ? __ID_createTime : 0;

    String roleName = entity.getRoleName();
    int __id18 = roleName != null ? __ID_roleName : 0;

    collect400000(cursor, 0, 0, __id15, dptIds, __id16, headImgUrl, __id17, createTime, __id18, roleName);

    String username = entity.getUsername();
    int __id3 = username != null ? __ID_username : 0;

    // Username fills the only string slot used here; the three other string slots and the trailing
    // float and double pairs are zeroed. The six numbers are sent without a null check, so each is
    // always written under its own id.
    collect313311(cursor, 0, 0, __id3, username, 0, null, 0, null, 0, null, __ID_userId, entity.getUserId(), __ID_orgId, entity.getOrgId(), __ID_createUserId, entity.getCreateUserId(), __ID_modifyUserId, entity.getModifyUserId(), __ID_roleType, entity.getRoleType(), __ID_type, entity.getType(), 0, 0, 0, 0);

    // Closing call. It passes the current mId, where 0 marks an object not yet stored and lets the
    // store choose a new id, and the remaining numbers, with isDel and isHideScore turned into 1
    // or 0. It returns the id the row now has.
    long __assignedId = collect313311(cursor, entity.getMId(), 2, 0, null, 0, null, 0, null, 0, null, __ID_loginType, entity.getLoginType(), __ID_roleId, entity.getRoleId(), __ID_sex, entity.getSex(), __ID_status, entity.getStatus(), __ID_isDel, entity.isDel() ? 1 : 0, __ID_isHideScore, entity.isHideScore() ? 1 : 0, 0, 0, 0, 0);

    // Writing the id back means a later put of the same object updates this row instead of
    // inserting another.
    entity.setMId(__assignedId);

    return __assignedId;
  }
}
