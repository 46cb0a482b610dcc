/*
 * Holds a single password-update token string, kept from shrinking.
 */
package com.selravia.outman.login

import androidx.annotation.Keep

@Keep
data class UpdatePassWordToken(
        val updatePassWordToken: String
)
