/*
 * Holds push-notification settings grouped by category, where each JSON key maps to a nullable
 * list of per-node items. It is Serializable so the whole model can be passed as an Intent extra
 * and deep-copied through Java serialization.
 */
package com.selravia.business_manager.ui.personal_center

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MsgPushSettingVo : Serializable {
    @SerializedName("certificate")
    val certificate: ArrayList<MsgPushSettingVoItem>? = null
    @SerializedName("formReporting")
    val formReporting: ArrayList<MsgPushSettingVoItem>? = null
    @SerializedName("highRiskMessage")
    val highRiskMessage: ArrayList<MsgPushSettingVoItem>? = null
    @SerializedName("instanceCalMessage")
    val instanceCalMessage: ArrayList<MsgPushSettingVoItem>? = null
    @SerializedName("repair")
    val repair: ArrayList<MsgPushSettingVoItem>? = null
    @SerializedName("reviewShop")
    val reviewShop: ArrayList<MsgPushSettingVoItem>? = null
    @SerializedName("shopReport")
    val shopReport: ArrayList<MsgPushSettingVoItem>? = null
    @SerializedName("workItem")
    val workItem: ArrayList<MsgPushSettingVoItem>? = null
}
