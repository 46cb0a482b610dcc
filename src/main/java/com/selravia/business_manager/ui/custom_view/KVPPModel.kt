/*
 * A selectable row model holding an id, a head-picture string with its flag, and title and
 * subtitle text, which can be passed between Android components by Java serialization or as a
 * Parcelable. writeToParcel and ParcelCreator must handle the fields in the same order, so a
 * change to one needs the same change to the other.
 */
package com.selravia.business_manager.ui.custom_view

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.annotation.Keep

import com.selravia.business_manager.utils.Selectable

import java.io.Serializable

@Keep
data class KVPPModel(
    var id: Long,
    var kvHeadPic: String, //head picture
    var hasHeadPic  : Boolean,
    var kvTitle: CharSequence, //key title
    var kvSubTitle: CharSequence //key subtitle
) : Selectable(), Serializable, Parcelable {

    override fun toString(): String {
        return "KVPPModel(id=$id, kvHeadPic='$kvHeadPic', hasHeadPic=$hasHeadPic, kvTitle=$kvTitle, kvSubTitle=$kvSubTitle)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {

        parcel.writeLong(id)
        parcel.writeString(kvHeadPic)
        // Parcel has no boolean write here, so true is stored as 1 and false as 0.
        parcel.writeInt(if (hasHeadPic) 1 else 0)
        // TextUtils writes the CharSequence so CHAR_SEQUENCE_CREATOR can read it back.
        TextUtils.writeToParcel(kvTitle, parcel, 0)
        TextUtils.writeToParcel(kvSubTitle, parcel, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KVPPModel> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<KVPPModel> {
        /**
         * Reads follow the write order: id, picture, flag, title, subtitle.
         */
        override fun createFromParcel(parcel: Parcel): KVPPModel? {
            return KVPPModel(
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt() != 0,
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)

            )
        }

        override fun newArray(size: Int): Array<KVPPModel?> {
            return arrayOfNulls(size)
        }
    }
}
