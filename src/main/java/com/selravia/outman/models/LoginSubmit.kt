/*
 * Carries the login form fields for Gson and checks that mobile and password are filled before
 * submitting.
 */
package com.selravia.outman.models

import androidx.annotation.Keep
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.google.gson.annotations.SerializedName

@Keep
data class LoginSubmit(
    @SerializedName("mobile") var mobile: String = "",
    @SerializedName("password") var password: String = "",
    @SerializedName("pushToken") var pushToken: String = ""
) {
    var mRawIdToken: String = ""
    /**
     * 验证企业验证码
     */
    var isEnterpriseVerification :Boolean =false

    /**
     * 相应字段非空判断
     */
    fun isValidate(): Pair<Boolean, String> {
        // Both checks always run, so with two blank fields the message joins the phone text and
        // then the password text with no separator. When both fields are filled, the result is
        // (true, "").
        var isSuccess = true
        val buffer = StringBuilder()
        if (mobile.isBlank()) {
            isSuccess = false
            buffer.append(App.getInstance().getString(R.string.Phone_number_can_not_be_blank))
        }
        if (password.isBlank()) {
            isSuccess = false
            buffer.append(App.getInstance().getString(R.string.password_can_not_be_blank))
        }
        return isSuccess to buffer.toString()
    }
}
