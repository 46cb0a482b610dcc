/*
 * Holds two titles, two bar progress values, a description, a date and a title for a report
 * header.
 */
package com.selravia.outman.models

data class RegionalReportHeaderModel(
    val titleOne: CharSequence,
    val titleTwo: CharSequence,
    val barProgressOne: Int,
    val barProgressTwo: Int,
    val des: CharSequence,
    val date: CharSequence,
    val title: CharSequence
)
