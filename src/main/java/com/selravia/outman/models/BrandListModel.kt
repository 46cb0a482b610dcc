/*
 * Holds the userBrandOuts list parsed by Gson, which may be null.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class BrandListModel (
        @SerializedName("userBrandOuts") val userBrandOuts: List<UserBrandOutsItem>?)
