/*
 * Holds the dispose list query filters on top of SelraviaPageInfo and makes them Parcelable by
 * hand. writeToParcel and createFromParcel go through the fields in the same order, because a
 * Parcel is read back by position and any mismatch would shift every later value.
 */
package com.selravia.outman.models.report_form_list

import android.os.Parcel
import android.os.Parcelable
import com.selravia.business_manager.models.SelraviaPageInfo

data class DisposeListSubmitModel(
    var isMark: Boolean? = false,
    var search: String? = "",
    var unionMenuId: Long? = 0,
    var completeStatus: Int? = 0,
    var id: Long = 0L,
    var beginTime: String? = null,
    var endTime: String? = null

) : SelraviaPageInfo(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable non-string field is written as a presence int: 1 then the value, or 0
        // alone. For example, completeStatus = null writes only 0, and the reader then returns
        // null without reading a value.
        if (isMark != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isMark!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null directly, so the string fields need no presence flag.
        parcel.writeString(search)
        if (unionMenuId != null) {
            parcel.writeInt(1)
            parcel.writeLong(unionMenuId!!)
        } else {
            parcel.writeInt(0)
        }
        if (completeStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(completeStatus!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeLong(id)
        parcel.writeString(beginTime)
        parcel.writeString(endTime)
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DisposeListSubmitModel> {
        override fun createFromParcel(parcel: Parcel): DisposeListSubmitModel {
            return DisposeListSubmitModel(
                isMark = if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                search = parcel.readString(),
                unionMenuId = if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else {
                    null
                },
                completeStatus = if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                id = parcel.readLong(),
                beginTime = parcel.readString(),
                endTime = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DisposeListSubmitModel?> {
            return arrayOfNulls(size)
        }
    }
}
