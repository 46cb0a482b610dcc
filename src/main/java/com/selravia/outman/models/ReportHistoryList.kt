/*
 * Wraps a list of History entries; @Keep stops shrinking tools from removing the class.
 */
package com.selravia.outman.models

import androidx.annotation.Keep

@Keep
data class ReportHistoryList(val historyList: List<History>)
