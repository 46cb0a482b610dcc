/*
 * Holds one chance and its picked flag in mutable fields, so copyFrom can overwrite an existing
 * instance in place. It becomes an ItemChanceModel for a check item's buttons. It is parcelled
 * field by field, and createFromParcel must read the fields in the same order writeToParcel writes
 * them.
 */
package com.selravia.business_manager.ui.table_rvr_dre

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selravia.business_manager.ui.table_xuanxiang.ItemChanceModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One chance (a finding that costs the problem its points), picked or not.
 */
@Keep
data class ChanceModel(
    @SerializedName("chanceID")
    var chanceID: Long = 0,
    @SerializedName("chanceName")
    var chanceName: String = "",
    @SerializedName("isPick")
    var isPick: Boolean = false
) : Parcelable, Serializable {

    /** Takes over all fields of other and returns this. */
    fun copyFrom(other: ChanceModel): ChanceModel {
        chanceID = other.chanceID
        chanceName = other.chanceName
        isPick = other.isPick
        return this
    }

    /**
     * Only id, name and the picked flag carry over; the new button's option type and points stay
     * 0, and its default and N/A flags stay false.
     */
    fun asItemChanceModel(): ItemChanceModel = ItemChanceModel(chanceID, chanceName, isPick)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(chanceID)
        dest.writeString(chanceName)
        // The flag is written as 1 or 0 and read back as true for any nonzero int.
        dest.writeInt(if (isPick) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChanceModel> {
        override fun createFromParcel(parcel: Parcel): ChanceModel =
            ChanceModel(parcel.readLong(), parcel.readString() ?: "", parcel.readInt() != 0)

        override fun newArray(size: Int): Array<ChanceModel?> = arrayOfNulls(size)
    }
}
