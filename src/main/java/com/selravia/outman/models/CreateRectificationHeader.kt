/*
 * Observable name for data binding, plus a mutable report id defaulting to zero.
 */
package com.selravia.outman.models

import androidx.databinding.ObservableField

data class CreateRectificationHeader(
    val name: ObservableField<String> = ObservableField(),
    var reportId: Long = 0L
)
