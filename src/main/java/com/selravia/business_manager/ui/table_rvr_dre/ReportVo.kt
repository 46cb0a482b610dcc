/*
 * Holds one patrol-shop report: Gson fills it from JSON using the @SerializedName keys, a
 * hand-written Parcelable moves it between Android components, and asPatrolShopReportHeader turns
 * some of its fields into a display header. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in exactly the same order and types, and each list goes out as a count followed by
 * that many elements. Building the header has two steps: the header object is created from plain
 * values, then reflection over its fields puts a string-resource title in front of every field
 * that carries @Resource.
 */
package com.selravia.business_manager.ui.table_rvr_dre

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.annotation.Keep
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.table_hui_zong.model.RelationForm
import com.selravia.business_manager.ui.table_xuanxiang.model.OptionModel
import com.selravia.business_manager.utils.spannableWithColor
import com.selravia.outman.models.Resource
import com.google.gson.annotations.SerializedName

@Keep
data class ReportVo(
        @SerializedName("reportID")
        val reportID: Long = 0,
        @SerializedName("shopID")
        var shopID: Long = 0,
        @SerializedName("resultId")
        var resultId: Long = 0,
        @SerializedName("checklistID")
        var checklistID: Long = 0,
        @SerializedName("patrolShopArrangeID")
        var patrolShopArrangeID: Long = 0,
        @SerializedName("shopownerID")
        var shopownerID: Long = 0,
        @SerializedName("inspectorID")
        var inspectorID: Long = 0,
        @SerializedName("shopName")
        val shopName: String = "",
        // 店主名称
        @SerializedName("shopownerName")
        val shopownerName: String = "",
        @SerializedName("checkDate")
        val checkDate: String = "",
        @SerializedName("inspectorName")
        val inspectorName: String = "",
        @SerializedName("inspectorPosition")
        val inspectorPosition: String = "",
        @SerializedName("checkDepartmentName")
        val checkDepartmentName: String = "",
        @SerializedName("summary")
        var summary: String = "",
        @SerializedName("realScore")
        val realScore: Int = 0,
        @SerializedName("realTotal")
        val realTotal: Int = 0,
        @SerializedName("rulesArray")
        val rulesArray: List<RuleModel> = listOf(),
        @SerializedName("scoreSummaryImg")
        val scoreSummaryImg: String = "",
        @SerializedName("chancePointNum")
        val chancePointNum: String = "",
        @SerializedName("additionalCcUserIds")
        var additionalCcUserIds: String = "", //加入的抄送人的id
        @SerializedName("reportProblemNum")
        val reportProblemNum: Int = 0,
        @SerializedName("reportReviewStatus")
        val reportReviewStatus: Int = 0,
        @SerializedName("additionArray")
        val additionArray: List<RuleModel> = listOf(),
        @SerializedName("chancePointArr")
        val chancePointArr: List<ChancePointModel> = listOf(),
        @SerializedName("checklistKindScoreArr")
        val checklistKindScoreArr: ArrayList<ChecklistKindScoreModel> = arrayListOf(),
        @SerializedName("kindOptionArray")
        val options: List<OptionModel> = listOf(),
        //报告详情列表--积分记录
        @SerializedName("planLogList")
        val planLogList: List<PlanLogListItem> = listOf(),
        //报告详情列表--整改列表
        @SerializedName("formReportRectifyList")
        val formReportRectifyList: List<FormReportRectifyitem> = listOf(),
        //报告详情列表--风险问题
        @SerializedName("warningProblemList")
        val warningProblemList: List<WarningProblem> = listOf(),
        var allGreenNum: Int = 0,
        var allNaNum: Int = 0,
        var shopType: Int = 0,
        var allRedNum: Int = 0,
        var allYellowNum: Int = 1,
        var parentFormID: String = "",
        @SerializedName("relationFormArray")
        var relationForm: List<RelationForm> = listOf(),
        var summaryOption: String = "",
        var resultTip: String = "",//结论提醒
        var hasResultTip: Boolean = false,
        var configureResult: String = ""
) : Parcelable {
    // Builds a new header from the current values and rewrites its @Resource fields to
    // "title：value" through reflection; the report itself is left unchanged.
    fun asPatrolShopReportHeader(): PatrolShopReportHeader {
        val shopName = this.shopName
        val shopType = this.shopType
        // Codes 1 to 4 each pick their own string, and any other value, including the default 0,
        // falls to management_operate; for example shopType 3 gives cooperate_chain and shopType 7
        // gives management_operate.
        val chain: String = when (shopType) {
            1 -> App.getInstance().getString(R.string.regular_chain)
            2 -> App.getInstance().getString(R.string.franchise_chain)
            3 -> App.getInstance().getString(R.string.cooperate_chain)
            4 -> App.getInstance().getString(R.string.others)
            else -> App.getInstance().getString(R.string.management_operate)
        }
        val date = this.checkDate
        val shopownerID = this.shopownerID
        val inspectorID = this.inspectorID
        // The inspector is shown as "name(department)"; the inspector and shop-owner values are
        // both spannables tinted with the same color constant, while the ids are passed as plain
        // longs.
        val patrolShopReportHeader = PatrolShopReportHeader(
            shopName,
            chain,
            date,
            shopownerID,
            inspectorID,
            "$inspectorName($checkDepartmentName)".spannableWithColor(0xff3c8ff1.toInt()),
            shopownerName.spannableWithColor(0xff3c8ff1.toInt())
        )
        // This is the full-width colon; it is added to a title only when the title does not
        // already contain one, so the header never shows two colons.
        val redex = "："
        // 为带 @Resource 注解的字段加上对应的标题前缀
        PatrolShopReportHeader::class.java.declaredFields.forEach {
            val res = it.getAnnotation(Resource::class.java)
            if (res != null) {
                // Kotlin properties are compiled to private fields, so access must be opened
                // before get and set will work.
                it.isAccessible = true
                val fieldValue = it.get(patrolShopReportHeader)
                // For example, a title of "店名" becomes "店名：", while "店名：" is used as it is.
                val header = App.getInstance().getString(res.value).let { hd ->
                    if (hd.contains(redex)) {
                        hd
                    } else {
                        "$hd$redex"
                    }
                }
                // String fields get a plain concatenated value. SpannableString fields are rebuilt
                // in a SpannableStringBuilder so the color span on the value survives behind the
                // title. Values of any other type, such as the Long ids or null, are left as they
                // are.
                if (fieldValue is String) {
                    it.set(patrolShopReportHeader, header + fieldValue)
                } else if (fieldValue is SpannableString) {
                    val spannableStringBuilder = SpannableStringBuilder()
                    spannableStringBuilder.append(header).append(fieldValue)
                    it.set(patrolShopReportHeader, spannableStringBuilder)
                }
            }
        }
        // The caller receives the header object built above, with its annotated fields now
        // carrying their titles.
        return patrolShopReportHeader
    }

    companion object {
        /**
         * The Android framework looks up CREATOR as a static field, and JvmField exposes it as one
         * instead of as a companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReportVo> = object : Parcelable.Creator<ReportVo> {
            override fun createFromParcel(parcel: Parcel): ReportVo {
                // The reads must follow the order of writeToParcel exactly. The "!!" on each
                // readString throws if a null had been written, but every string property is
                // non-null, so a matching write never produces null.
                return ReportVo(
                    parcel.readLong(),//reportID
                    parcel.readLong(),//shopID
                    parcel.readLong(),//resultId
                    parcel.readLong(),//checklistID
                    parcel.readLong(),//patrolShopArrangeID
                    parcel.readLong(),//shopownerID
                    parcel.readLong(),//inspectorID
                    parcel.readString()!!,//shopName
                    parcel.readString()!!,//shopownerName
                    parcel.readString()!!,//checkDate
                    parcel.readString()!!,//inspectorName
                    parcel.readString()!!,//inspectorPosition
                    parcel.readString()!!,//checkDepartmentName
                    parcel.readString()!!,//summary
                    parcel.readInt(),//realScore
                    parcel.readInt(),//realTotal
                    ArrayList<RuleModel>().apply {
                        // The element count written ahead of the list is read first; a count of 0
                        // gives an empty list, and the elements are then read in place without any
                        // type marker.
                        repeat(parcel.readInt()) {
                            this.add(RuleModel.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()!!,//scoreSummaryImg
                    parcel.readString()!!,//chancePointNum
                    parcel.readString()!!,//additionalCcUserIds
                    parcel.readInt(),
                    parcel.readInt(),
                    ArrayList<RuleModel>().apply {
                        repeat(parcel.readInt()) {
                            this.add(RuleModel.CREATOR.createFromParcel(parcel))
                        }
                    },
                    ArrayList<ChancePointModel>().apply {
                        repeat(parcel.readInt()) {
                            this.add(ChancePointModel.CREATOR.createFromParcel(parcel))
                        }
                    },
                    ArrayList<ChecklistKindScoreModel>().apply {
                        repeat(parcel.readInt()) {
                            this.add(ChecklistKindScoreModel.CREATOR.createFromParcel(parcel))
                        }
                    },
                    ArrayList<OptionModel>().apply {
                        repeat(parcel.readInt()) {
                            this.add(OptionModel.CREATOR.createFromParcel(parcel))
                        }
                    },
                    ArrayList<PlanLogListItem>().apply {
                        repeat(parcel.readInt()) {
                            // readParcelable pairs with writeParcelable, which stores the class
                            // name ahead of the data; calling a CREATOR directly here would read
                            // that name as field data and shift every later read.
                            this.add(parcel.readParcelable<PlanLogListItem>(PlanLogListItem::class.java.classLoader)!!)
                        }
                    },
                    ArrayList<FormReportRectifyitem>().apply {
                        repeat(parcel.readInt()) {
                            this.add(FormReportRectifyitem.CREATOR.createFromParcel(parcel))
                        }
                    },
                    ArrayList<WarningProblem>().apply {
                        repeat(parcel.readInt()) {
                            // As with planLogList, this pairs with writeParcelable, so the
                            // element's class is resolved from the stored name.
                            this.add(parcel.readParcelable<WarningProblem>(WarningProblem::class.java.classLoader)!!)
                        }
                    },
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    ArrayList<RelationForm>().apply {
                        repeat(parcel.readInt()) {
                            this.add(RelationForm.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            // The framework uses this to create a typed array of the given size, with every slot
            // null.
            override fun newArray(size: Int): Array<ReportVo?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Each field is written in the order CREATOR reads it back. Inserting, removing or reordering
    // a write here without the same change in createFromParcel would corrupt every value after
    // that point.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(reportID)
            writeLong(shopID)
            writeLong(resultId)
            writeLong(checklistID)
            writeLong(patrolShopArrangeID)
            writeLong(shopownerID)
            writeLong(inspectorID)
            writeString(shopName)
            writeString(shopownerName)
            writeString(checkDate)
            writeString(inspectorName)
            writeString(inspectorPosition)
            writeString(checkDepartmentName)
            writeString(summary)
            writeInt(realScore)
            writeInt(realTotal)
            // Each list is written with its size first so the reader knows how many elements to
            // pull.
            writeInt(rulesArray.size)
            rulesArray.forEach {
                // Nested elements are written with flags 0, not with the flags this method
                // received.
                it.writeToParcel(parcel, 0)
            }
            writeString(scoreSummaryImg)
            writeString(chancePointNum)
            writeString(additionalCcUserIds)
            writeInt(reportProblemNum)
            writeInt(reportReviewStatus)
            writeInt(additionArray.size)
            additionArray.forEach {
                it.writeToParcel(parcel, 0)
            }
            writeInt(chancePointArr.size)
            chancePointArr.forEach {
                it.writeToParcel(parcel, 0)
            }
            writeInt(checklistKindScoreArr.size)
            checklistKindScoreArr.forEach {
                it.writeToParcel(parcel, 0)
            }
            writeInt(options.size)
            options.forEach {
                it.writeToParcel(parcel, 0)
            }
            // This list and warningProblemList are written through writeParcelable, so each
            // element carries its class name and must be read back with readParcelable.
            writeInt(planLogList.size)
            planLogList.forEach {
                parcel.writeParcelable(it, 0) // @Parcelize CREATORs are not visible to Kotlin source
            }
            writeInt(formReportRectifyList.size)
            formReportRectifyList.forEach {
                it.writeToParcel(parcel, 0)
            }
            writeInt(warningProblemList.size)
            warningProblemList.forEach {
                parcel.writeParcelable(it, 0)
            }
            writeInt(allGreenNum)
            writeInt(allNaNum)
            writeInt(shopType)
            writeInt(allRedNum)
            writeInt(allYellowNum)
            writeString(parentFormID)
            writeInt(relationForm.size)
            relationForm.forEach {
                it.writeToParcel(parcel, 0)
            }
            writeString(summaryOption)
            writeString(resultTip)
            // The Boolean is written as 1 or 0, since the reader turns any non-zero int back into
            // true.
            writeInt(if (hasResultTip) 1 else 0)
            writeString(configureResult)
        }
    }

    // Returns 0 because the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }
}
