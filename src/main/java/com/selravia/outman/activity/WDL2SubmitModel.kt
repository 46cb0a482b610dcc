/*
 * A parcelable page-info model with one unionCategoryId. writeToParcel and CREATOR move only that
 * long, so they must stay in step.
 */
package com.selravia.outman.activity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selravia.business_manager.models.SelraviaPageInfo

@Keep
data class WDL2SubmitModel(
    val unionCategoryId: Long
) : SelraviaPageInfo() {

    /**
     * createFromParcel reads exactly this one long back, and the flags are ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(unionCategoryId)
    }

    /**
     * The companion is named CREATOR so Android's Parcelable lookup finds it as the static
     * creator.
     */
    companion object CREATOR : Parcelable.Creator<WDL2SubmitModel> {
        override fun createFromParcel(parcel: Parcel): WDL2SubmitModel {
            return WDL2SubmitModel(parcel.readLong())
        }

        override fun newArray(size: Int): Array<WDL2SubmitModel?> {
            return arrayOfNulls(size)
        }
    }
}
