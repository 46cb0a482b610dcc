/*
 * Holds the text of a remark together with the id that identifies it.
 */
package com.selravia.outman.activity.project_manager

import androidx.annotation.Keep

@Keep
data class Remark(
    val remark: String,
    val remrkId: Long
)
