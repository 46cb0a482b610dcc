package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * A workbench menu group: its name and the menus shown in its grid.
 */
data class AppUserTotalMenuOutItem(
    @SerializedName("menuName")
    val menuName: String = "",
    @SerializedName("children")
    val children: List<MenuItem>? = null
)
