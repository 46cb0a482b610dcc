/*
 * Models one checklist sub-problem as a Gson-mapped data class that can be parcelled, with fields
 * mirroring JSON keys. calculatePoints stores subProblemScore from subProblemTotal and the number
 * of picked entries in subProblemChanceArray. The score is stored, not recomputed on read, so call
 * it after picks or isNA change and before the score is read or parcelled. writeToParcel and
 * CREATOR share one field order, with each list written as a count followed by its items.
 */
package com.selravia.business_manager.ui.table_xuanxiang.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.selravia.business_manager.ui.table_rvr_dre.ChanceModel
import com.selravia.business_manager.ui.task_changgui.ExecuteImg
import com.google.gson.annotations.SerializedName

/**
 * Keeps shrinking from removing or renaming the class and its members, which Gson's reflective
 * mapping relies on.
 */
@Keep
data class SubProblem(
    /**子问题ID*/
    @SerializedName("subProblemID")
    var subProblemID: Long = 0,
    /**子问题名称*/
    @SerializedName("subProblemName")
    var subProblemName: String = "",
    /**是否完成*/
    @SerializedName("isDone")
    var isDone: Boolean = false,
    @SerializedName("isNA")
    var isNA: Boolean = false,
    @SerializedName("problemDescription")
    var problemDescription: String = "",
    @SerializedName("notes")
    var notes: String = "",
    /**选项列表*/
    @SerializedName("optionArray")
    var options: MutableList<OptionModel> = mutableListOf(),
    @SerializedName("descImgArr")
    var descImgArr: ArrayList<ExecuteImg> = ArrayList(),
    //问题点机会
    @SerializedName("subProblemChanceArray")
    var subProblemChanceArray: List<ChanceModel> = emptyList(),
    //其他问题点机会
    @SerializedName("subOtherChanceArray")
    var subOtherChanceArray: List<ChanceModel> = emptyList(),
    //子问题得分
    @SerializedName("subProblemScore")
    var subProblemScore: Int = 0,
    //子问题总分
    @SerializedName("subProblemTotal")
    var subProblemTotal: Int = 0,

    @SerializedName("mustTakePhoto")
    var mustTakePhoto: Boolean = true
) : Parcelable {

    fun doneStatus(): Boolean {
        return isDone
    }

    /**
     * As a table row: each picked cell (chance) deducts an equal share of subProblemTotal, e.g. 10
     * points over 5 cells with 2 picked give 6. N/A deducts nothing.
     */
    fun calculatePoints() {
        // Division truncates, so 10 points over 3 cells with 1 picked deducts 3 and leaves 7.
        val picked = subProblemChanceArray.count { it.isPick }
        // Widening to Long stops total times picked from overflowing Int, and an empty chance list
        // deducts nothing instead of dividing by zero.
        val deduction = if (subProblemChanceArray.isEmpty()) 0 else (subProblemTotal.toLong() * picked / subProblemChanceArray.size).toInt()
        // N/A yields the full total even when cells are picked, and otherwise the score is clamped
        // at zero.
        subProblemScore = if (isNA) subProblemTotal else (subProblemTotal - deduction).coerceAtLeast(0)
    }

    /**
     * Writes fields in exactly the order createFromParcel reads them, so any added or moved field
     * must be mirrored there or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(subProblemID)
            writeString(subProblemName)
            // Booleans travel as ints, 1 or 0, and are read back as != 0.
            writeInt(if (isDone) 1 else 0)
            writeInt(if (isNA) 1 else 0)
            writeString(problemDescription)
            writeString(notes)
            // The size prefix tells the reader how many nested items to rebuild.
            writeInt(options.size)
            for (option in options) {
                option.writeToParcel(parcel, 0)
            }
            writeInt(descImgArr.size)
            descImgArr.forEach {
                it.writeToParcel(parcel, 0)
            }
            writeInt(subProblemChanceArray.size)
            for (chance in subProblemChanceArray) {
                chance.writeToParcel(parcel, 0)
            }
            writeInt(subOtherChanceArray.size)
            for (chance in subOtherChanceArray) {
                chance.writeToParcel(parcel, 0)
            }
            writeInt(subProblemScore)
            writeInt(subProblemTotal)
            writeInt(if (mustTakePhoto) 1 else 0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposes CREATOR as the static field Android looks up by name when unparcelling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubProblem> {
            override fun createFromParcel(parcel: Parcel): SubProblem {
                // Arguments are positional and must follow both the constructor order and the
                // write order.
                return SubProblem(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    mutableListOf<OptionModel>().apply {
                        // Delegates each item to OptionModel.CREATOR, which must consume exactly
                        // what OptionModel.writeToParcel wrote.
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(OptionModel.CREATOR.createFromParcel(parcel))
                        }
                    },
                    ArrayList<ExecuteImg>().apply {
                        val cnt = parcel.readInt()
                        for (i in 0 until cnt) {
                            add(ExecuteImg.CREATOR.createFromParcel(parcel))
                        }
                    },
                    ArrayList<ChanceModel>().apply {
                        // Chance lists come back as ArrayList, even though the properties are
                        // typed as read-only List.
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(ChanceModel.CREATOR.createFromParcel(parcel))
                        }
                    },
                    ArrayList<ChanceModel>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(ChanceModel.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            // Returns an all-null array of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<SubProblem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
