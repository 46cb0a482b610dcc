/*
 * Turns a task detail parsed by Gson into three display models: an operator row, an audit row, and
 * a labelled introduction. Timestamps arrive as strings of epoch seconds. They are multiplied by
 * 1000 before DateUtils2 formats them. Getters at the bottom replace null raw fields with
 * defaults, and the conversions read those getters rather than the raw fields. The status getter
 * isUnTaskSubmitted decides whether the operator row shows a submit time.
 */
package com.selravia.outman.models

import android.text.TextUtils
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.createColoredText
import com.selravia.outman.enmu.WorkStatusEnum
import com.google.gson.annotations.SerializedName

/**
 * Fields with a leading underscore are read through the matching getters below. _operateItemType
 * is the only constructor parameter without a default, so code that builds this class directly
 * must pass it.
 */
data class TaskProcessDetailData(
    @SerializedName("agentUserName")
    val agentUserName: String = "",
    @SerializedName("auditImgUrl")
    val auditImgUrl: String = "",
    @SerializedName("endDate")
    val endDate: String? = "",
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("exeUserId")
    val exeUserId: Long = 0,
    @SerializedName("title")
    val _title: String = "",
    @SerializedName("workResult")
    val workResult: String? = "",
    @SerializedName("rectifyWorkId")
    val rectifyWorkId: String? = "",
    @SerializedName("rectifyWorkName")
    val rectifyWorkName: String? = "",
    @SerializedName("exeOvertimeAuditEnable")
    val exeOvertimeAuditEnable: Boolean = false,
    @SerializedName("score")
    val score: Int? = 0,
    @SerializedName("auditImgIds")
    val auditImgIds: String = "",
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("exampleImgUrl")
    val exampleImgUrl: String = "",
    @SerializedName("auditView")
    val auditView: String? = "",
    @SerializedName("operateItemType")
    var _operateItemType: String?,
    @SerializedName("workStatus")
    val workStatus: String? = "",
    @SerializedName("publishTime")
    val publishTime: String = "",
    @SerializedName("serialNumber")
    val serialNumber: String = "",
    @SerializedName("ccUserName")
    val ccUserName: String? = "",
    @SerializedName("auditEndTime")
    val auditEndTime: String = "",
    @SerializedName("auditUserType")
    val _auditUserType: String = "",
    @SerializedName("agentEnable")
    val agentEnable: Boolean = false,
    @SerializedName("allowTimeoutSubmit")
    var allowTimeoutSubmit: Boolean? = null,
    @SerializedName("exeDptNames")
    val exeDptNames: String = "",
    @SerializedName("loopType")
    val loopType: String? = "",
    @SerializedName("loopValue")
    val loopValue: String = "",
    @SerializedName("beginDate")
    val beginDate: String? = "",
    @SerializedName("workTarget")
    val workTarget: String = "",
    @SerializedName("agentUserId")
    val agentUserId: Long? = 0,
    @SerializedName("auditUserId")
    val _auditUserId: String? = "",
    @SerializedName("auditUserName")
    var auditUserName: String = "",
    @SerializedName("submitEndTime")
    val submitEndTime: String = "",
    @SerializedName("submitTime")
    val submitTime: String = "",
    @SerializedName("exeUserName")
    val exeUserName: String = "",
    @SerializedName("auditTime")
    val auditTime: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("workType")
    val workType: String = "",
    @SerializedName("operatorDataList")
    val operatorDataList: ArrayList<OperatorDataListItem>? = null,
    val problemList: List<ProblemListItem>? = null
) {
    // The last argument is position plus id, so position 2 with id 100 gives 102. Both the
    // operator and agent strings get the same colouring rule.
    fun asTaskProcessInfoData(position: Int): TaskProcessInfoData {
        val strOperator = App.getInstance().getString(R.string.Operator_f, exeUserName)
        val strAgent = App.getInstance().getString(R.string.Agent_s, agentUserName)
        // The start index is one past the first full-width colon "：". When that colon is absent,
        // indexOf returns -1 and the index passed is 0.
        val operatorColored = createColoredText(
            strOperator, 0xff3c8ff1.toInt(),
            strOperator.indexOf("：") + 1
        )
        val agentColored = createColoredText(
            strAgent, 0xff3c8ff1.toInt(),
            strAgent.indexOf("：") + 1
        )
        val expDepartment = App.getInstance()
            .getString(R.string.store_f, exeDptNames)
        // The submit time is left blank while the task is still in the undo or submit-timeout
        // state, or when submitTime is empty. Otherwise a value such as "1700000000" becomes
        // milliseconds and is shown as HH:mm. toLong throws NumberFormatException on non-numeric
        // text.
        val strSubmitTime = if (isUnTaskSubmitted || TextUtils.isEmpty(submitTime)) {
            ""
        } else {
            App.getInstance().getString(
                R.string.Submit_time_f,
                DateUtils2.formatTime(submitTime.toLong() * 1000, "HH:mm")
            )
        }


        return TaskProcessInfoData(
            position,
            operatorColored,
            agentColored,
            expDepartment,
            strSubmitTime,
            exeUserId,
            agentUserId,
            position + id
        )
    }


    // The audit row builds its id as id + position, the same sum the operator row uses.
    fun asTaskCheckInfoData(position: Int): TaskCheckInfoData {
        // toInt throws on non-numeric text. A null raw type arrives here as "1".
        val operateItemType = this.operateItemType.toInt()
        // Types above 2 show the system-audit label instead of a person. For example, "3" gives
        // the system label and "1" gives auditUserName.
        val userName =
            if (operateItemType > 2)
                App.getInstance().getString(R.string.system_audit)
            else
                auditUserName ?: ""
        // workType is passed through unchanged as the row's time base.
        val timeBase = workType
        val mTime = if (TextUtils.isEmpty(auditTime)) "" else App.getInstance().getString(
            R.string.Audit_time_f,
            DateUtils2.formatTime(auditTime.toLong() * 1000, "HH:mm")
        )

        return TaskCheckInfoData(
            position,
            userName,
            timeBase,
            mTime,
            auditUserId,
            id + position
        )
    }

    // Builds every introduction value as a plain string, then prefixes each one with its resource
    // label.
    fun asTaskProcessInTroduceData(): TaskProcessInTroduceData {
        val def: String = App.getInstance().getString(R.string.naught)
        val executor: String = exeUserName
        val operateItemType = this.operateItemType.toInt()
        val userName = if (operateItemType > 2)
            App.getInstance().getString(R.string.system_audit)
        else
            auditUserName ?: ""
        val cc: String = ccUserName ?: ""

        // If either bound is null or empty, the whole range collapses to the placeholder. Otherwise both
        // are epoch seconds shown as dates, for example "2024-01-01 ~ 2024-01-31".
        val executionTime = if (beginDate.isNullOrEmpty() || endDate.isNullOrEmpty()) def else
            DateUtils2.formatTime(
                beginDate.toLong() * 1000,
                "yyyy-MM-dd"
            ) + " ~ " +
                DateUtils2.formatTime(endDate.toLong() * 1000, "yyyy-MM-dd")

        // Only type "4" uses loopValue, as a day count. A null or unknown type shows the same text
        // as "0".
        val loop: String = when (loopType) {
            "0" -> App.getInstance().getString(R.string.activity_repeat_task_selector_text_0)
            "1" -> App.getInstance().getString(R.string.activity_repeat_task_selector_text_1)
            "2" -> App.getInstance().getString(R.string.activity_repeat_task_selector_text_2)
            "3" -> App.getInstance().getString(R.string.activity_repeat_task_selector_text_3)
            "4" -> App.getInstance().getString(R.string.Every_s_days, loopValue)
            else -> App.getInstance().getString(R.string.activity_repeat_task_selector_text_0)
        }
        // 发布时间
        val sReleaseTime = if (TextUtils.isEmpty(publishTime)) "" else
            DateUtils2.formatTime(publishTime.toLong() * 1000, "HH:mm")
        // 执行截止
        val stopEXETime = if (TextUtils.isEmpty(submitEndTime)) "" else
            DateUtils2.formatTime(submitEndTime.toLong() * 1000, "HH:mm")
        // 审核截止
        val sAuditTime = if (TextUtils.isEmpty(auditEndTime)) "" else
            DateUtils2.formatTime(auditEndTime.toLong() * 1000, "HH:mm")
        // 评分
        val tScore: String = if (score == null) def else
            App.getInstance().getString(R.string.point_format, score.toString())

        // 允许代理执行
        val isAgent: String =
            if (agentEnable)
                App.getInstance().getString(R.string.allow)
            else
                App.getInstance().getString(R.string.Not_allowed)
        // 是否有整改任务
        val isHaveCorrectWork: String =
            if (TextUtils.isEmpty(rectifyWorkId) || TextUtils.equals("0", rectifyWorkId))
                def
            else
                App.getInstance().getString(R.string.have)

        // The argument order must match the TaskProcessInTroduceData constructor. The reflection
        // loop below then rewrites each value in place.
        val v = TaskProcessInTroduceData(
            executor, userName, cc, executionTime, loop, sReleaseTime, stopEXETime,
            sAuditTime, tScore, isAgent, isHaveCorrectWork
        )

        // 每个字段前加上其资源标签
        val fields = TaskProcessInTroduceData::class.java.declaredFields
        // Every declared field must carry a Resource annotation, or the !! throws a
        // NullPointerException. Every field must also hold a String, or the cast fails. A label
        // "Executor" with the value "Sam" becomes "Executor:Sam". Calling this again builds a new
        // object, so prefixes never stack.
        fields.forEach {
            val r = it.getAnnotation(Resource::class.java)!!
            it.isAccessible = true
            var str: String = it.get(v) as String
            str = App.getInstance().getString(r.value) + ":" + str
            it.set(v, str)
        }
        return v
    }


    // Empty or unparseable times count as 0. An empty submitTime with a set deadline gives false.
    // A submit time with an empty deadline gives true.
    val executeOvertime: Boolean get() {
        val submitTimeLong = submitTime.toLongOrNull() ?: 0L
        val submitEndTimeLong = submitEndTime.toLongOrNull() ?: 0L
        return submitTimeLong > submitEndTimeLong
    }

    // A null or non-numeric status parses to null and yields false.
    val isTaskChecked: Boolean get() = (workStatus?.toIntOrNull() == WorkStatusEnum.WorkStatusReviewed.value)
    // Only the undo and submit-timeout statuses count as unsubmitted. asTaskProcessInfoData uses
    // this to hide the submit time.
    val isUnTaskSubmitted: Boolean get() {
        // WorkStatusUndo或WorkStatusSubTimeout可以进行提交
        val workStatus = workStatus?.toIntOrNull()
        return workStatus == WorkStatusEnum.WorkStatusUndo.value || workStatus == WorkStatusEnum.WorkStatusSubTimeout.value
    }

    // A null raw value reads as "1".
    val auditUserType: String get() = _auditUserType ?: "1"

    val auditUserId: String get() = _auditUserId ?: ""
    // A null raw value reads as "1". Both audit conversions call toInt on it, which puts it in the
    // "person audits" branch.
    val operateItemType: String get() = _operateItemType ?: "1"

    val title: String get() = _title ?: ""
}
