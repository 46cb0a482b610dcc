/*
 * Carries the new-password request. isValidate rejects a blank mobile, then an invalid password,
 * and on success replaces password with its MD5 hash, so each successful call hashes the current
 * value again.
 */
package com.selravia.outman.login

import androidx.annotation.Keep

import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.Utils
import com.google.gson.annotations.SerializedName

@Keep
data class ResetPwd(
        @SerializedName("updatePassWordToken")
        val updatePassWordToken: String? = "",
        @SerializedName("mobile")
        val mobile: String? = "",
        @SerializedName("password")
        var password: String = ""
) {
    fun isValidate(): Pair<Boolean, String> {
        val sb = StringBuilder()
        if(mobile.isNullOrBlank()){
            sb.append(App.getInstance().getString(R.string.phone_or_email_not_empty))
            return false to sb.toString()
        }
        if(!Utils.isPasswordValid(password)){
            sb.append(App.getInstance().getString(R.string.Invalid_password))
        }else{
            password = Utils.getMd5Hash(password)
            return true to ""
        }
        return false to sb.toString()
    }
}
