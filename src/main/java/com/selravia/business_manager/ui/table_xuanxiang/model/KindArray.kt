/*
 * Models one checklist kind with its options and problems, and is made Parcelable by hand. Derived
 * fields are filled by method calls: countNa sets naNum, doneStatus sets isDone, and sum sets each
 * option's mPickCount. getColorTitle runs sum before joining those counts into a title.
 */
package com.selravia.business_manager.ui.table_xuanxiang.model

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import androidx.annotation.Keep
import com.selravia.business_manager.utils.splitIndexAndName
import com.google.gson.annotations.SerializedName

@Keep
data class KindArray constructor(
    @SerializedName("kindID")
    val kindID: Long = 0,
    @SerializedName("kindName")
    val kindName: String = "",
    @SerializedName("isDone")
    var isDone: Boolean = false,
    @SerializedName("naNum")
    var naNum: Int = 0,
    @SerializedName("kindOptionArray")
    val opions: List<OptionModel> = listOf(),
    @SerializedName("problemArray")
    val problems: MutableList<Problem> = mutableListOf()
) : Parcelable {

    /**
     * The field order here must match createFromParcel exactly. Each list is written as its size
     * followed by its elements, so the reader knows how many to read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(kindID)
            writeString(kindName)
            writeInt(if (isDone) 1 else 0)
            writeInt(naNum)
            writeInt(opions.size)
            opions.forEach {
                it.writeToParcel(this, 0)
            }
            writeInt(problems.size)
            problems.forEach {
                it.writeToParcel(this, 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getIndex(): String {
        return splitIndexAndName(kindName).first
    }

    fun getName(): String {
        return splitIndexAndName(kindName).second
    }

    fun countNa() {
        var count = 0
        problems.forEach {
            // Counts options that are both picked and of NA type across all problems. For example,
            // two problems that each have one picked NA option give naNum 2.
            count += it.options.count {
                it.isPick && it.optionType == OptionModel.OptionType.NA.value
            }
        }
        naNum = count
    }

    //以题目是否作答完成来控制isDone的状态
    private fun loopIsDone() {
        // It starts as true, so a kind with no problems counts as done.
        var isLoopDone = true
        for (problem in problems) {
            if (!problem.isDone) {
                isLoopDone = false
                break
            }
        }
        isDone = isLoopDone
    }

    fun doneStatus(): Boolean {
        loopIsDone()
        return isDone
    }


    fun getColorTitle(): SpannableStringBuilder {
        sum()
        return OptionModel.joinOptions(opions, "、") {
            it.mPickCount.toString()
        }
    }

    /**
     * For each kind option, counts the picked options with the same optionID over all problems. If
     * two problems pick option A, A's mPickCount becomes 2.
     */
    fun sum() {
        opions.forEach { option ->
            var count = 0
            problems.forEach { problem ->
                count += problem.options.count { it.isPick && it.optionID == option.optionID }
            }
            option.mPickCount = count
        }
    }

    companion object CREATOR : Parcelable.Creator<KindArray> {
        override fun createFromParcel(parcel: Parcel): KindArray {
            return KindArray(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                mutableListOf<OptionModel>().apply {
                    // Reads the size written by writeToParcel, then reads that many options.
                    repeat(parcel.readInt()) {
                        OptionModel.CREATOR.createFromParcel(parcel).apply(::add)
                    }
                },
                mutableListOf<Problem>().apply {
                    repeat(parcel.readInt()) {
                        Problem.CREATOR.createFromParcel(parcel).apply(::add)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<KindArray?> {
            return arrayOfNulls(size)
        }
    }
}
