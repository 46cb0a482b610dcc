/*
 * Wraps one image URL, read from the JSON key "imgUrl", as a Parcelable so it can be put into
 * Intents and Bundles; writeToParcel writes the string and CREATOR rebuilds it through the Parcel
 * constructor.
 */
package com.selravia.business_manager.ui.personal_center

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImageUrl(
    @SerializedName("imgUrl") val imgUrl: String = ""
) : Parcelable {
    /**
     * Reads back the single string that writeToParcel wrote, in the same order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageUrl> {
        override fun createFromParcel(parcel: Parcel): ImageUrl {
            return ImageUrl(parcel)
        }

        override fun newArray(size: Int): Array<ImageUrl?> {
            return arrayOfNulls(size)
        }
    }
}
