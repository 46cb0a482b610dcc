/*
 * Describes a selectable shop or department entry that Gson fills from JSON and that can be
 * Java-serialized. Its equality depends only on its three ids.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShopItem(
        @SerializedName("brandName") val brandName: String = "",
        @SerializedName("dptId") val dptId: Long = 0,
        @SerializedName("id") val id: Long = 0,
        @SerializedName("dptName", alternate = ["shopName"]) val dptName: String = "",
        val mobile: String = "",
        val dptNo: String = "",
        @SerializedName("shopId") val shopId: Long = 0
                   ) : Serializable {
    /**
     * Because isChecked is declared outside the constructor, it is left out of equality and
     * hashing. Toggling it therefore never changes set or map membership.
     */
    var isChecked: Boolean = false
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The javaClass check rejects null and subclasses before the cast below.
        if (javaClass != other?.javaClass) {
            return false
        }
        other as ShopItem
        if (dptId != other.dptId) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (shopId != other.shopId) {
            return false
        }
        return true
    }

    /**
     * Hashes the same three ids that equals compares, so equal items always share a hash.
     */
    override fun hashCode(): Int {
        var result = dptId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + shopId.hashCode()
        return result
    }
}
