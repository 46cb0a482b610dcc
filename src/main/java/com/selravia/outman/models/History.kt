/*
 * Serializable record of a check date and report id, kept from code shrinking; both fields decide
 * equality and hashing.
 */
package com.selravia.outman.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class History(val checkDate: Long,val reportID: Long):Serializable{
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return if (other is History) {
            this.checkDate == other.checkDate && this.reportID == other.reportID
        } else {
            false
        }

    }
    override fun hashCode(): Int {
        // checkDate 1 and reportID 4 hash to 1 * 31 + 4 = 35.
        return checkDate.hashCode() * 31 + reportID.hashCode()
    }
}
