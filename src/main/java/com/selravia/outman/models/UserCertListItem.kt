/*
 * Holds one serializable certificate record and builds its display text on demand from the
 * constructor fields: the entry date, a keyword label, a certificate number that may be shortened,
 * and a recorder line with a clickable name. None of the methods change any state, and certName is
 * the only mutable field.
 */
package com.selravia.outman.models

import android.text.TextUtils
import com.selravia.App
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.Utils
import com.selravia.outman.login.ContactDetail
import java.io.Serializable
import me.gujun.android.span.span

data class UserCertListItem(
    val imgUrl: String = "",
    val warningDateValue: Int = 0,
    val keywordComponentValue: String = "",
    val certificateNumber: String = "",
    val createTime: Long = 0L,
    val certResultId: Long = 0,
    val createUserId: Long = 0,
    val createUserName: String = "",
    val dptName: String = "",
    val authorizedDptId: Long = 0,
    val userCertWarningList: List<UserCertWarning>? = null,
    val keywordComponentName: String = ""
) : Serializable {

    fun getEntryTimeStr(): CharSequence {
        // Only the date part of createTime is shown, in year-month-day form.
        return Utils.getDateFromPattern(createTime, "yyyy-MM-dd")
    }

    fun getKeyWordStr():CharSequence{
        // A full-width colon separates the name from the value, so a name of "Type" and a value of
        // "A" give "Type：A".
        return "$keywordComponentName："+keywordComponentValue
    }

    // Long numbers are shortened to 11 characters only when an image is shown
    fun getCertNumStr(): CharSequence {
        // Example: a 15-character number with a non-empty imgUrl gives its first 11 characters
        // plus "...", 14 characters in all. With an empty imgUrl, all 15 characters are kept.
        return if (certificateNumber.length > 11 && !TextUtils.isEmpty(imgUrl)) {
            certificateNumber.subSequence(0, 11).toString() + "..."
        } else {
            certificateNumber
        }

    }

    /**
     * This field is declared outside the constructor, so it is left out of equals, hashCode, copy
     * and toString.
     */
    var certName: CharSequence? = null

    // Recorder label followed by the clickable creator name, which opens the contact details
    fun getEntryName(): CharSequence {
        return span {
            +App.getInstance().getString(R.string.Recordor_f)
            +span(createUserName) {
                // This is an opaque ARGB colour. The toInt call is needed because the hex literal
                // is too large for an Int, so Kotlin types it as a Long.
                textColor = 0xFF3C8FF1.toInt()
                onClick = {
                    ContactDetail.fetchUserDetail(createUserId, it.getContext() as BaseActivity)
                }
            }
        }
    }


}
