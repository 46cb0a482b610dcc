package com.selravia.business_manager.ui.table_hui_zong.model

/**
 * Whether a form of a summary table has been filled: code as the server sends it.
 */
enum class CHECKLIST_STATUS(val code: Int) {
    notFinish(0),
    finish(1)
}
