/*
 * Maps a status code and optional sub-status to a localized label from App resources, tinted with
 * a fixed ARGB color through colorText, and returns it as a CharSequence.
 */
package com.selravia.outman.models.report_form_list

import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.colorText

fun getStatusDesStr(status: Int, subStatus: Int?): CharSequence = when (status) {
    // Within status 1, only sub-status 2 gives the To_be_reviewed label; null, 1, 3 and any other
    // value give To_be_verified.
    1 -> when (subStatus) {
        null, 1 -> App.getInstance().getString(R.string.To_be_verified).colorText(0xFFE61614.toInt())
        2 -> App.getInstance().getString(R.string.To_be_reviewed).colorText(0xFFE61614.toInt())
        3 -> App.getInstance().getString(R.string.To_be_verified).colorText(0xFFE61614.toInt())
        else -> App.getInstance().getString(R.string.To_be_verified).colorText(0xFFE61614.toInt())
    }
    2 -> App.getInstance().getString(R.string.Verified).colorText(0xFFF08E13.toInt())
    3 -> App.getInstance().getString(R.string.in_process).colorText(0xFF3C8FF1.toInt())
    4 -> App.getInstance().getString(R.string.Processed).colorText(0xFF0AA70B.toInt())
    else -> App.getInstance().getString(R.string.uncommitted).colorText(0xFF0AA70B.toInt())
}
