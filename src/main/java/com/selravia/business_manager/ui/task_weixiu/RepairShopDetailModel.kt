/*
 * Holds one shop's address, code, ID, name and type as immutable values.
 */
package com.selravia.business_manager.ui.task_weixiu

import androidx.annotation.Keep

@Keep
data class RepairShopDetailModel(
    val address: String,
    val shopCode: String,
    val shopID: Long,
    val shopName: String,
    val shopType: Int
)
