/*
 * Keep-annotated record of one entry with an id, orgKey and orgValue.
 */
package com.selravia.outman.login

import androidx.annotation.Keep

@Keep
data class Config(val id: Long, val orgKey: String, val orgValue: String)
