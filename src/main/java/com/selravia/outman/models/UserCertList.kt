/*
 * Carries one batch of certificate items together with the id of the form that they belong to.
 */
package com.selravia.outman.models

data class UserCertList(
    val userCertList: List<UserCertListItem>?,
    val formId: Long?
)
