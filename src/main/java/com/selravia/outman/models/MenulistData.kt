/*
 * Pairs a nullable list of AppUserTotalMenuOutItem with a nullable ArrayList of MenuItem read from
 * appFastMenuOut.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class MenulistData(
    @SerializedName("appUserTotalMenuOut")
    var appUserTotalMenuOut: List<AppUserTotalMenuOutItem>? = null,
    @SerializedName("appFastMenuOut")
    var appFastMenuOut: ArrayList<MenuItem>?
)
