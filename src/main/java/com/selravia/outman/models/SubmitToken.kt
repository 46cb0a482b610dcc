/*
 * Holds one submit token string as an immutable value.
 */
package com.selravia.outman.models

data class SubmitToken(
        val submitToken: String
)
