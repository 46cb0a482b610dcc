/*
 * Gson accepts each field under its primary or alternate key, so one class parses
 * userDetailOuts/dptId/dptName and shopList/areaId/areaName payloads.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class ContactsDataItem(
    @SerializedName(value = "userDetailOuts", alternate = ["shopList"])
    val userDetailOuts: ArrayList<UserDetailOutsItem>?,

    @SerializedName(value = "dptId", alternate = ["areaId"])
    val dptId: Long = 0L,

    @SerializedName(value = "dptName", alternate = ["areaName"])
    val dptName: String = ""
)
