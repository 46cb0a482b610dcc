/*
 * Wraps a plan list; equality and hash come from the list, so the same items in another order are
 * unequal.
 */
package com.selravia.outman.models

data class FrontFormList(val planList: List<FormListItemData>) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return if (other is FrontFormList) {
            this.planList == other.planList
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return planList.hashCode()
    }
}
