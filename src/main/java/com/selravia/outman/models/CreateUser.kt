/*
 * Immutable user record; id, mobile and real name are all required.
 */
package com.selravia.outman.models

import androidx.annotation.Keep

@Keep
data class CreateUser(
    val id: Long,
    val mobile: String,
    val realName: String
)
