/*
 * Holds a user's profile as parsed by Gson, with JSON keys named in @SerializedName (the key id
 * lands in userId), and stores it as an ObjectBox entity. saveToDb and deleteInDb both reach the
 * box through the App's BoxStore. mId is the local row key, separate from the server's userId.
 */
package com.selravia.outman.models

import androidx.annotation.Keep
import com.selravia.App
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

/**
 * 用户基本信息
 */
@Keep
@Entity
data class UserModel(
    @SerializedName("createUserId")
    val createUserId: Int = 0,
    @SerializedName("id")
    val userId: Long = 0,
    @SerializedName("dptName")
    val dptName: String = "",
    @SerializedName("modifyUserId")
    val modifyUserId: Int = 0,
    @SerializedName("remark")
    val remark: String = "",
    @SerializedName("roleType")
    val roleType: Int = 0,
    @SerializedName("type")
    val type: Int = 0,

    @SerializedName("loginType")
    var loginType: Int= 0,
    @SerializedName("orgId")
    val orgId: Long = 0,
    @SerializedName("password")
    val password: String = "",
    @SerializedName("loginTime")
    val loginTime: String = "",
    @SerializedName("modifyTime")
    val modifyTime: String = "",
    @SerializedName("bizName")
    val bizName: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("salt")
    val salt: String = "",
    @SerializedName("roleId")
    val roleId: Int = 0,
    @SerializedName("sex")
    val sex: Int = 0,
    @SerializedName("mobile")
    val mobile: String = "",
    @SerializedName("pushToken")
    val pushToken: String = "",
    @SerializedName("realName")
    val realName: String = "",
    @SerializedName("userToken")
    val userToken: String = "",
    @SerializedName("dptIds")
    val dptIds: String = "",
    @SerializedName("headImgUrl")
    val headImgUrl: String = "",
    @SerializedName("createTime")
    val createTime: String = "",
    @SerializedName("roleName")
    val roleName: String = "",
    @SerializedName("isDel")
    val isDel: Boolean = false,
    @SerializedName("isHideScore")
    var isHideScore: Boolean = false,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("username")
    val username: String = ""
) : Serializable {
    // Declared in the body rather than the constructor, so equals, hashCode and copy ignore it. A
    // copy therefore starts with mId 0, and calling saveToDb on that copy inserts a new row
    // instead of updating the existing one.
    @Id
    var mId: Long = 0

    // Only roleType 1 counts as shop manager; the default 0 does not.
    fun isShopManager() = roleType == 1

    fun deleteInDb() {
        val userBox = App.getInstance().boxStore.boxFor(UserModel::class.java)
        // Removes by mId, so it only touches a stored row when this instance was loaded from or
        // saved to the box.
        userBox.remove(this.mId)
    }


    fun saveToDb(): Long {
        val userBox = App.getInstance().boxStore.boxFor(UserModel::class.java)
        // When mId is 0, ObjectBox inserts a new row and writes the new id into mId; otherwise it
        // overwrites the row with that id. The row id is returned.
        return userBox.put(this)
    }

}
