/*
 * Holds the header of a shop inspection report: most fields carry a string resource through
 * @Resource, and the two IDs are read by Gson under their own JSON names. Its listener turns a tap
 * on the shop owner or inspector view into a contact detail lookup for that person's ID.
 */
package com.selravia.business_manager.ui.table_rvr_dre

import android.view.View

import androidx.annotation.Keep

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.outman.login.ContactDetail
import com.selravia.outman.models.Resource
import com.google.gson.annotations.SerializedName

@Keep
data class PatrolShopReportHeader(
    @Resource(R.string.Inspect_store)
    val shopName: String = "",
    @Resource(R.string.All_store_type)
    val shopType: String = "",
    @Resource(R.string.Inspection_time)
    val checkDate: String = "",
    @SerializedName("shopownerID")
    var shopownerID: Long = 0L,
    @SerializedName("inspectorID")
    var inspectorID: Long = 0L,
    @Resource(R.string.layout_dudaobiao_text_4)
    var inspectorName: CharSequence = "",
    @Resource(R.string.store_manager_f)
    var shopownerName: CharSequence = ""
) {
    /**
     * Reads the IDs only when a click happens, so values set after construction are used. The
     * view's context must be a BaseActivity or the cast throws, and clicks on other view IDs do
     * nothing.
     */
    var listener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.tv_exer -> ContactDetail.fetchUserDetail(shopownerID, v.context as BaseActivity)
                R.id.tv_inper -> ContactDetail.fetchUserDetail(inspectorID, v.context as BaseActivity)
                else -> {
                }
            }
        }

    }
}
