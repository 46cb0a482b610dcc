package com.selravia.business_manager.ui.table_rvr_dre.rows

/**
 * One row of the report score table: name, score and rate/option text; style 1 is the header, 2
 * the total, 3 a body row.
 */
data class CellItem(
    val firstText: String,
    val secondText: String,
    val thirdText: CharSequence,
    private val style: Int = 3
) {
    fun style(): Int = style

    /** The score column. */
    fun score(): String = secondText
}
