package com.selravia.outman.models.report_form_list

import java.io.Serializable

/**
 * What a common form is opened for: the form (checkListID), its parent form, and the object it
 * belongs to (patrolShopArrangeID) with that object's type (TYPE: 1 patrol-shop plan, 2 task
 * operate item).
 */
data class CommonFormItem(
    val checkListID: Long = 0,
    val parentCheckListID: Long? = null,
    val patrolShopArrangeID: Long = 0,
    val TYPE: Int = 1,
    val name: String = ""
) : Serializable {
    /** A form opened from a task's operate item fId, titled fTitle. */
    constructor(formId: Long, fTitle: String, formType: Int, fId: Long) :
            this(formId, null, fId, formType, fTitle)

    val formMainId: Long
        get() = checkListID
    val parentFormId: Long?
        get() = parentCheckListID
    val unionId: Long
        get() = patrolShopArrangeID
    val unionType: Int
        get() = TYPE
}
