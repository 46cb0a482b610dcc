package com.selravia.business_manager.ui.table_hui_zong.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selravia.business_manager.ui.table_xuanxiang.model.OptionModel
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A form grouped by a summary table: its state (CHECKLIST_STATUS code) and, once filled, its
 * report, time and result (score and rate, a fraction, or the option counts of an option table).
 */
@Keep
data class RelationForm(
    @SerializedName("checklistID")
    val checklistID: Long = 0,
    @SerializedName("formName")
    val formName: String = "",
    @SerializedName("formType")
    val formType: Int = 0,
    @SerializedName("checklistStatus")
    val checklistStatus: Int = CHECKLIST_STATUS.notFinish.code,
    @SerializedName("reportID")
    val reportID: Long = 0,
    @SerializedName("checkFormTime")
    val checkFormTime: String = "",
    @SerializedName("score")
    val score: Int = 0,
    @SerializedName("scoreRate")
    val scoreRate: Float = 0f,
    @SerializedName("kindOptionArray")
    val kindOptionArray: List<OptionModel> = listOf(),
    @SerializedName("isPick")
    var isPick: Boolean = false
) : Parcelable {

    /** The score as the report row shows it. */
    val formScore: String
        get() = score.toString()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(GSON.toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<RelationForm> {
        private val GSON = Gson()

        override fun createFromParcel(parcel: Parcel): RelationForm =
            GSON.fromJson(parcel.readString(), RelationForm::class.java)

        override fun newArray(size: Int): Array<RelationForm?> = arrayOfNulls(size)
    }
}
