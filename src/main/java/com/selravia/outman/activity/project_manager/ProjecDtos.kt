/*
 * Wraps a mutable list of ProjecDto records, kept under @Keep.
 */
package com.selravia.outman.activity.project_manager

import androidx.annotation.Keep

@Keep
data class ProjecDtos(
        val projecDtos: MutableList<ProjecDto>
)
