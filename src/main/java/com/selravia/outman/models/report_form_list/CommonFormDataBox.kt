package com.selravia.outman.models.report_form_list

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

/**
 * ObjectBox entity: a common form saved locally before it is submitted, with its components in
 * reportFormItem.
 */
@Entity
class CommonFormDataBox {
    @Id
    var id: Long = 0
    var formId: Long = 0
    var formName: String = ""
    var parentFormId: Long? = null
    var unionId: Long = 0
    var unionType: Int = 0
    var reportId: Long = 0
    var reporterName: String = ""
    var reporterDptName: String = ""
    var checkDate: String = ""
    var serialNumber: String = ""

    @JvmField
    var reportFormItem: ToMany<ReportFormDetailItemBox> = ToMany(this, CommonFormDataBox_.reportFormItem)

    /**
     * The store this row belongs to, set by ObjectBox on put and read; the list resolves through it.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * The form as the screens use it, its components in stored order; id stays this row's key so a
     * later save overwrites it.
     */
    fun asCommonFormData(): CommonFormData = CommonFormData(
        formId = formId,
        formComponents = reportFormItem.mapTo(ArrayList()) { it.asReportFormDetailItem() },
        parentFormId = parentFormId,
        unionId = unionId,
        unionType = unionType,
        formName = formName,
        reportId = reportId,
        reporterName = reporterName,
        reporterDptName = reporterDptName,
        checkDate = checkDate,
        serialNumber = serialNumber
    ).also {
        it.id = id
    }
}
