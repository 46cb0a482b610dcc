/*
 * Holds one score-table problem in the form it is stored and sent, and builds the SelectItem the
 * score-table screen draws from it. asSelectModel fills the item and chooses which button lists to
 * build from problemType. ProblemConverter later copies the item's answers back into a copy of
 * this problem. Parcelling goes through Gson JSON in both directions. compareTo orders problems by
 * id, score, answered flag and N/A flag, then by the whole JSON.
 */
package com.selravia.business_manager.ui.table_rvr_dre

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selravia.business_manager.ui.table_xuanxiang.ItemChanceModel
import com.selravia.business_manager.ui.table_xuanxiang.SelectItem
import com.selravia.business_manager.ui.table_xuanxiang.model.OptionModel
import com.selravia.business_manager.ui.table_xuanxiang.model.SubProblem
import com.selravia.business_manager.ui.task_changgui.ExecuteImg
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A problem of a score table. problemType is the SelectItem.SHOW_TYPE it is answered by;
 * problemScore out of problemTotal is its score, isScore whether it was answered.
 */
@Keep
data class ProblemModel(
    @SerializedName("problemID")
    var problemID: Long = 0,
    @SerializedName("problemName")
    var problemName: String = "",
    @SerializedName("problemType")
    var problemType: Int = SelectItem.SHOW_TYPE.count.type,
    @SerializedName("problemTotal")
    var problemTotal: Int = 0,
    @SerializedName("problemScore")
    var problemScore: Int = 0,
    @SerializedName("isScore")
    var isScore: Boolean = false,
    @SerializedName("isNA")
    var isNA: Boolean = false,
    @SerializedName("problemDescription")
    var problemDescription: String = "",
    @SerializedName("chanceArray")
    var chanceArray: MutableList<ChanceModel> = mutableListOf(),
    @SerializedName("otherChanceArray")
    var otherChanceArray: MutableList<ChanceModel> = mutableListOf(),
    @SerializedName("options")
    var options: MutableList<OptionModel> = mutableListOf(),
    @SerializedName("hasSubProblem")
    var hasSubProblem: Boolean = false,
    @SerializedName("subProblemArray")
    var subProblemArray: List<SubProblem> = listOf(),
    @SerializedName("subProblemUnitArray")
    var subProblemUnitArray: List<SubProblemUnit> = listOf(),
    @SerializedName("descImgArr")
    var descImgArr: ArrayList<ExecuteImg> = ArrayList()
) : Parcelable, Comparable<ProblemModel> {

    /** A column of a table problem. */
    @Keep
    data class SubProblemUnit(
        @SerializedName("subProblemUnitName")
        val subProblemUnitName: String = ""
    )

    /**
     * The problem as an item of the score table screen; readOnly items take no input. Sub-problems
     * become sub-items, or table rows for a table problem.
     */
    fun asSelectModel(readOnly: Boolean): SelectItem {
        val item = SelectItem()
        /**
         * The item keeps the problem so ProblemConverter can cast it back and copy it.
         */
        item.source = this
        item.problemId = problemID
        /**
         * groupId is the problem id; the sub-items built below get the same id as their parent.
         */
        item.groupId = problemID
        item.title = problemName
        item.advise = problemDescription
        item.showType = problemType
        item.isAnswered = isScore
        item.isReadOnly = readOnly
        item.maxScore = problemTotal
        /**
         * An unanswered problem shows full points: with a total of 10, unanswered gives 10, and
         * answered with 6 gives 6.
         */
        item.score = if (isScore) problemScore else problemTotal
        descImgArr.forEach { item.images.add(it.asImageItem()) }
        /**
         * fromType maps any unknown type to count, so such problems get count buttons.
         */
        when (SelectItem.SHOW_TYPE.fromType(problemType)) {
            SelectItem.SHOW_TYPE.chancePoint -> {
                chanceArray.forEach { item.chanceModels.add(it.asItemChanceModel()) }
                // An N/A button with id NA_ID follows the chances and is selected when the problem
                // is marked N/A.
                item.chanceModels.add(ItemChanceModel(NA_ID, "N/A", isNA).apply { isNa = true })
                // Only typed-in chances that are picked carry over.
                otherChanceArray.filter { it.isPick }.forEach { item.otherChances.add(it.asItemChanceModel()) }
            }
            SelectItem.SHOW_TYPE.count -> {
                // One button per value from the total down to 0. A total of 3 gives buttons 3, 2,
                // 1 and 0; the button equal to the score is selected only when the problem was
                // answered.
                for (value in problemTotal downTo 0) {
                    item.chanceModels.add(ItemChanceModel(value.toLong(), value.toString(), isScore && problemScore == value).apply {
                        points = value
                    })
                }
            }
            SelectItem.SHOW_TYPE.table -> {
                item.tableData = buildTableData()
            }
            else -> {
                // Options become the buttons, and the chances fill the chance picker list.
                options.forEach { item.chanceModels.add(it.asItemChanceModel()) }
                chanceArray.forEach { item.optionChanceModels.add(it.asItemChanceModel()) }
                otherChanceArray.filter { it.isPick }.forEach { item.otherChances.add(it.asItemChanceModel()) }
            }
        }
        /**
         * Every sub-problem becomes a sub-item answered by scored options (chanceMap), whatever
         * the type of this problem.
         */
        if (hasSubProblem) {
            subProblemArray.forEach { sub ->
                item.subItems.add(SelectItem().apply {
                    source = sub
                    problemId = problemID
                    subProblemId = sub.subProblemID
                    groupId = problemID
                    title = sub.subProblemName
                    explain = sub.notes
                    advise = sub.problemDescription
                    isRequired = sub.mustTakePhoto
                    showType = SelectItem.SHOW_TYPE.chanceMap.type
                    isAnswered = sub.isDone
                    isReadOnly = readOnly
                    maxScore = sub.subProblemTotal
                    score = sub.subProblemScore
                    sub.options.forEach { chanceModels.add(it.asItemChanceModel()) }
                    sub.subProblemChanceArray.forEach { optionChanceModels.add(it.asItemChanceModel()) }
                    sub.subOtherChanceArray.filter { it.isPick }.forEach { otherChances.add(it.asItemChanceModel()) }
                    sub.descImgArr.forEach { images.add(it.asImageItem()) }
                })
            }
        }
        return item
    }

    /**
     * Also carries option type, points and default flag. An option whose type equals the NA value
     * is flagged N/A.
     */
    private fun OptionModel.asItemChanceModel(): ItemChanceModel = ItemChanceModel(optionID, optionName, isPick).also {
        it.optionType = optionType
        it.points = score
        it.isDefault = isDefault
        it.isNa = optionType == OptionModel.OptionType.NA.value
    }

    /**
     * Fields are compared in turn, and the first nonzero result decides.
     */
    override fun compareTo(other: ProblemModel): Int {
        problemID.compareTo(other.problemID).let { if (it != 0) return it }
        problemScore.compareTo(other.problemScore).let { if (it != 0) return it }
        isScore.compareTo(other.isScore).let { if (it != 0) return it }
        isNA.compareTo(other.isNA).let { if (it != 0) return it }
        // Ties go to the JSON text, so two problems compare as 0 only when their JSON strings
        // match.
        return GSON.toJson(this).compareTo(GSON.toJson(other))
    }

    override fun describeContents(): Int = 0

    /** Written as its JSON, the form it is stored and sent in. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(GSON.toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<ProblemModel> {
        /** Id of the N/A chance added to a chance-point problem. */
        const val NA_ID = -1L
        /**
         * One Gson instance serves compareTo and both parcel directions.
         */
        private val GSON = Gson()

        override fun createFromParcel(parcel: Parcel): ProblemModel =
            GSON.fromJson(parcel.readString(), ProblemModel::class.java)

        override fun newArray(size: Int): Array<ProblemModel?> = arrayOfNulls(size)
    }
}
