package com.selravia.business_manager.ui.personal_center

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A repair work order: the shop, device and problem reported, the repairman, the booked and done
 * times with notes, costs and pictures, the acceptance and a stop. workStatus is a
 * RepairWorkStatus value.
 */
@Keep
data class TRepairWork(
    @SerializedName("id") var id: Long = 0,
    @SerializedName("serialNumber") var serialNumber: String = "",
    @SerializedName("workStatus") var workStatus: Int = 0,
    @SerializedName("shopId") var shopId: Long = 0,
    @SerializedName("shopName") var shopName: String = "",
    @SerializedName("shopCode") var shopCode: String = "",
    @SerializedName("shopAddress") var shopAddress: String = "",
    @SerializedName("shopType") var shopType: Int = 0,
    @SerializedName("assetNumber") var assetNumber: String = "",
    @SerializedName("contactorName") var contactorName: String = "",
    @SerializedName("contactorPhoneNumber") var contactorPhoneNumber: String = "",
    @SerializedName("deviceId") var deviceId: Long = 0,
    @SerializedName("deviceName") var deviceName: String = "",
    @SerializedName("deviceTitle") var deviceTitle: String = "",
    /** Ids of the whole picked device chain, as the form sends it with deviceTitle. */
    @SerializedName("deviceIdstr") var deviceIdstr: String = "",
    @SerializedName("problemId") var problemId: Long = 0,
    @SerializedName("problemName") var problemName: String = "",
    @SerializedName("problemNotes") var problemNotes: String = "",
    @SerializedName("urgentLevel") var urgentLevel: Int = 0,
    @SerializedName("troubleImages") var troubleImages: List<ImageUrl>? = null,
    @SerializedName("repairManId") var repairManId: Long = 0,
    @SerializedName("repairManName") var repairManName: String = "",
    @SerializedName("repairManPhoneNumber") var repairManPhoneNumber: String = "",
    @SerializedName("repairManAvatar") var repairManAvatar: String = "",
    @SerializedName("reporterId") var reporterId: Long = 0,
    @SerializedName("reporterName") var reporterName: String = "",
    @SerializedName("reportDate") var reportDate: String = "",
    @SerializedName("userChangeRepairMan") var userChangeRepairMan: Boolean = false,
    @SerializedName("expectTime") var expectTime: Long = 0,
    @SerializedName("expctDt") var expctDt: String = "",
    @SerializedName("expectDate") var expectDate: String? = null,
    @SerializedName("repairEstimateMoney") var repairEstimateMoney: String = "",
    @SerializedName("repairActualMoney") var repairActualMoney: String = "",
    @SerializedName("finishDt") var finishDt: String = "",
    @SerializedName("operateDt") var operateDt: String = "",
    @SerializedName("repairNotes") var repairNotes: String = "",
    @SerializedName("repairImages") var repairImages: List<ImageUrl>? = null,
    @SerializedName("reviewResult") var reviewResult: Int = 0,
    @SerializedName("score") var score: Int = 0,
    @SerializedName("reviewNotes") var reviewNotes: String? = "",
    @SerializedName("reviewDate") var reviewDate: String = "",
    @SerializedName("reviewDt") var reviewDt: String = "",
    @SerializedName("reviewImages") var reviewImages: List<ImageUrl>? = null,
    @SerializedName("stopReasonContent") var stopReasonContent: String = "",
    @SerializedName("stopDescription") var stopDescription: String = ""
) : Serializable
