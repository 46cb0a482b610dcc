package com.selravia.outman.models.report_form_list

/**
 * A handling opinion shown read-only, with the urls of its images.
 */
data class OpinionsModel(
    val opinions: String
) {
    val opinionsImgs: ArrayList<String?> = arrayListOf()

    /** The image urls joined with commas; a file without url is left out. */
    val imgUrl: String
        get() = opinionsImgs.filterNotNull().joinToString(",")
}
