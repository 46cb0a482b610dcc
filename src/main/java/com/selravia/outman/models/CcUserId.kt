/*
 * Wraps a single ccUserId in a Serializable value for Java serialization.
 */
package com.selravia.outman.models

import java.io.Serializable

data class CcUserId(
        val ccUserId: Long
) : Serializable
