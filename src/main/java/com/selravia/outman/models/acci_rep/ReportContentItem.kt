package com.selravia.outman.models.acci_rep

/**
 * Base of the accident-report content rows. The ids tie a row back to the form component (and
 * option) it was built from, so its value can be copied into the request on save or submit;
 * statusUnComplete is true while the report can still be filled in.
 */
open class ReportContentItem {
    var formMainId: Long? = 0
    var componentId: Long? = 0
    var optionId: Long? = 0
    var statusUnComplete: Boolean = true
}
