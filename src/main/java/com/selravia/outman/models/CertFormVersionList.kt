/*
 * Lists form versions, and @Keep stops code shrinking from removing or renaming it.
 */
package com.selravia.outman.models

import androidx.annotation.Keep

@Keep
data class CertFormVersionList(
        val formVersionList: List<FormVersion>
)
