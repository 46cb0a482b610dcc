package com.selravia.outman.models

/**
 *  拜访报告 Title
 */
data class PSPReportTitle(
        var title: CharSequence,
        var text: CharSequence? = "",
        var text1: CharSequence = "",
        var text2: String? = "",
        var type: Int = 0)
