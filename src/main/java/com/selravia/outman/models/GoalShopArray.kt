/*
 * Wraps a shop list and compares by the list's contents in order; the hash is the list's own hash.
 */
package com.selravia.outman.models

data class GoalShopArray(val shopArray: List<ShopArray>) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return if (other is com.selravia.outman.models.GoalShopArray) {
            this.shopArray == other.shopArray
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return shopArray.hashCode()
    }
}
