package com.selravia.outman.models

/**
 * Name line shown above a consult record; type is the record's type (1 = the user's own).
 */
data class IssueStraightTitle(
    val content: String,
    val type: Int
)
