/*
 * Immutable pairing of an option id with its display title.
 */
package com.selravia.outman.activity.certification_manager

import androidx.annotation.Keep

@Keep
data class Option(val id: Long, val optionTitle: String)
