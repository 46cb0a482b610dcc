/*
 * Wraps a list of Config entries as one keep-annotated model.
 */
package com.selravia.outman.login

import androidx.annotation.Keep

@Keep
data class B2CConfigList(val configList: List<Config>)
