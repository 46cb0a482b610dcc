/*
 * Plain holder pairing a consult date string with its content text.
 */
package com.selravia.outman.fragment

import androidx.annotation.Keep

@Keep
data class ConsultContent(
    var consultDate: String = "",
    var content: String = ""
)
