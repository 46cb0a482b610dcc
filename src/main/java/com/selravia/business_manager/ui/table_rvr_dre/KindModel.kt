/*
 * Holds one named kind of problems, read from JSON through Gson field names and passed between
 * Android components as a Parcelable, and derives scores, progress and wrong counts from its
 * problem list. calculatePoints walks problemArray, writes problemScore back onto each problem and
 * rebuilds realScore and realTotal. numberRate reads those two fields, so calculatePoints must run
 * first for a current percentage. progress, progressString, doneStatus and wrongRate count
 * problems by their isScore, isNA and option flags, and writeToParcel and CREATOR must keep one
 * field order.
 */
package com.selravia.business_manager.ui.table_rvr_dre

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.table_xuanxiang.SelectItem
import com.selravia.business_manager.ui.table_xuanxiang.model.OptionModel
import com.selravia.business_manager.utils.LogUtils
import com.selravia.outman.models.stripTrailingZeros
import com.google.gson.annotations.SerializedName

/**
 * realScore and realTotal start at zero and change only through calculatePoints or direct
 * assignment; the other fields come from JSON, the constructor or a parcel.
 */
@Keep
data class KindModel(
        @SerializedName("kindID")
        val kindID: Long = 0,
        @SerializedName("kindName")
        val kindName: String = "",
        @SerializedName("isDone")
        var isDone: Boolean = false,
        @SerializedName("scoreRate")
        var scoreRate: String = "0",
        @SerializedName("problemNum")
        val problemNum: Int = 0,
        @SerializedName("wrongNum")
        val wrongNum: Int = 0,
        @SerializedName("problemArray")
        var problemArray: List<ProblemModel> = listOf(),
        @SerializedName("realScore")
        var realScore: Int = 0,
        @SerializedName("realTotal")
        var realTotal: Int = 0
) : Parcelable, Comparable<KindModel> {

    companion object CREATOR : Parcelable.Creator<KindModel> {
        override fun createFromParcel(parcel: Parcel): KindModel {
            with(parcel) {
                // Reads fields in exactly the order writeToParcel writes them. The problem count
                // is read first, and 1..count builds that many ProblemModel entries, so a count of
                // 0 gives the empty range 1..0 and an empty list. The !! on each string throws if
                // no string can be read there.
                return KindModel(
                        readLong(),
                        readString()!!,
                        readInt() != 0,
                        readString()!!,
                        readInt(),
                        readInt(),
                        (1..readInt()).map { ProblemModel.CREATOR.createFromParcel(this) },
                        readInt(),
                        readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<KindModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Both totals are reset and then rebuilt from every problem in problemArray, and each
     * problem's problemScore is overwritten along the way.
     */
    fun calculatePoints() {

        realScore = 0
        realTotal = 0
        var tempScore: Int
        var tempTotal: Int
        problemArray.forEach { problem ->
            if (!problem.hasSubProblem) {
                if (problem.isScore || problem.isNA) {
                    // An NA problem is forced to 0 and adds nothing to either total, so it drops
                    // out of the percentage entirely.
                    if (problem.isNA) {
                        problem.problemScore = 0
                        // 不计入题目总分
                        realTotal += 0
                        realScore += problem.problemScore
                    } else {
                        // A scored problem whose type is not 1, 2 or 3 adds nothing to either
                        // total.
                        when (problem.problemType) {
                            1 -> {
                                // Type 1: picking any chance zeroes the score, otherwise the
                                // existing problemScore is kept; the full problemTotal is added
                                // either way. Example: total 4 with one chance picked gives score
                                // 0 and realTotal +4.
                                var flag = 0
                                problem.chanceArray.forEach {
                                    if (it.isPick) {
                                        flag++
                                    }
                                }
                                if (flag > 0) {
                                    problem.problemScore = 0
                                }
                                realScore += problem.problemScore
                                realTotal += problem.problemTotal
                            }
                            2 -> {
                                realScore += problem.problemScore
                                realTotal += problem.problemTotal

                            }
                            3 -> {
                                // Type 3 scored: the score becomes the sum of picked options'
                                // scores, e.g. picked options worth 2 and 1 give 3 against
                                // problemTotal.
                                val list = problem.options.filter { m -> m.isPick }
                                var sum = 0
                                list.forEach { m ->
                                    sum += m.score
                                }
                                problem.problemScore = sum
                                realScore += problem.problemScore
                                realTotal += problem.problemTotal
                            }
                        }
                    }
                } else {
                    // A problem neither scored nor NA counts as full marks by default.
                    problem.problemScore = problem.problemTotal
                    when (problem.problemType) {
                        3 -> {
                            tempScore = 0
                            tempTotal = 0
                            tempTotal += problem.problemTotal
                            realTotal += tempTotal
                            // Type 3 unscored: when exactly one option is default, realScore gets
                            // that option's score, e.g. 2 against a total of 5, while problemScore
                            // itself stays at the full total; with zero or several defaults the
                            // full total is used.
                            val number = problem.options.filter { opt -> opt.isDefault }
                            if (number.size == 1) {
                                val sum = problem.options.filter { m -> m.isDefault }
                                sum.forEach { m ->
                                    tempScore += m.score
                                }
                            } else {
                                tempScore += problem.problemTotal
                            }
                            realScore += tempScore
                        }
                        else -> {
                            realTotal += problem.problemTotal
                            realScore += problem.problemScore
                        }
                    }
                }
            }
            else
            {
                // With sub problems, each one is recalculated first, then their deductions
                // (subTotal minus subScore) are summed. Example: totals 5 and 3, scores 4 and 3
                // give total 8, deduction 1, problemScore 7.
                var tempSubProblemScore = 0

                var tempProblemTotal = 0

                problem.subProblemArray.forEach { subProblem ->

                    subProblem.calculatePoints()

                    val subProblemTotal = subProblem.subProblemTotal

                    val subProblemScore = subProblem.subProblemScore

                    tempProblemTotal += subProblemTotal

                    tempSubProblemScore += subProblemTotal - subProblemScore
                }

                problem.problemScore = tempProblemTotal - tempSubProblemScore

                realTotal += tempProblemTotal

                realScore += problem.problemScore
            }

            // Logs the running totals after each problem, using name derived from kindName.
            LogUtils.log("CalculatePoints:","$name calculatePoints realScore:$realScore  realTotal:$realTotal" )


        }
    }

    /**
     * Counts problems flagged isScore, e.g. 3 of 10 gives "3 / 10"; NA problems count only if they
     * are also isScore.
     */
    val progressString: String
        get() {
            var typed = 0
            problemArray.forEach { problem ->
                if (problem.isScore) {
                    typed++
                }
            }
            return "$typed / ${problemArray.size}"
        }

    fun doneStatus(): Boolean {
        // True when isDone is set or every problem is isScore; an empty problem list has equal
        // sizes and so returns true.
        return if (!isDone && problemArray.size != problemArray.filter { it -> it.isScore }.size) {
            false
        }
        else
        {
            true
        }
    }

    fun doneStatusString(): String {
        return if (doneStatus()) {
            "100%"
        } else {
            // The Chinese label is shown when no problem is scored; otherwise the truncated
            // percentage from progress.
            if (progress == 0) "未打分" else "${progress}%"
        }
    }

    val progress: Int
        get() {
            var typed = 0
            problemArray.forEach { problem ->
                if (problem.isScore) {
                    typed++
                }
            }
            // Integer truncation: 1 of 3 gives 33.33 and then 33. An empty list gives 0 / 0f,
            // which is NaN, and NaN.toInt() is 0.
            return ((typed / problemArray.size.toFloat()) * 100).toInt()
        }

    fun numberRate(): String {
        // 如果已做数为0则显示 "未完成"
        return if (progress == 0) {
            App.getInstance().getString(R.string.not_completed)
        } else {
            // A realTotal of 0 gives NaN or infinity, which the next check turns into an empty
            // string; e.g. 7 of 8 gives 87.5 before stripTrailingZeros.
            val quotient: Float = (realScore / realTotal.toFloat()) * 100
            if (quotient.isNaN() || quotient == Float.POSITIVE_INFINITY || quotient == Float.NEGATIVE_INFINITY) {
                LogUtils.log("ddd", "$quotient")
                ""
            } else {
                quotient.stripTrailingZeros().toString() + "%"
            }
        }
    }

    /**
     * Orders by kindID first, then by each later field in declaration order, returning the first
     * nonzero comparison, and 0 only when every field and every problem compares equal.
     */
    override fun compareTo(other: KindModel): Int {
        kindID.compareTo(other.kindID).let {
            if (it != 0) return  it
        }
        kindName.compareTo(other.kindName).let {
            if (it != 0) return  it
        }
        isDone.compareTo(other.isDone).let {
            if (it != 0) return  it
        }
        scoreRate.compareTo(other.scoreRate).let {
            if (it != 0) return  it
        }
        problemNum.compareTo(other.problemNum).let {
            if (it != 0) return  it
        }
        wrongNum.compareTo(other.wrongNum).let {
            if (it != 0) return  it
        }
        // Problem counts are compared before the per-index loop, so other.problemArray[index] is
        // always in range.
        problemArray.count().compareTo(other.problemArray.count()).let {
            if (it != 0) return  it
        }
        problemArray.forEachIndexed { index, problemModel ->
            problemModel.compareTo(other.problemArray[index]).let {
                if (it != 0) return  it
            }
        }
        var result=realScore.compareTo(other.realScore)
        if (result != 0){
            return  result
        }
        result=realTotal.compareTo(other.realTotal)
        if (result != 0){
            return  result
        }
        return 0
    }

    val wrongRate: String
        get() {
            var hasWrong = 0
            problemArray.forEach {
                // Problems whose type maps to the same type as SHOW_TYPE.map are judged by picked
                // options of ERROR type; all other problems are wrong when their score differs
                // from their total and they are not NA.
                when (SelectItem.SHOW_TYPE.map.type) {
                    SelectItem.SHOW_TYPE.fromType(it.problemType).type -> {
                        if (it.hasSubProblem) {
                            var typeCount = 0
                            var typeCount2 = 0
                            // The problem counts once if any sub problem has a picked error
                            // option, however many such options there are.
                            it.subProblemArray.forEach {
                                it.options.forEach {
                                    if (it.isPick && it.optionType == OptionModel.OptionType.ERROR.value) {
                                        typeCount++
                                    }
                                }
                                typeCount2 += typeCount
                                typeCount = 0
                            }
                            if (typeCount2 > 0) {
                                hasWrong++
                            }
                        } else {
                            var typeCount = 0
                            it.options.forEach {
                                if (it.isPick && it.optionType == OptionModel.OptionType.ERROR.value) {
                                    typeCount++
                                }
                            }
                            if (typeCount > 0) {
                                hasWrong++
                            }
                        }
                    }
                    else -> {
                        if (it.problemScore != it.problemTotal && !it.isNA) {
                            hasWrong++
                        }
                    }
                }
            }
            // Wrong problems over all problems, e.g. "2 / 10".
            return "$hasWrong / ${problemArray.size}"
        }

    val index: String
        get() {
            // "3.Hygiene" gives "3"; a name with no dot or with more than one dot gives "*".
            return kindName.split(".").let {
                if (it.size == 2) {
                    return@let it[0]
                }
                return@let "*"
            }
        }

    val name: String
        get() {
            // "3.Hygiene" gives "Hygiene", "Hygiene" gives itself, "a.b.c" gives "*".
            return kindName.split(".").let {
                when {
                    it.size == 1 -> it[0]
                    it.size == 2 -> it[1]
                    else -> "*"
                }
            }
        }

    override fun describeContents(): Int = 0

    /**
     * Field order must match createFromParcel: the boolean goes out as 1 or 0, the problem count
     * before the problems, and each nested problem is written with flags 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(kindID)
            writeString(kindName)
            writeInt(if (isDone) 1 else 0)
            writeString(scoreRate)
            writeInt(problemNum)
            writeInt(wrongNum)
            writeInt(problemArray.size)
            problemArray.forEach {
                it.writeToParcel(this, 0)
            }
            writeInt(realScore)
            writeInt(realTotal)
        }
    }

//  获取已选的机会点列表：列表每一个元素是一个pair，pair的第一个元素是题目名称，第二个元素是一个选中的机会点
    fun getPickedChance(): List<Pair<String, ChanceModel>> {


            // Keeps problem order; for each problem, picked chanceArray entries come before picked
            // otherChanceArray entries, each paired with that problem's problemName.
            val mchanceList = mutableListOf<Pair<String, ChanceModel>>()

            problemArray.flatMapTo(mchanceList) {
                val adchanceList= mutableListOf<Pair<String, ChanceModel>>()
                adchanceList.addAll(it.chanceArray.filter { it.isPick }.map { m -> Pair(it.problemName, m) })
                adchanceList.addAll(it.otherChanceArray.filter { it.isPick }.map { m -> Pair(it.problemName, m) })
                adchanceList
            }

           return mchanceList

        }

}
