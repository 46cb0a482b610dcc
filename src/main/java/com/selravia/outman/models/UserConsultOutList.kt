/*
 * Gson-parsed reply carrying user consult rows; the list may be null.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class UserConsultOutList(
    @SerializedName("userConsultOutList")
    val userConsultOutList: List<UserConsultOutListItem>? = null
)
