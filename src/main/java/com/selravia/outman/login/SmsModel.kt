/*
 * Request body carrying a mobile number and verification code under their JSON names. isValidate
 * checks the mobile first, then the code, returning false with the matching localized message, or
 * true with "".
 */
package com.selravia.outman.login

import androidx.annotation.Keep
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.google.gson.annotations.SerializedName

@Keep
data class SmsModel(
        @SerializedName("mobile") val mobile: String = "",
        @SerializedName("verifyCode") val verifyCode: String = "") {

    fun isValidate(): Pair<Boolean, String> = when {
        mobile.isBlank() -> Pair(false, App.getInstance().getString(R.string.Phone_number_can_not_be_blank))
        verifyCode.isBlank() -> Pair(false, App.getInstance().getString(R.string.Image_verification_code_cannot_be_empty))
        else -> Pair(true, "")
    }

}
