/*
 * Holds the email field (exposed as mobile) and the verify code sent for login, each defaulting to
 * an empty string. isValidate reports the first blank field with a message.
 */
package com.selravia.outman.login

import androidx.annotation.Keep
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.google.gson.annotations.SerializedName

@Keep
data class EmailModel(
    @SerializedName("email") val mobile: String = "",
    @SerializedName("verifyCode") val verifyCode: String = ""
) {


    /**
     * 验证参数的正确性
     */
    fun isValidate(): Pair<Boolean, String> {
        // Fields are checked in order, mobile before verifyCode, so only the first blank field's
        // message is returned.
        return when {
            mobile.isBlank() -> Pair(
                false,
                App.getInstance().getString(R.string.Phone_number_can_not_be_blank)
            )
            verifyCode.isBlank() -> Pair(
                false,
                App.getInstance().getString(R.string.Image_verification_code_cannot_be_empty)
            )
            else -> Pair(true, "")
        }
    }
}
