/*
 * Maps each kind of inspection form, known by a numeric code, to how the app opens it for filling
 * in, opens a finished report, and fetches report data. fromCode picks a constant by its code, and
 * each constant supplies its own screen and request choices for the four abstract operations.
 * Screens get the code back as a string extra, which lets a shared screen such as
 * TableReportActivity tell form kinds apart. COMMON_TYPE and ABILITY_TYPE cannot preview or fetch
 * reports and throw instead.
 */
package com.selravia.business_manager.models

import android.content.Context
import android.content.Intent
import com.selravia.business_manager.ui.table_ability.AbilityMainActivity
import com.selravia.business_manager.ui.table_hui_zong.HuiZongMainActivity
import com.selravia.business_manager.ui.table_rvr_dre.ReportVo
import com.selravia.business_manager.ui.table_rvr_dre.TableMainActivity
import com.selravia.business_manager.ui.table_rvr_dre.TableReportActivity
import com.selravia.business_manager.ui.table_xuanxiang.SelectItemMainActivity
import com.selravia.outman.activity.AccidentReportActivity
import com.selravia.outman.models.report_form_list.CommonFormItem
import com.selravia.outman.net.RetrofitClient
import cz.msebera.android.httpclient.MethodNotSupportedException
import io.reactivex.Observable
import org.jetbrains.anko.startActivity

/**
 * Each constant overrides all four abstract operations, so adding a constant means deciding, for
 * each operation, whether it opens a screen, calls the API or throws MethodNotSupportedException.
 */
enum class FormType(val code: Int, private val tableName: String) {
    RVR_TYPE(1, "类RVR表") {
        override fun openForm(
            context: Context,
            arrangeId: String,
            shopId: String,
            checkListId: String,
            parentFormId: String?,
            name: String
        ) {
            // parentFormId may be null in this extra, unlike previewReport, where null becomes an
            // empty string.
            context.startActivity<TableMainActivity>(
                "TableMainActivity_arrange_id" to arrangeId,
                "TableMainActivity_shop_id" to shopId,
                "TableMainActivity_checklist_id" to checkListId,
                "TableMainActivity_parentFormID" to parentFormId
            )

        }

        // The report screen gets the id plus this constant's code as a string, here "1".
        // ABILITY_TYPE, XUAN_XIANG_TYPE and HUI_ZONG_TYPE open the same screen and differ only in
        // this code.
        override fun openReport(context: Context, reportId: String) {
            val intent = Intent(context, TableReportActivity::class.java)
            intent.putExtra("TableReportActivity_report_id", reportId)
            intent.putExtra("TableReportActivity_form_type", code.toString())
            context.startActivity(intent)

        }

        // A null parentFormId is sent as an empty string, so every value in the request map is a
        // non-null String.
        override fun previewReport(
            arrangeId: String,
            shopId: String,
            checkListId: String,
            parentFormId: String?
        ): Observable<ReportVo> =
            RetrofitClient.api.reportPreview(
                mapOf(
                    "patrolShopArrangeID" to arrangeId,
                    "shopID" to shopId,
                    "checklistID" to checkListId,
                    "parentFormID" to (parentFormId ?: "")
                )
            )

        // The request key is reportID, while openReport passes the same id under a screen-specific
        // extra key.
        override fun findReport(reportId: String): Observable<ReportVo> =
            RetrofitClient.api.findReportInfo(mapOf("reportID" to reportId))
    },
    COMMON_TYPE(2, "普通表") {
        override fun openForm(
            context: Context,
            arrangeId: String,
            shopId: String,
            checkListId: String,
            parentFormId: String?,
            name: String
        ) {
            // Ids are parsed with toLong, so a non-numeric arrangeId or checkListId throws
            // NumberFormatException here. A null parentFormId stays null instead of failing.
            val commonFormItem = CommonFormItem(
                checkListID = checkListId.toLong(),
                parentCheckListID = parentFormId?.toLong(),
                patrolShopArrangeID = arrangeId.toLong(),
                TYPE =  1,
                name = name
            )
            // The whole item goes under one extra, so AccidentReportActivity receives the ids
            // already as Long values.
            context.startActivity<AccidentReportActivity>(
                "CommonFormData" to commonFormItem
            )
        }

        // The same activity opens a finished report when it gets CommonFormReportId instead of
        // CommonFormData. A non-numeric reportId throws before the screen starts.
        override fun openReport(context: Context, reportId: String) {
            context.startActivity<AccidentReportActivity>(
                "CommonFormReportId" to reportId.toLong()
            )
        }

        @Throws(MethodNotSupportedException::class)
        override fun previewReport(
            arrangeId: String,
            shopId: String,
            checkListId: String,
            parentFormId: String?
        ): Observable<ReportVo> {
            // This throws as soon as the method is called, not inside an Observable, so a caller
            // must catch it around the call; an onError handler never sees it.
            throw MethodNotSupportedException("普通表")
        }

        override fun findReport(reportId: String): Observable<ReportVo> {
            // This throws in the same immediate way as previewReport, so this kind has no report
            // lookup either.
            throw MethodNotSupportedException("普通表")
        }
    },
    ABILITY_TYPE(3, "能力模型表") {
        override fun openForm(
            context: Context,
            arrangeId: String,
            shopId: String,
            checkListId: String,
            parentFormId: String?,
            name: String
        ) {
            // Unlike the other forms, the checklist id goes under a key named form_id, and no
            // parentFormId is passed.
            context.startActivity<AbilityMainActivity>(
                "AbilityMainActivity_param_arrange_id" to arrangeId,
                "AbilityMainActivity_form_id" to checkListId,
                "AbilityMainActivity_formtype" to code.toString(),
                "AbilityMainActivity_shop_id" to shopId
            )
        }

        override fun openReport(context: Context, reportId: String) {
            val intent = Intent(context, TableReportActivity::class.java)
            intent.putExtra("TableReportActivity_report_id", reportId)
            intent.putExtra("TableReportActivity_form_type", code.toString())
            context.startActivity(intent)
        }

        @Throws(MethodNotSupportedException::class)
        override fun previewReport(
            arrangeId: String,
            shopId: String,
            checkListId: String,
            parentFormId: String?
        ): Observable<ReportVo> {
            throw MethodNotSupportedException("能力模型无法预览")
        }

        override fun findReport(reportId: String): Observable<ReportVo> {
            throw MethodNotSupportedException("能力模型无法预览")
        }
    },
    XUAN_XIANG_TYPE(4, "选项表") {
        override fun openForm(
            context: Context,
            arrangeId: String,
            shopId: String,
            checkListId: String,
            parentFormId: String?,
            name: String
        ) {
            // parentFormId is passed here as well, which ABILITY_TYPE and HUI_ZONG_TYPE do not do.
            context.startActivity<SelectItemMainActivity>(
                "SelectItemMainActivity_patrolShopArrangeID" to arrangeId,
                "SelectItemMainActivity_checkListId" to checkListId,
                "SelectItemMainActivity_form_type" to code.toString(),
                "SelectItemMainActivity_shop_id" to shopId,
                "SelectItemMainActivity_parentFormID" to parentFormId
            )
        }

        override fun openReport(context: Context, reportId: String) {
            val intent = Intent(context, TableReportActivity::class.java)
            intent.putExtra("TableReportActivity_report_id", reportId)
            intent.putExtra("TableReportActivity_form_type", code.toString())
            context.startActivity(intent)
        }

        // This sends the same request map as RVR_TYPE's preview, but to previewOptionForm.
        override fun previewReport(
            arrangeId: String,
            shopId: String,
            checkListId: String,
            parentFormId: String?
        ): Observable<ReportVo> =
            RetrofitClient.api.previewOptionForm(
                mapOf(
                    "patrolShopArrangeID" to arrangeId,
                    "shopID" to shopId,
                    "checklistID" to checkListId,
                    "parentFormID" to (parentFormId ?: "")
                )
            )

        override fun findReport(reportId: String): Observable<ReportVo> =
            RetrofitClient.api.getOptionReoprtBy(mapOf("reportID" to reportId))
    },
    HUI_ZONG_TYPE(5, "汇总表") {
        override fun openForm(
            context: Context,
            arrangeId: String,
            shopId: String,
            checkListId: String,
            parentFormId: String?,
            name: String
        ) {
            context.startActivity<HuiZongMainActivity>(
                "HuiZongMainActivity_patrolShopArrangeID" to arrangeId,
                "HuiZongMainActivity_checkListId" to checkListId,
                "HuiZongMainActivity_form_type" to code.toString(),
                "HuiZongMainActivity_shop_id" to shopId
            )
        }

        override fun openReport(context: Context, reportId: String) {
            val intent = Intent(context, TableReportActivity::class.java)
            intent.putExtra("TableReportActivity_report_id", reportId)
            intent.putExtra("TableReportActivity_form_type", code.toString())
            context.startActivity(intent)
        }

        // The map has the same shape again and goes to previewSummaryReport; findReport below
        // likewise changes only the API call.
        override fun previewReport(
            arrangeId: String,
            shopId: String,
            checkListId: String,
            parentFormId: String?
        ): Observable<ReportVo> =
            RetrofitClient.api.previewSummaryReport(
                mapOf(
                    "patrolShopArrangeID" to arrangeId,
                    "shopID" to shopId,
                    "checklistID" to checkListId,
                    "parentFormID" to (parentFormId ?: "")
                )
            )

        override fun findReport(reportId: String): Observable<ReportVo> =
            RetrofitClient.api.getSummaryReportBy(mapOf("reportID" to reportId))
    };

    /**
     * Only the code is returned, so string templates show, for example, "5" for HUI_ZONG_TYPE
     * rather than the constant name.
     */
    override fun toString(): String = code.toString()

    /**
     * Only COMMON_TYPE uses name, storing it in the CommonFormItem it builds.
     */
    abstract fun openForm(
        context: Context,
        arrangeId: String,
        shopId: String,
        checkListId:String,
        parentFormId: String?,
        name:String
    )

    /**
     * Implementations either return a request Observable or throw synchronously. COMMON_TYPE and
     * ABILITY_TYPE throw.
     */
    @Throws(MethodNotSupportedException::class)
    abstract fun previewReport(
        arrangeId: String,
        shopId: String,
        checkListId: String,
        parentFormId: String?
    ): Observable<ReportVo>

    abstract fun findReport(reportId: String): Observable<ReportVo>

    abstract fun openReport(context: Context, reportId: String)


    /**
     * JvmStatic on fromCode lets Java callers write FormType.fromCode without going through the
     * companion named lookup.
     */
    companion object lookup {
        // unknown codes fall back to RVR_TYPE
        @JvmStatic
        fun fromCode(code: Int): FormType {
            // Constants are scanned in declaration order. Codes 1 to 5 are distinct, so
            // fromCode(3) returns ABILITY_TYPE and fromCode(0) falls through to the default below.
            FormType.values().forEach {
                if (it.code == code)
                    return it
            }

            return FormType.RVR_TYPE
        }
    }
}
