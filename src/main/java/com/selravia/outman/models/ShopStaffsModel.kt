/*
 * Wraps the staff list read from key shopStaffs; that list may be null.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShopStaffsModel(
        @SerializedName("shopStaffs") val shopStaffs: List<ShopStaffsItem>?): Serializable
