/*
 * Adds the same identifying headers to every outgoing request, then sends the rebuilt request on.
 * They are the user token when someone is logged in, the app version, the language, the platform,
 * the device brand and model, the referer, and a numeric service type chosen from the build
 * branch.
 */
package com.selravia.outman.net

import com.selravia.business_manager.utils.BRANCH
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.getBranchVersion
import com.selravia.data.user.UserManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor: Interceptor {

    private val TOKEN_KEY = "userToken"
    private val ACCEPT_LANGUAGE_KEY = "accept-language"
    private val REFERER_KEY = "referer"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val builder: Request.Builder = request.newBuilder()

        //设置token
        if (UserManager.getUser() != null) {
            // addHeader appends rather than replaces, so a header of the same name already on the
            // request stays alongside this one.
            builder.addHeader(TOKEN_KEY, UserManager.getUser().userToken)
        }
        //设置版本号
        builder.addHeader("Version", DateUtils2.getVersionName())
        //设置语言
        builder.addHeader(ACCEPT_LANGUAGE_KEY, getLanguageCode())
        builder.addHeader("ApiType", "Android")
        val brand = DateUtils2.getDeviceBrand()
        builder.addHeader("BRAND", brand)
        val model = DateUtils2.getDeviceModel()
        builder.addHeader("MODEL", model)

        builder.addHeader(REFERER_KEY, " https://api.service.example")
        val branchVer = getBranchVersion()
        // Maps the branch to a numeric code; for example, FORNET sends "5", and any branch not
        // listed here sends "1", as SAAS does.
        val serviceType: String =
            if (branchVer == BRANCH.SAAS.value) {
                "1"
            } else if (branchVer == BRANCH.SHIAN.value) {
                "2"
            } else if (branchVer == BRANCH.CFB.value) {
                "3"
            } else if (branchVer == BRANCH.FORNET.value) {
                "5"
            } else if (branchVer == BRANCH.CFB_REPAIR.value) {
                "6"
            } else {
                "1"
            }

        builder.addHeader("serviceType", serviceType)

        // Only the rebuilt copy goes down the chain, and the original request is left unchanged.
        return chain.proceed(builder.build())
    }
}
