/*
 * Sorts report problems into all, rectifying and unhandled lists read from JSON; each list is null
 * when its key is missing.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class ProblemCategoryListOfReportModel(
    @SerializedName("allProblemList")
    val allProblemList: List<ProblemListItem>?,
    @SerializedName("rectifyingProblemList")
    val rectifyingProblemList: List<ProblemListItem>?,
    @SerializedName("unHandledProblemList")
    val unHandledProblemList: List<ProblemListItem>?
)
