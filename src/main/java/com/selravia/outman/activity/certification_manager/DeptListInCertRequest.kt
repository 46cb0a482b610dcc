/*
 * Pairs an optional name, null by default, with a needAll flag that has no default and so must
 * always be passed.
 */
package com.selravia.outman.activity.certification_manager

import androidx.annotation.Keep

@Keep
data class DeptListInCertRequest(
    val name: String? = null,
    val needAll: Boolean)
