/*
 * Parcels one kind's score with an optional rate and its option counts. Both directions share one
 * layout: name, score, total, a presence flag, the rate only when present, then the option count
 * followed by each OptionModel in its own parcel form.
 */
package com.selravia.business_manager.ui.table_rvr_dre

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selravia.business_manager.ui.table_xuanxiang.model.OptionModel
import com.google.gson.annotations.SerializedName

/**
 * Score of one kind in a report; scoreRate is a fraction (0.85 is 85%). optionKind holds the
 * picked option counts of a score (RVR) table.
 */
@Keep
data class ChecklistKindScoreModel(
    @SerializedName("kindName")
    val kindName: String = "",
    @SerializedName("realScore")
    val realScore: Int = 0,
    @SerializedName("realTotal")
    val realTotal: Int = 0,
    @SerializedName("scoreRate")
    val scoreRate: Float? = null,
    @SerializedName("optionKind")
    val optionKind: List<OptionModel> = listOf()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(kindName)
        dest.writeInt(realScore)
        dest.writeInt(realTotal)
        // The flag tells the reader whether a float follows; without it a null rate could not be
        // told apart from a written value.
        dest.writeInt(if (scoreRate != null) 1 else 0)
        scoreRate?.let { dest.writeFloat(it) }
        // The size goes first so the reader knows how many OptionModels to read back.
        dest.writeInt(optionKind.size)
        optionKind.forEach { it.writeToParcel(dest, 0) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChecklistKindScoreModel> {
        /**
         * For a size of 0, 1..0 is an empty range, so no option is read. For a size of 2, two
         * OptionModels are read in the order they were written.
         */
        override fun createFromParcel(parcel: Parcel): ChecklistKindScoreModel = ChecklistKindScoreModel(
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() != 0) parcel.readFloat() else null,
            (1..parcel.readInt()).map { OptionModel.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<ChecklistKindScoreModel?> = arrayOfNulls(size)
    }
}
