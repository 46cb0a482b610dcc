/*
 * Holds a department name and role name, which Gson reads from JSON keys of the same names.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class RoleListItem(
    @SerializedName("dptName")
    val dptName: String = "",
    @SerializedName("roleName")
    val roleName: String = ""
)
