/*
 * Holds one shop's profile, filled from JSON by Gson, and derives localized display text from it.
 * Each derived property is rebuilt on every read by formatting one raw field into a string
 * resource through the App instance. Nothing is cached, so changing the locale changes the next
 * read.
 */
package com.selravia.outman.models

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.BRANCH
import com.selravia.business_manager.utils.getBranchVersion
import com.google.gson.annotations.SerializedName

data class ShopInfoModel(
        @SerializedName("headImgUrl") val headImgUrl: String = "",
        @SerializedName("areaName") val areaName: String = "",
        @SerializedName("mobile") val mobile: String = "",
        @SerializedName("shopName") val shopName: String = "",
        @SerializedName("shopId") val shopId: Long = 0,
        @SerializedName("shopLeaderId") val shopLeaderId: Long? = 0,
        @SerializedName("shopType") val shopType: Int = 0,
        @SerializedName("shortName") val shortName: String = "",
        @SerializedName("shopLeaderName") val shopLeaderName: String = ""
                        ) {
    val areaNameStr: CharSequence
        get() {
            // The area name fills the districts format. An empty areaName still produces the
            // surrounding label text.
            return App.getInstance().getString(R.string.districts, areaName)
        }

    val avatarDrawable: Drawable?
        get() {
            // Only SHIAN gets its own image. SAAS and every other branch use selravia_logo.
            return when (getBranchVersion()) {
                // getDrawable is given a null theme and may return null, which is why the property
                // type is Drawable?.
                BRANCH.SHIAN.value -> ResourcesCompat.getDrawable(App.getInstance().resources, R.drawable.shian_pp, null)
                BRANCH.SAAS.value -> ResourcesCompat.getDrawable(App.getInstance().resources, R.drawable.selravia_logo, null)
                else -> ResourcesCompat.getDrawable(App.getInstance().resources, R.drawable.selravia_logo, null)
            }
        }

    val phoneStr: CharSequence
        get() {
            // The phone text comes from the mobile field and is formatted the same way as the area
            // and short-name labels.
            return App.getInstance().getString(R.string.telephone_number_of_store_manager, mobile)
        }

    val shopShortName: CharSequence
        get() {
            return App.getInstance().getString(R.string.store_shortname, shortName)
        }
}
