package com.selravia.outman.models.report_form_list

/**
 * A plain text row; type picks its look (0 hint, 1 notice).
 */
data class ItemTextView(
    val text: String,
    val type: Int
)
