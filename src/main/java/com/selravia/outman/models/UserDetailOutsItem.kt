/*
 * Represents a selectable person or leader row that can be serialized, where userId and username
 * also accept leader keys from JSON. Identity rests on id alone, so items with equal ids match in
 * collections even when their check state or names differ.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *  数据模型
 */
data class UserDetailOutsItem(

    @SerializedName("realName")var realName: String = "",//姓名
    @SerializedName("areaId")val areaId: Long = 0,
    @SerializedName("areaName")val areaName: String = "",
    @SerializedName("dptId")val dptId: Long = 0,
    @SerializedName("dptName")val dptName: String = "",
    @SerializedName("mobile")val mobile: String = "",
    @SerializedName("userId",alternate = ["leaderId"])val userId: Long? = null,
    @SerializedName("id") var id: Long = 0,
    @SerializedName("email")val email: String = "",
    @SerializedName("username",alternate = ["leaderName"])val username: String = "",
    val type:Int = 1
   ):Serializable{
    /**
     * UI state declared outside the constructor, so the data class's copy and toString leave it
     * out.
     */
    var isChecked:Boolean = false
    var leftStr:String = ""
    var rightStr:String = ""
    var isHideCheckBox:Boolean =
        false


   override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is UserDetailOutsItem) return false

      if (id != other.id) return false

      return true
   }

   override fun hashCode(): Int {
      return id.hashCode()
   }
}
