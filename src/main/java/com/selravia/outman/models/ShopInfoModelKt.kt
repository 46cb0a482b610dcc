/*
 * Maps a numeric shop type code to a localized label. Codes 1 to 4 each have a string, and any
 * other value, including the default 0, falls back to the management-operate label.
 */
@file:JvmName("ShopInfoModelKt")

package com.selravia.outman.models

import com.selravia.App
import com.selravia.business_manager.food_safty.R

fun shopTypeStr(shopType: Int): String {
    val typeStr = when (shopType) {
        1 -> App.getInstance().getString(R.string.regular_chain)
        2 -> App.getInstance().getString(R.string.franchise_chain)
        3 -> App.getInstance().getString(R.string.cooperate_chain)
        4 -> App.getInstance().getString(R.string.others)
        else -> App.getInstance().getString(R.string.management_operate)
    }
    return typeStr
}
