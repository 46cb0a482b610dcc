/*
 * Wraps a user list that Gson fills from a "data" or "userList" key.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PersonnelSelectionData(
    @SerializedName(value = "data", alternate = ["userList"])
    val data: ArrayList<UserDetailOutsItem>?
)
