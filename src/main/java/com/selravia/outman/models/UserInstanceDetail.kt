package com.selravia.outman.models

/**
 * 点检明细 of one staff member.
 */
data class UserInstanceDetail(
    val userInstanceDetailList: List<UserInstanceDetailListItem>? = null
)
