/*
 * Holds one problem of an option table, which Gson fills from its serialized names and which is
 * parcelled field by field. asSelectItem turns it into a map-type SelectItem through buildItem,
 * then adds one sub item per sub-problem built by the same helper, and every item points back
 * through source at the model it came from. writeToParcel writes the scalar fields and then each
 * list as a count followed by its entries, and CREATOR reads them back in that order.
 */
package com.selravia.business_manager.ui.table_xuanxiang.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selravia.business_manager.ui.table_rvr_dre.ChanceModel
import com.selravia.business_manager.ui.table_xuanxiang.ItemChanceModel
import com.selravia.business_manager.ui.table_xuanxiang.SelectItem
import com.selravia.business_manager.ui.task_changgui.ExecuteImg
import com.google.gson.annotations.SerializedName

/**
 * A problem of an option table: answered by one of its options, or, when it has sub-problems, by
 * theirs. A failed option is explained by picked or typed chances.
 */
@Keep
data class Problem(
    @SerializedName("problemID")
    var problemID: Long = 0,
    @SerializedName("problemName")
    var problemName: String = "",
    @SerializedName("isDone")
    var isDone: Boolean = false,
    @SerializedName("problemDescription")
    var problemDescription: String = "",
    @SerializedName("notes")
    var notes: String = "",
    @SerializedName("mustTakePhoto")
    var mustTakePhoto: Boolean = false,
    @SerializedName("optionArray")
    var options: MutableList<OptionModel> = mutableListOf(),
    @SerializedName("problemChanceArray")
    var problemChanceArray: MutableList<ChanceModel> = mutableListOf(),
    @SerializedName("otherChanceArray")
    var otherChanceArray: MutableList<ChanceModel> = mutableListOf(),
    @SerializedName("descImgArr")
    var descImgArr: ArrayList<ExecuteImg> = ArrayList(),
    @SerializedName("subProblemArray")
    var subProblem: MutableList<SubProblem> = mutableListOf()
) : Parcelable {

    /**
     * True as soon as there is at least one sub-problem.
     */
    val hasSubProblem: Boolean
        get() = subProblem.isNotEmpty()

    /** The problem as a map-rule item; sub-problems become its sub-items, its options the result. */
    fun asSelectItem(): SelectItem {
        // The problem's own item gets subProblemId 0; e.g. problem 12 with sub-problem 5 gives
        // items (12, 0) and (12, 5), both with groupId 12.
        val item = buildItem(problemID, 0, problemName, notes, problemDescription, mustTakePhoto, isDone,
            options, problemChanceArray, otherChanceArray, descImgArr)
        item.source = this
        // Sub items are added in the order of subProblem, one per sub-problem, under the problem's
        // own item.
        subProblem.forEach { sub ->
            val subItem = buildItem(problemID, sub.subProblemID, sub.subProblemName, sub.notes, sub.problemDescription,
                sub.mustTakePhoto, sub.isDone, sub.options, sub.subProblemChanceArray, sub.subOtherChanceArray, sub.descImgArr)
            subItem.source = sub
            item.subItems.add(subItem)
        }
        return item
    }

    private fun buildItem(
        id: Long, subId: Long, title: String, explain: String, advise: String, required: Boolean, done: Boolean,
        options: List<OptionModel>, chances: List<ChanceModel>, others: List<ChanceModel>, images: List<ExecuteImg>
    ): SelectItem = SelectItem().apply {
        problemId = id
        subProblemId = subId
        // groupId is the problem id for the problem and for each of its sub-problems, so they all
        // share one group.
        groupId = id
        this.title = title
        this.explain = explain
        this.advise = advise
        isRequired = required
        // Every item built here uses the map show type.
        showType = SelectItem.SHOW_TYPE.map.type
        isAnswered = done
        // Each option becomes a chance model carrying its id, name and pick state, with its type,
        // score and default flag copied; isNa is true only for type code 3.
        options.forEach { option ->
            chanceModels.add(ItemChanceModel(option.optionID, option.optionName, option.isPick).apply {
                optionType = option.optionType
                points = option.score
                isDefault = option.isDefault
                isNa = option.optionType == OptionModel.OptionType.NA.value
            })
        }
        // All problem chances are copied, picked or not, while other chances are copied only when
        // picked; e.g. three others with one picked give one otherChance.
        chances.forEach { optionChanceModels.add(it.asItemChanceModel()) }
        others.filter { it.isPick }.forEach { otherChances.add(it.asItemChanceModel()) }
        images.forEach { this.images.add(it.asImageItem()) }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(problemID)
            writeString(problemName)
            writeInt(if (isDone) 1 else 0)
            writeString(problemDescription)
            writeString(notes)
            writeInt(if (mustTakePhoto) 1 else 0)
            // Each list is written as its size and then its entries, so the reader knows how many
            // to read; an empty list writes just 0.
            writeInt(options.size)
            options.forEach { it.writeToParcel(this, 0) }
            writeInt(problemChanceArray.size)
            problemChanceArray.forEach { it.writeToParcel(this, 0) }
            writeInt(otherChanceArray.size)
            otherChanceArray.forEach { it.writeToParcel(this, 0) }
            writeInt(descImgArr.size)
            descImgArr.forEach { it.writeToParcel(this, 0) }
            writeInt(subProblem.size)
            subProblem.forEach { it.writeToParcel(this, 0) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Problem> {
        /**
         * Kotlin evaluates the arguments left to right, so each count is read just before its
         * entries; a count of 0 gives the empty range 1..0 and an empty list.
         */
        override fun createFromParcel(parcel: Parcel): Problem = with(parcel) {
            // Read in the order writeToParcel writes.
            Problem(
                readLong(),
                readString() ?: "",
                readInt() != 0,
                readString() ?: "",
                readString() ?: "",
                readInt() != 0,
                (1..readInt()).map { OptionModel.CREATOR.createFromParcel(this) }.toMutableList(),
                (1..readInt()).map { ChanceModel.CREATOR.createFromParcel(this) }.toMutableList(),
                (1..readInt()).map { ChanceModel.CREATOR.createFromParcel(this) }.toMutableList(),
                ArrayList((1..readInt()).map { ExecuteImg.CREATOR.createFromParcel(this) }),
                (1..readInt()).map { SubProblem.CREATOR.createFromParcel(this) }.toMutableList()
            )
        }

        override fun newArray(size: Int): Array<Problem?> = arrayOfNulls(size)
    }
}
