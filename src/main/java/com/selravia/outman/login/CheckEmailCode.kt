/*
 * Holds an email address and a verification code under the JSON keys email and msgCode, although
 * the email is kept in a property named mobile. isValidate checks both values for blank text and
 * returns the validity together with the joined messages for each failing field.
 */
package com.selravia.outman.login

import androidx.annotation.Keep
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.google.gson.annotations.SerializedName

/**
 * 邮箱登录实体
 */
@Keep
data class CheckEmailCode(@SerializedName("email") val mobile: String="", @SerializedName("msgCode") val msgCode: String="") {
    fun isValidate(): Pair<Boolean, String> {
        val reason = StringBuilder()
        var flag = true
        if (mobile.isBlank()) {
            flag = false
            reason.append(App.instance.getString(R.string.Email_can_not_be_empty))
        }
        if (msgCode.isBlank()) {
            flag = false
            reason.append(App.instance.getString(R.string.verification_code_must_be_filled))
        }
        return Pair(flag, reason.toString())
    }
}
