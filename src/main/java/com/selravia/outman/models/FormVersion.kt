/*
 * Pairs a form id with its version number, kept from code shrinking, and compares on both.
 */
package com.selravia.outman.models

import androidx.annotation.Keep

@Keep
data class FormVersion(val id: Long,val version:Int) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return if (other is FormVersion) {
            this.id == other.id && this.version == other.version
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Id 1 and version 2 hash to 1 * 31 + 2 = 33.
        return id.hashCode() * 31 + version
    }
}
