/*
 * Text entry paired with an integer colour type, defaulting to empty and zero.
 */
package com.selravia.outman.models

data class ContentListItem(
    val content: String = "",
    val colorType: Int = 0
)
