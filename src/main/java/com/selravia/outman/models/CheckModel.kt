package com.selravia.outman.models

import androidx.databinding.ObservableField

/**
 * Keeps the check text in an ObservableField, so bindings see its changes, alongside a focusable
 * flag.
 */
data class CheckModel(
        val checkText: ObservableField<String>,
        val isFocusable: Boolean
)
