/*
 * Nullable CreateUser list wrapper; @Keep protects it from code shrinking.
 */
package com.selravia.outman.models

import androidx.annotation.Keep

@Keep
data class CreateUserList(
    val createUserList: List<CreateUser>? = null
)
