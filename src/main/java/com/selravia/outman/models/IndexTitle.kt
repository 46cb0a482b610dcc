package com.selravia.outman.models

/**
 * Section title row of the detail lists. type picks the extra view the title row shows (see
 * IndexTitleType): 666 the status text, 777 the fold arrow, 999 the serial number.
 */
data class IndexTitle(
    val title: String,
    val type: Int = 0,
    val serialNumber: String = "",
    val isExpand: Boolean = true,
    val spannText: CharSequence? = null,
    val status: CharSequence? = null,
    val showArrow: Boolean = true,
    val showMore: Boolean = true
) {
    /** Statistics hint shown under a record-details title; blank hides it. */
    var statisticsPromptTemplate: String = ""

    /** Status text of a StatusDes title: the status if given, else the styled text. */
    val statusDesc: CharSequence?
        get() = status ?: spannText
}
