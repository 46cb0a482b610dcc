package com.selravia.business_manager.ui.table_rvr_dre

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.ObservableField
import com.google.gson.annotations.SerializedName

/**
 * A rule text or an addition field of a report: name and value; an addition is edited on the
 * report page through its ObservableRuleItem.
 */
@Keep
data class RuleModel(
    @SerializedName("itemID")
    val itemID: Long = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("value")
    var value: String = ""
) : Parcelable {

    fun asRuleModelObserve(): ObservableRuleItem = ObservableRuleItem(itemID, name ?: "", ObservableField(value))

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(itemID)
        dest.writeString(name)
        dest.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RuleModel> {
        override fun createFromParcel(parcel: Parcel): RuleModel =
            RuleModel(parcel.readLong(), parcel.readString(), parcel.readString() ?: "")

        override fun newArray(size: Int): Array<RuleModel?> = arrayOfNulls(size)
    }
}
