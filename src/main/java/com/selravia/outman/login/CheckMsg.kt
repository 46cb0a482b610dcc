/*
 * Holds a phone number and an SMS code serialized as mobile and msgCode. isValidate marks the
 * object invalid when either value is blank and joins the localized messages with no separator, so
 * two blank fields give both texts run together.
 */
package com.selravia.outman.login

import androidx.annotation.Keep
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.google.gson.annotations.SerializedName

@Keep
data class CheckMsg(@SerializedName("mobile") val mobile: String= "", @SerializedName("msgCode") val msgCode: String=""){
    fun isValidate(): Pair<Boolean, String> {
        val reason = StringBuilder()
        var flag = true
        if (mobile.isBlank()) {
            flag = false
            reason.append( App.instance.getString(R.string.Phone_number_can_not_be_blank))
        }
        if (msgCode.isBlank()) {
            flag = false
            reason.append(App.instance.getString(R.string.SMS_verification_code_cannot_be_empty))
        }
        return Pair(flag, reason.toString())
    }
}
